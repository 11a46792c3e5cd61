/*
 * Callback that reports failures by logging them and, when a context exists, showing them as a
 * toast. Successful data is ignored unless a subclass overrides onResponse(M, String).
 * Network-level errors are turned into the string form through the exception's message.
 */
package com.dalbelio.chunhua.utils.http.callback;

import android.content.Context;
import android.util.Log;

import com.dalbelio.chunhua.utils.ToastUtils;

import okhttp3.Call;

public class DataCallBack<M> extends DataBaseBeanCallback<M> {


    public DataCallBack(Context context) {
        super(context);
    }

    @Override
    public void onError(String error) {
        Log.e("==``", error);
        if (context!=null){
            ToastUtils.s(context,error);
        }
    }

    @Override
    public void onResponse(M data, String msg) throws Exception {

    }

    @Override
    public void onError(Call call, Exception e, int id, int code) {
        super.onError(call, e, id,code);
        // Passes the exception message into the string onError, so one method handles both kinds
        // of failure.
        onError(e.getMessage());
    }
}
