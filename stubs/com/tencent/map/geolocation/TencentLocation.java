// Stand-in for the location SDK's fix (see TencentLocationManager).
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();
}
