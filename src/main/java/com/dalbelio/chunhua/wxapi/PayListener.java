/*
 * Callback for a payment outcome: one method for success, one for any failure.
 */
package com.dalbelio.chunhua.wxapi;

public interface PayListener {
    void onAliPaySuccess();

    void onAliPayError();
}
