/*
 * Constructing this asks for fine and coarse location under request code 104, answering through
 * the given callback.
 */
package com.dalbelio.chunhua.utils.permission;

import android.Manifest;
import android.app.Activity;

/** Location, for a position fix. */
public class PermissionLocation {
    public PermissionLocation(Activity activity, PermissionCallback callback) {
        callback.request(104, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
