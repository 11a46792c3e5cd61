/*
 * Starts WeChat authorization for user info, keeping one shared IWXAPI behind a lazily built
 * singleton. init must be called before login, because the constructor reads the static context
 * that init sets.
 */
package com.dalbelio.chunhua.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLoginUtils {
    private static WeChatLoginUtils weChatLoginUtils;
    private static Context context;
    private static IWXAPI WXapi;

    private WeChatLoginUtils() {
        WXapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID"
                , true);
    }

    public final static WeChatLoginUtils init(Context context) {
        WeChatLoginUtils.context = context.getApplicationContext();
        if (weChatLoginUtils == null || WXapi == null)
            weChatLoginUtils = new WeChatLoginUtils();
        return weChatLoginUtils;
    }

    public void login(LoginBackListener loginBackListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sets WXEntryActivity's static fields for a login (type 2) and hands over the
                // listener before the request is sent.
                WXEntryActivity.loginBackListener = loginBackListener;
                WXEntryActivity.type = 2;
                final SendAuth.Req req = new SendAuth.Req();
                WXapi.registerApp("YOUR_WECHAT_APP_ID");
                req.scope = "snsapi_userinfo";
                // state carries a fixed prefix plus the current millisecond time, so each
                // request's value differs.
                req.state = "wechat_sdk_yuanchu" + System.currentTimeMillis();
                WXapi.sendReq(req);
            }
        }).start();
    }

}
