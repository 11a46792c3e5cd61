package com.dalbelio.chunhua.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalbelio.chunhua.MyApp;

public class ToastUtils {
    /** Shows a short toast; an empty message shows nothing. */
    public static void s(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context != null ? context : MyApp.context, msg, Toast.LENGTH_SHORT).show();
    }
}
