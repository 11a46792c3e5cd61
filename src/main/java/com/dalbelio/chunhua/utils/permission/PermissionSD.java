/*
 * Constructing this asks to read and write external storage under request code 101, answering
 * through the given callback.
 */
package com.dalbelio.chunhua.utils.permission;

import android.Manifest;
import android.app.Activity;

/** Storage, to save and pick files. */
public class PermissionSD {
    public PermissionSD(Activity activity, PermissionCallback callback) {
        callback.request(101, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
