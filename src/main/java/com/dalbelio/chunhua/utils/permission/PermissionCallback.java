/*
 * Runs a runtime permission request. request drops the permissions already granted and answers at
 * once with onSucceed if none remain. Otherwise it attaches a headless RequestFragment that asks
 * the system and routes the answer back. The fragment holds the callback, removes itself once
 * answered, and calls onSucceed or onFailed. The activity passed in must be a FragmentActivity,
 * since request casts it to add the fragment.
 */
package com.dalbelio.chunhua.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalbelio.chunhua.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The answer to a permission request: onSucceed when every permission is granted, else onFailed
 * with those refused.
 */
public abstract class PermissionCallback {
    protected Activity activity;

    public PermissionCallback(Activity activity) {
        this.activity = activity;
    }

    public abstract void onSucceed(int requestCode, @NonNull List<String> grantPermissions);

    /**
     * By default a refusal only shows a toast; subclasses override this to react.
     */
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        ToastUtils.s(activity, "缺少必要的权限");
    }

    /**
     * Asks for the permissions not yet granted, through a fragment that receives the answer, on
     * the activity's main thread (a web page's bridge calls from its own thread).
     */
    void request(int requestCode, String... permissions) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(() -> request(requestCode, permissions));
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Reports the full requested list, not only the missing ones, since all of them are
            // held.
            onSucceed(requestCode, Arrays.asList(permissions));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = this;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "permission" + requestCode).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    public static class RequestFragment extends Fragment {
        /**
         * Set by request before the fragment is attached.
         */
        private PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // An empty result array, as the system gives when the request is interrupted, counts
            // as a failure with an empty denied list.
            if (denied.isEmpty() && permissions.length > 0) {
                callback.onSucceed(requestCode, Arrays.asList(permissions));
            } else {
                callback.onFailed(requestCode, denied);
            }
        }
    }
}
