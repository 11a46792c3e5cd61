// Stand-in for the location SDK's request options (see TencentLocationManager).
package com.tencent.map.geolocation;

public class TencentLocationRequest {
}
