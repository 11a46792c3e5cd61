/*
 * Base class for HTTP request callbacks. A subclass turns the raw response into T in
 * parseNetworkResponse and receives it in onResponse. The other hooks (before, after, progress,
 * validation, error) do nothing by default. The onBefore overload that takes a context shows a
 * LoadingDialog that this instance keeps until onAfter dismisses it, so one instance should serve
 * one request at a time.
 */
package com.dalbelio.chunhua.utils.http.callback;

import android.content.Context;
import android.text.TextUtils;

import com.dalbelio.chunhua.utils.http.LoadingDialog;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    /**
     * Raw-typed no-op callback: it parses every response to null and ignores both errors and
     * results.
     */
    public static Callback CALLBACK_DEFAULT = new Callback() {

        @Override
        public Object parseNetworkResponse(Response response, int id) throws Exception {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id, int code) {

        }


        @Override
        public void onResponse(Object response, int id) {

        }
    };
    private LoadingDialog dialog;


    /**
     * 传入context和非空的msg时显示加载框
     */
    public void onBefore(Context context, String msg, Request request, int id) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            // Reuses a dialog already created by this instance, so repeated requests do not stack
            // dialogs.
            if (dialog == null) {
                dialog = new LoadingDialog(context);
            }
        } else {
            // A missing context or an empty message drops any kept dialog, so this request shows
            // no dialog and onAfter dismisses nothing.
            dialog = null;
        }
        if (dialog != null) {
            dialog.show(msg);
        }

    }


    public void onBefore(Request request, int id) {

    }

    public void onAfter(int id) {
        if (dialog != null) {
            dialog.dismiss();
        }

    }


    public void inProgress(float progress, long total, int id) {

    }

    /**
     * Default check accepts only responses OkHttp reports as successful, meaning status codes 200
     * to 299.
     */
    public boolean validateResponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;


    public void onError(Call call, Exception e, int id, int code) {

    }


    public abstract void onResponse(T response, int id);

}
