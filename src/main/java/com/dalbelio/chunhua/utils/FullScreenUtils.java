package com.dalbelio.chunhua.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a view that is drawn under the status bar clear of it.
 */
public class FullScreenUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The status bar's height as the view's top margin. */
    public static void viewBarMargin(Context context, View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = getStatusBarHeight(context);
        view.setLayoutParams(params);
    }

    /** The status bar's height as the view's top padding. */
    public static void viewBarPadding(Context context, View view) {
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
    }
}
