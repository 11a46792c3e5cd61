/*
 * Handles WeChat callbacks in their own activity. onCreate and onNewIntent pass the intent to the
 * SDK, which calls onResp, and the activity finishes after each response. The static type picks
 * the handling: 2 expects a SendAuth response and runs getProfile, and 1 only toasts the share
 * outcome. getProfile chains two GET requests through get: the token answer supplies access_token
 * and openid to the user-info request, whose fields go to the static loginBackListener.
 */
package com.dalbelio.chunhua.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalbelio.chunhua.utils.ToastUtils;
import com.dalbelio.chunhua.utils.http.OkHttpUtils;
import com.dalbelio.chunhua.utils.http.callback.Callback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Where WeChat returns its results. For a login (type 2) the auth code is exchanged for the
 * user's profile through the WeChat sign-in API, which goes to loginBackListener; for a share
 * (type 1) the result is only told.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static LoginBackListener loginBackListener;
    public static int type;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, APP_ID, false).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the activity is reused.
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, APP_ID, false).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (type == 2 && resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                getProfile(((SendAuth.Resp) resp).code);
            } else {
                ToastUtils.s(this, "微信授权失败");
            }
        } else if (type == 1) {
            ToastUtils.s(this, resp.errCode == BaseResp.ErrCode.ERR_OK ? "分享成功" : "分享取消");
        }
        // getProfile only queues requests, so finishing here does not stop them; their callbacks
        // still run on the main thread later.
        finish();
    }

    /**
     * The SendAuth code is exchanged at the access_token endpoint; the access_token and openid
     * from that answer then fetch userinfo, and only the second answer reaches the listener.
     */
    private void getProfile(String code) {
        get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APP_ID + "&secret=" + APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code", token ->
                get("https://api.weixin.qq.com/sns/userinfo?access_token=" + token.get("access_token").getAsString()
                        + "&openid=" + token.get("openid").getAsString(), user -> {
                    if (loginBackListener != null) {
                        loginBackListener.onSucess(user.get("openid").getAsString(), user.get("nickname").getAsString(),
                                user.get("sex").getAsString(), user.get("unionid").getAsString(), user.get("headimgurl").getAsString());
                    }
                }));
    }

    /**
     * Each request goes through the app's OkHttpUtils; the JSON is parsed on the network thread,
     * and the outcome is handled on the main thread.
     */
    private static void get(String url, Answer answer) {
        OkHttpUtils.get().url(url).build().execute(new Callback<JsonObject>() {
            @Override
            public JsonObject parseNetworkResponse(Response response, int id) throws Exception {
                return JsonParser.parseString(response.body().string()).getAsJsonObject();
            }

            @Override
            public void onResponse(JsonObject response, int id) {
                // Both endpoints can report failure as an errcode field inside a normal answer, so
                // that field is checked before the chain goes on; errmsg is shown in the toast.
                if (response.has("errcode")) {
                    ToastUtils.s(null, "微信登录失败：" + response.get("errmsg").getAsString());
                } else {
                    answer.on(response);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id, int code) {
                // A network or parse failure of either request ends here without reaching the
                // listener.
                ToastUtils.s(null, "微信登录失败");
            }
        });
    }

    /**
     * Receives the parsed JSON of an answer without errcode; getProfile uses it to start the
     * second request from the first.
     */
    private interface Answer {
        void on(JsonObject json);
    }
}
