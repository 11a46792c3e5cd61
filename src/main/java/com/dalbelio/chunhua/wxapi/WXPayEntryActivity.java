/*
 * Receives the payment result. The SDK dispatches the launching or new intent to onResp, which
 * acts only on pay responses: it shows a toast, notifies the static listener when one is set, and
 * then closes the activity.
 */
package com.dalbelio.chunhua.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalbelio.chunhua.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat returns the result of a payment; it tells listener and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static PayListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored, but the activity still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.s(this, "支付成功");
                // Only ERR_OK counts as success; every other code, a user cancel included, goes to
                // onAliPayError.
                if (listener != null) listener.onAliPaySuccess();
            } else {
                ToastUtils.s(this, "支付失败");
                if (listener != null) listener.onAliPayError();
            }
        }
        finish();
    }
}
