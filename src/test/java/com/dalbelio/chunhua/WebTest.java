/*
 * Exercises WebAct: the URL it loads, the token handed to the page, the JavaScript bridge
 * registered as AppMethod, back navigation, downloads started by the page and both payment paths.
 * open() gets its launch intent from Api.ServiceUrl.openWebAct, the same way the app builds it,
 * and creates WebAct. It checks the first load before the later lifecycle steps run. Bridge
 * methods are called either straight on the test thread or through onBridgeThread, which copies
 * the WebView's separate bridge thread so that code which must move to the UI thread is exercised.
 */
package com.dalbelio.chunhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Arrays;

/**
 * The web screen with its JavaScript bridge, and payments.
 */
public class WebTest extends AppTest {

    private WebAct open(String url) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Api.ServiceUrl.openWebAct(main, url);
        Intent intent = shadowOf(main).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<WebAct> controller = Robolectric.buildActivity(WebAct.class, intent).create();
        // Only create() has run here; start and resume can load more URLs, such as the token
        // script checked in the first test.
        assertEquals("the page is loaded", intent.getStringExtra("URL"), web(controller.get()).getLastLoadedUrl());
        return controller.start().postCreate(null).resume().visible().get();
    }

    private static ShadowWebView web(WebAct act) {
        return shadowOf(act.bind.web);
    }

    private static WebAct.MyJavascriptInterface bridge(WebAct act) {
        // A null here means the interface was not registered under the name AppMethod.
        return (WebAct.MyJavascriptInterface) web(act).getJavascriptInterface("AppMethod");
    }

    /** Runs a bridge call on a thread of its own with a looper, as a WebView calls the page's methods. */
    private static void onBridgeThread(Runnable call) throws InterruptedException {
        HandlerThread thread = new HandlerThread("JavaBridge");
        thread.start();
        new Handler(thread.getLooper()).post(call);
        // quitSafely still runs the call that was already posted, and join waits until it is done.
        // Idling the main looper afterwards runs whatever the call posted back to the UI thread.
        thread.quitSafely();
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePageGetsTheTokenAndTheBridgeActs() throws Exception {
        LoginBean user = login("13800138000");
        WebAct act = open("https://app.clinic.example/web/#/pages/memberCenter/memberCenter");
        // The launch URL gets ?token= with the logged-in user's token added after the hash route.
        assertEquals("https://app.clinic.example/web/#/pages/memberCenter/memberCenter?token=" + user.getToken(),
                act.getIntent().getStringExtra("URL"));
        // After resume, the page is also given the token through a javascript: call to
        // updataToken.
        assertEquals("javascript:updataToken('" + user.getToken() + "')", web(act).getLastLoadedUrl());

        onBridgeThread(() -> bridge(act).login());
        assertEquals(LoginWeChatAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // The user_id from the JSON becomes the USER_ID extra of the conversation screen.
        onBridgeThread(() -> bridge(act).startConversation("{\"dor_id\":\"12\",\"user_id\":\"doctor_12\",\"name\":\"李明医生\",\"avatar\":\"\"}"));
        Intent chat = shadowOf(act).getNextStartedActivity();
        assertEquals(ConversationAct.class.getName(), chat.getComponent().getClassName());
        assertEquals("doctor_12", chat.getStringExtra("USER_ID"));
        onBridgeThread(() -> bridge(act).onReportDetail(backend.getUrl() + "/files/report.pdf"));
        assertEquals(PresenationDetailAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        // When the page can go back, the back key steps back in the page and leaves the activity
        // open.
        web(act).setCanGoBack(true);
        act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web(act).getGoBackInvocations());
        assertFalse(act.isFinishing());

        // setReportMessage finishes the screen with RESULT_OK and passes the JSON back unchanged
        // as the DATA extra.
        onBridgeThread(() -> bridge(act).setReportMessage("{\"record_img\":\"a.png\"}"));
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("{\"record_img\":\"a.png\"}", shadowOf(act).getResultIntent().getStringExtra("DATA"));
    }

    @Test
    public void aDownloadFromThePageReportsItsEnd() {
        // Storage is granted in advance, so a direct call can download without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebAct act = open("https://app.clinic.example/web/#/pages/myReport/myReport");
        bridge(act).downLoad(backend.getUrl() + "/files/report.pdf");
        // The end of the download is reported to the page by loading downSuc with the saved path.
        waitUntil(() -> web(act).getLastLoadedUrl().startsWith("javascript:downSuc("));
        File saved = new File(Config.saveDir, "report.pdf");
        assertEquals("javascript:downSuc('" + saved + "')", web(act).getLastLoadedUrl());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aDownloadCalledOnTheBridgeThreadAsksForStorageFirst() throws Exception {
        WebAct act = open("https://app.clinic.example/web/#/pages/myReport/myReport");
        // Without the grant, the call on the bridge thread asks for storage first, and the test
        // answers that request by hand below.
        onBridgeThread(() -> bridge(act).downLoad(backend.getUrl() + "/files/report.pdf"));
        waitUntil(() -> shadowOf(act).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which equals PERMISSION_GRANTED for every permission
        // asked.
        int[] granted = new int[asked.requestedPermissions.length];
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        waitUntil(() -> web(act).getLastLoadedUrl().startsWith("javascript:downSuc("));
        // The progress dialog is left showing 100 once the file is saved.
        assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
        assertEquals("javascript:downSuc('" + new File(Config.saveDir, "report.pdf") + "')", web(act).getLastLoadedUrl());
    }

    @Test
    public void aliPayAnswersUnpaid() {
        WebAct act = open("https://app.clinic.example/web/#/pages/memberCenter/memberCenter");
        bridge(act).aliPay("app_id=1&biz_content={}");
        // The page is told onPaySuccess('false'), and a failure toast is shown.
        waitUntil(() -> "javascript:onPaySuccess('false')".equals(web(act).getLastLoadedUrl()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatPayWithoutWeChat() {
        WebAct act = open("https://app.clinic.example/web/#/pages/memberCenter/memberCenter");
        // No WeChat app is installed under Robolectric, so the pay call stops at the install check
        // and shows a toast.
        bridge(act).wechatPay("{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pre\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");
        assertEquals("未安装微信或微信版本过低,请先下载安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aliPayResultParsing() {
        // Only resultStatus 9000 counts as paid, wherever that key sits in the string. 6001, a
        // 9000 under another key and null all show the failure toast.
        AliPayUtils.AliResult(app, "resultStatus={9000};memo={};result={ok}");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        AliPayUtils.AliResult(app, "memo={};resultStatus={6001};result={}");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        AliPayUtils.AliResult(app, "memo={9000}");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The reset makes sure the failure toast after the null call is a new one, not the one
        // left from the previous call.
        ShadowToast.reset();
        AliPayUtils.AliResult(app, null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }
}
