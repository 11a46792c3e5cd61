/*
 * Runs an Alipay payment on a background thread and turns the SDK's result string into a toast
 * plus a PayListener callback. AliPay stores the listener and context in static fields. The worker
 * thread posts the raw result to the static handler, which calls AliResult, so only the latest
 * payment's listener is held.
 */
package com.dalbelio.chunhua.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.dalbelio.chunhua.utils.ToastUtils;

public class AliPayUtils {
    private static PayListener payListener;
    private static Context context;
    private static PayTask alipay;
    /**
     * Receives the result string posted by the pay thread and hands it to AliResult with the
     * context saved by the last AliPay call.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = (String) msg.obj;
            AliResult(context, result);

        }
    };

    public static void AliResult(Context context, String result) {
        AliPayUtils.context = context;
        String resultStatus = "resultStatus";
        if (result != null && !TextUtils.isEmpty(result)) {
            // Splits the result on ';' and takes the text between 'resultStatus={' and the last
            // '}' of the matching segment, so 'resultStatus={9000};memo={}' gives '9000'. If no
            // segment starts with resultStatus, the variable keeps its initial text and the
            // payment counts as failed.
            String[] Strings = result.split(";");
            for (String resulthead : Strings) {
                if (resulthead.startsWith("resultStatus")) {
                    String RealResultStatus = resultStatus + "={";
                    String resultNUm = resulthead.substring(resulthead.indexOf(RealResultStatus) + RealResultStatus.length(), resulthead.lastIndexOf("}"));
                    resultStatus = resultNUm;
                }
            }
            Log.e("```", resultStatus);
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                ToastUtils.s(context, "支付成功");
                if (payListener != null)
                    payListener.onAliPaySuccess();

            } else {
                if (payListener != null)
                    payListener.onAliPayError();
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                ToastUtils.s(context, "支付失败");
            }
        } else {
            if (payListener != null)
                payListener.onAliPayError();
            ToastUtils.s(context, "支付失败");
        }
    }

    public static void AliPay(final Activity activity, final String payInfo, PayListener listener) {
        AliPayUtils.payListener = listener;
        AliPayUtils.context = activity;
        // PayTask.pay runs on a new thread, not the caller's. The PayTask is created once from the
        // first activity passed and reused for later payments.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                if (alipay == null)
                    alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
