package com.dalbelio.chunhua.utils.http.request;

import android.content.Context;

import com.dalbelio.chunhua.utils.http.OkHttpUtils;
import com.dalbelio.chunhua.utils.http.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One built request. execute sends it off the main thread; the callback's onBefore, onResponse or
 * onError, and onAfter run on the main thread, parseNetworkResponse on the network thread. Requests
 * carry no id: the callbacks get 0.
 */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(Callback callback) {
        execute(null, null, callback);
    }

    /**
     * Shows the loading dialog with loadingMsg while the call runs, when both are given.
     */
    @SuppressWarnings("unchecked")
    public void execute(Context context, String loadingMsg, Callback callback) {
        final Callback cb = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        cb.onBefore(context, loadingMsg, request, 0);
        cb.onBefore(request, 0);
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e, 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!cb.validateResponse(response, 0)) {
                        fail(call, new IOException("request failed, response's code is: " + response.code()), response.code());
                        return;
                    }
                    Object result = cb.parseNetworkResponse(response, 0);
                    utils.runOnMain(() -> {
                        cb.onResponse(result, 0);
                        cb.onAfter(0);
                    });
                } catch (Exception e) {
                    fail(call, e, response.code());
                } finally {
                    response.close();
                }
            }

            private void fail(Call call, Exception e, int code) {
                utils.runOnMain(() -> {
                    cb.onError(call, e, 0, code);
                    cb.onAfter(0);
                });
            }
        });
    }
}
