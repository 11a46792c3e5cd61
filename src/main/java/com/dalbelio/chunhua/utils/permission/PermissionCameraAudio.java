/*
 * Constructing this asks for camera and microphone under request code 102, answering through the
 * given callback.
 */
package com.dalbelio.chunhua.utils.permission;

import android.Manifest;
import android.app.Activity;

/** Camera and microphone, for calls. */
public class PermissionCameraAudio {
    public PermissionCameraAudio(Activity activity, PermissionCallback callback) {
        callback.request(102, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }
}
