// Stand-in for the AliPay SDK (billing; the served SDK waits for the payment app): every payment
// answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={6001};memo={支付未完成};result={}";
    }
}
