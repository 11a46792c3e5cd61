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
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
