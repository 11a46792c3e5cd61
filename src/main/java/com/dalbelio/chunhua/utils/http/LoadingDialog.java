package com.dalbelio.chunhua.utils.http;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner with a message shown while a request that asked for it runs.
 */
public class LoadingDialog {
    private final ProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show(String msg) {
        dialog.setMessage(msg);
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // The window is gone (the screen was closed); there is nothing to show on.
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
