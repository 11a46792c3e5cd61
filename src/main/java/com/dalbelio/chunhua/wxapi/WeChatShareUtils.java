/*
 * Sends a WeChatContent to WeChat as a chat, Moments or favorites share. init must run first to
 * create the shared IWXAPI. share builds the message on a worker thread, because building may
 * download an image, then posts sendReq to the handler created when the class loaded.
 */
package com.dalbelio.chunhua.wxapi;

import android.content.Context;
import android.os.Handler;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShareUtils {
    public static final int FRIENDS = 1;
    public static final int Timeline = 2;
    private static Handler handler = new Handler();
    private static WeChatShareUtils shareWeChat;
    private static IWXAPI api;

    public static final WeChatShareUtils init(Context context) {
        if (api == null || shareWeChat == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID");
            shareWeChat = new WeChatShareUtils();
        }
        return shareWeChat;
    }


    public static final void share(final WeChatContent weChatContent, int choices) {
        // Sets WXEntryActivity's static fields for a share (type 1) and clears any listener left
        // by WeChatLoginUtils.login, which sets type 2.
        WXEntryActivity.loginBackListener = null;
        WXEntryActivity.type = 1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXMediaMessage msg = weChatContent.getMessageObject();
                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("weixin");
                req.message = msg;
                //好友、朋友圈，其他值为收藏
                int scene = SendMessageToWX.Req.WXSceneFavorite;
                if (choices == FRIENDS) {
                    scene = SendMessageToWX.Req.WXSceneSession;
                } else if (choices == Timeline) {
                    scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                req.scene = scene;

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        api.sendReq(req);
                    }
                });
            }
        }).start();
    }

    private static String buildTransaction(final String type) {
        // Returns the type followed by the current milliseconds, for example 'weixin' plus the
        // time, or the bare time when type is null.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
