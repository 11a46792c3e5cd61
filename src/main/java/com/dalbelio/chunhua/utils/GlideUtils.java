package com.dalbelio.chunhua.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    /** Loads the picture at url, showing placeholder while it loads and when it fails. */
    public static void show(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** Loads a picture from a URL, file or resource id. */
    public static void show(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }
}
