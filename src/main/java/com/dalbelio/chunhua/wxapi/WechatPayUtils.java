/*
 * Sends a WeChat Pay request built from PayBean fields, after checking that the installed WeChat
 * supports payment. The listener is stored on WXPayEntryActivity before that check. The IWXAPI is
 * created once from the first context passed.
 */
package com.dalbelio.chunhua.wxapi;

import android.content.Context;

import com.dalbelio.chunhua.ui.PayBean;
import com.dalbelio.chunhua.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPayUtils {
    public static final int weChat = 2;
    private static IWXAPI api;

    public static void wechatPay(final Context context, PayBean payBean, PayListener listener) {
        WXPayEntryActivity.listener = listener;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        }

        // 微信支付所需的最低 SDK 版本
        boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;

        // A missing or too-old WeChat reports a support level below the SDK's payment minimum; the
        // user gets a toast and no request is sent.
        if (!isPaySupported) {
            ToastUtils.s(context, "未安装微信或微信版本过低,请先下载安装");
            return;
        }

        PayReq request = new PayReq();
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = payBean.getSign();
        request.extData = "app data"; // optional
        api.sendReq(request);
    }


}
