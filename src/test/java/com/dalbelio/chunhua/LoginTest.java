/*
 * Exercises login and logout: phone login with its input and agreement checks, a refused code, the
 * phone-number rule, WeChat login of an account without a phone going on to bind one, logout from
 * settings, a forced offline, and a token the backend no longer knows. Verification codes come
 * from backend.codeFor. Each login is checked both in the user LoginUtils stores and in the IM
 * login user.
 */
package com.dalbelio.chunhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalbelio.chunhua.db.user.LoginBean;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.ui.login.LoginPhoneAct;
import com.dalbelio.chunhua.ui.login.LoginWeChatAct;
import com.dalbelio.chunhua.ui.main.MainActivity;
import com.dalbelio.chunhua.ui.main.MyFm;
import com.dalbelio.chunhua.ui.setting.SettingAct;
import com.dalbelio.chunhua.wxapi.WXEntryActivity;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Phone login, WeChat login and logout.
 */
public class LoginTest extends AppTest {

    @Test
    public void phoneLoginChecksTheInputThenLogsIn() {
        LoginPhoneAct act = Robolectric.buildActivity(LoginPhoneAct.class).setup().get();
        // Ten digits, one short, so no code is requested and the phone toast shows.
        act.bind.phoneEdt.setText("1380013800");
        act.bind.getCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        act.bind.phoneEdt.setText("13900139000");
        act.bind.getCode.performClick();
        // The code request is answered asynchronously; after the sent toast, the button shows a
        // countdown ending in its fixed suffix.
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(act.bind.getCode.getText().toString().endsWith("s再获取"));

        act.bind.codeEdt.setText(backend.codeFor("13900139000"));
        act.bind.login.performClick();
        // Login is refused until the agreement is accepted; clicking xieyiLayout accepts it.
        assertEquals("请阅读并同意《用户协议》和《隐私条款》", ShadowToast.getTextOfLatestToast());
        act.bind.xieyiLayout.performClick();
        act.bind.login.performClick();
        // The screen finishing marks a successful login, after which both the stored user and the
        // IM user carry the new account's id.
        waitUntil(act::isFinishing);
        LoginBean user = LoginUtils.getInstance(app).getUser();
        assertTrue(user.isLogin());
        assertEquals("user_1002", user.getUser_id());
        assertEquals("user_1002", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void aWrongCodeIsRefused() {
        LoginPhoneAct act = Robolectric.buildActivity(LoginPhoneAct.class).setup().get();
        act.bind.phoneEdt.setText("13900139000");
        act.bind.getCode.performClick();
        // Waits until the backend has issued a code, so the wrong one can be chosen against it.
        waitUntil(() -> backend.codeFor("13900139000") != null);
        // Picks a code sure to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        act.bind.codeEdt.setText("000000".equals(backend.codeFor("13900139000")) ? "111111" : "000000");
        act.bind.xieyiLayout.performClick();
        act.bind.login.performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginUtils.getInstance(app).getUser().isLogin());
        // The screen stays open so the user can try again.
        assertFalse(act.isFinishing());
    }

    @Test
    public void phoneRule() {
        // Eleven digits starting with 1 pass, including a 19 prefix.
        assertTrue(LoginPhoneAct.isPhone("13800138000"));
        assertTrue(LoginPhoneAct.isPhone("19912345678"));
        assertFalse(LoginPhoneAct.isPhone(null));
        assertFalse(LoginPhoneAct.isPhone(""));
        assertFalse(LoginPhoneAct.isPhone("1380013800"));
        assertFalse(LoginPhoneAct.isPhone("138001380001"));
        // 12 is not an accepted prefix.
        assertFalse(LoginPhoneAct.isPhone("12800138000"));
        assertFalse("15 is not followed by 4", LoginPhoneAct.isPhone("15400138000"));
        // A non-digit fails, as do null, empty, ten and twelve digits.
        assertFalse(LoginPhoneAct.isPhone("1380013800a"));
    }

    @Test
    public void weChatLoginOfAnUnboundUserGoesOnToBindThePhone() throws Exception {
        LoginWeChatAct act = Robolectric.buildActivity(LoginWeChatAct.class).setup().get();
        act.bind.wechatLayout.performClick();
        assertEquals("请阅读并同意《用户协议》和《隐私条款》", ShadowToast.getTextOfLatestToast());
        act.bind.xieyiLayout.performClick();
        act.bind.wechatLayout.performClick();
        // The screen registers itself as WXEntryActivity's static login listener before the WeChat
        // reply can reach it.
        waitUntil(() -> WXEntryActivity.loginBackListener == act);

        // A successful authorisation reply, errCode 0, with a code for an account that has no
        // bound phone.
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx_code_new";
        auth.errCode = 0;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        // The entry screen passes the reply on and closes itself.
        entry.onResp(auth);
        assertTrue(entry.isFinishing());
        waitUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent bind = shadowOf(act).getNextStartedActivity();
        assertEquals(LoginPhoneAct.class.getName(), bind.getComponent().getClassName());
        // The bind screen receives the WeChat login's token, which the test uses to ask the
        // backend directly for that user's profile.
        String token = bind.getStringExtra("TOKEN");
        String me = new OkHttpClient().newCall(new Request.Builder().url(backend.getUrl() + "/yw_api/v1/user/me")
                .header("Authorization", "Bearer " + token).build()).execute().body().string();
        // The avatar stored for that token is the one taken from WeChat.
        assertEquals("https://thirdwx.example/avatar/new.png",
                JsonParser.parseString(me).getAsJsonObject().getAsJsonObject("data").get("avatar").getAsString());

        LoginPhoneAct phone = Robolectric.buildActivity(LoginPhoneAct.class, bind).setup().get();
        // Opened with the token, the phone screen shows its bind-phone label on the button.
        assertEquals("绑定手机号", phone.bind.login.getText().toString());
        phone.bind.phoneEdt.setText("13700137000");
        phone.bind.getCode.performClick();
        waitUntil(() -> backend.codeFor("13700137000") != null);
        phone.bind.codeEdt.setText(backend.codeFor("13700137000"));
        phone.bind.xieyiLayout.performClick();
        phone.bind.login.performClick();
        // Binding completes the login and marks the phone as bound; the WeChat screen has closed
        // too.
        waitUntil(() -> LoginUtils.getInstance(app).getUser().isLogin());
        assertTrue(LoginUtils.getInstance(app).getUser().isBinding_phone());
        assertTrue(act.isFinishing());
    }

    @Test
    public void logoutFromSettingsLeavesTheAppLoggedOut() throws Exception {
        login("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third action-bar item opens the My tab, whose fragment is found by its tag exactly
        // as written.
        main.bind.actionBar.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MyFm my = (MyFm) main.getSupportFragmentManager().findFragmentByTag("MY =");
        // The nickname shows once the My tab has loaded the user.
        waitUntil(() -> "张三".equals(my.bind.nikeName.getText().toString()));

        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        assertEquals("退出登录", settings.bind.login.getText().toString());
        settings.bind.login.performClick();
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        assertFalse(LoginUtils.getInstance(app).getUser().isLogin());
        // Logout also clears the IM login user to an empty string.
        assertEquals("", TIMManager.getInstance().getLoginUser());
        // The My tab, still alive, falls back to the login prompt.
        waitUntil(() -> "请登录".equals(my.bind.nikeName.getText().toString()));
    }

    @Test
    public void forceOfflineLogsOut() throws Exception {
        login("13800138000");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Being forced offline by IM shows the other-device toast and clears the stored login.
        TIMManager.getInstance().forceOffline();
        assertEquals("账号已在其他地方登陆", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtils.getInstance(app).getUser().isLogin());
    }

    @Test
    public void anUnknownTokenLogsOut() throws Exception {
        login("13800138000");
        // The running backend is stopped and a new one started that does not know the stored
        // token, so the main screen's start-up must log the user out.
        backend.stop();
        backend = null;
        startBackend();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> !LoginUtils.getInstance(app).getUser().isLogin());
    }
}
