package com.dalbelio.chunhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.dalbelio.chunhua.db.user.LoginBean;
import com.dalbelio.chunhua.ui.WebAct;
import com.dalbelio.chunhua.ui.conversation.ConversationAct;
import com.dalbelio.chunhua.ui.login.LoginWeChatAct;
import com.dalbelio.chunhua.ui.main.MainActivity;
import com.dalbelio.chunhua.ui.presentation.PresenationDetailAct;
import com.dalbelio.chunhua.utils.http.Api;
import com.dalbelio.chunhua.wxapi.AliPayUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

/**
 * Jobs 11 and 12: the web screen with its JavaScript bridge, and payments.
 */
public class WebTest extends AppTest {

    private WebAct open(String url) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Api.ServiceUrl.openWebAct(main, url);
        Intent intent = shadowOf(main).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<WebAct> controller = Robolectric.buildActivity(WebAct.class, intent).create();
        assertEquals("the page is loaded", intent.getStringExtra("URL"), web(controller.get()).getLastLoadedUrl());
        return controller.start().postCreate(null).resume().visible().get();
    }

    private static ShadowWebView web(WebAct act) {
        return shadowOf(act.bind.web);
    }

    private static WebAct.MyJavascriptInterface bridge(WebAct act) {
        return (WebAct.MyJavascriptInterface) web(act).getJavascriptInterface("AppMethod");
    }

    @Test
    public void thePageGetsTheTokenAndTheBridgeActs() throws Exception {
        LoginBean user = login("13800138000");
        WebAct act = open("https://app.clinic.example/web/#/pages/memberCenter/memberCenter");
        assertEquals("https://app.clinic.example/web/#/pages/memberCenter/memberCenter?token=" + user.getToken(),
                act.getIntent().getStringExtra("URL"));
        assertEquals("javascript:updataToken('" + user.getToken() + "')", web(act).getLastLoadedUrl());

        bridge(act).login();
        assertEquals(LoginWeChatAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        bridge(act).startConversation("{\"dor_id\":\"12\",\"user_id\":\"doctor_12\",\"name\":\"李明医生\",\"avatar\":\"\"}");
        Intent chat = shadowOf(act).getNextStartedActivity();
        assertEquals(ConversationAct.class.getName(), chat.getComponent().getClassName());
        assertEquals("doctor_12", chat.getStringExtra("USER_ID"));
        bridge(act).onReportDetail(backend.getUrl() + "/files/report.pdf");
        shadowOf(act.getMainLooper()).idle();
        assertEquals(PresenationDetailAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        web(act).setCanGoBack(true);
        act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web(act).getGoBackInvocations());
        assertFalse(act.isFinishing());

        bridge(act).setReportMessage("{\"record_img\":\"a.png\"}");
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("{\"record_img\":\"a.png\"}", shadowOf(act).getResultIntent().getStringExtra("DATA"));
    }

    @Test
    public void aDownloadFromThePageReportsItsEnd() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebAct act = open("https://app.clinic.example/web/#/pages/myReport/myReport");
        bridge(act).downLoad(backend.getUrl() + "/files/report.pdf");
        waitUntil(() -> web(act).getLastLoadedUrl().startsWith("javascript:downSuc("));
        File saved = new File(Config.saveDir, "report.pdf");
        assertEquals("javascript:downSuc('" + saved + "')", web(act).getLastLoadedUrl());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aliPayAnswersUnpaid() {
        WebAct act = open("https://app.clinic.example/web/#/pages/memberCenter/memberCenter");
        bridge(act).aliPay("app_id=1&biz_content={}");
        waitUntil(() -> "javascript:onPaySuccess('false')".equals(web(act).getLastLoadedUrl()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatPayWithoutWeChat() {
        WebAct act = open("https://app.clinic.example/web/#/pages/memberCenter/memberCenter");
        bridge(act).wechatPay("{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pre\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");
        assertEquals("未安装微信或微信版本过低,请先下载安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aliPayResultParsing() {
        AliPayUtils.AliRuslt(app, "resultStatus={9000};memo={};result={ok}");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        AliPayUtils.AliRuslt(app, "memo={};resultStatus={6001};result={}");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        AliPayUtils.AliRuslt(app, "memo={9000}");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        AliPayUtils.AliRuslt(app, null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }
}
