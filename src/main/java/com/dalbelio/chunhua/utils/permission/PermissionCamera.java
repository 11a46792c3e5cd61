package com.dalbelio.chunhua.utils.permission;

import android.Manifest;
import android.app.Activity;

/** Camera and storage, to take a photo. */
public class PermissionCamera {
    public PermissionCamera(Activity activity, PermissionCallback callback) {
        callback.request(103, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
