/*
 * Sets up the embedded browser in init: page settings, a client that keeps http and https links in
 * this view, and a chrome client. The chrome client swaps to the video container for full-screen
 * playback and forwards the page's file chooser to the activity. The chooser's callback waits in
 * filePathCallback until the activity passes its result to onActivityResult, which answers and
 * clears it.
 */
package com.dalbelio.chunhua.utils.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view: JavaScript and storage on, links kept inside, full-screen video shown in the
 * container given to init, and the page's file chooser answered through onActivityResult.
 */
public class MyWebView extends WebView {
    public static final int FILE_CHOOSER = 2001;
    private ValueCallback<Uri[]> filePathCallback;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, ViewGroup flVideo) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL starting with "http", https included, is loaded in this view; other
                // schemes return false and the WebView handles them itself.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                flVideo.addView(view);
                flVideo.setVisibility(VISIBLE);
                // Hides the page while the full-screen view shows; onHideCustomView reverses both
                // steps.
                setVisibility(GONE);
            }

            @Override
            public void onHideCustomView() {
                flVideo.removeAllViews();
                flVideo.setVisibility(GONE);
                setVisibility(VISIBLE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning true tells the WebView the app will answer the callback, which stays
                // pending until onActivityResult.
                filePathCallback = callback;
                activity.startActivityForResult(params.createIntent(), FILE_CHOOSER);
                return true;
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or with no chooser pending, are ignored, so the host
        // activity can pass every result here.
        if (requestCode != FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        // parseResult gives null when the pick was cancelled, which the page sees as no file
        // chosen; clearing the field lets the next chooser start fresh.
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }
}
