// Stand-in for the chat UI kit's toast helper (see TUIKit).
package com.tencent.qcloud.tim.uikit.utils;

import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
