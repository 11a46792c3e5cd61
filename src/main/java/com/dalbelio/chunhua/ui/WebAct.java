/*
 * Hosts a web page in a bound web view and bridges it to native features in both directions. Page
 * scripts call the methods registered under the name "AppMethod" to log in, log out, pay, download
 * a file, open screens or hand back a result. Native payment and download callbacks answer by
 * loading "javascript:" URLs that call page functions such as onPaySuccess, downProgress, downSuc
 * and downError. Every such load goes through loadUrl, which moves it onto the UI thread. On each
 * resume a signed-in user's token is pushed to the page through updataToken.
 */
package com.dalbelio.chunhua.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.dalbelio.chunhua.Config;
import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.databinding.ActivityWebBinding;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.dialog.UpApkDialog;
import com.dalbelio.chunhua.ui.base.ActBase;
import com.dalbelio.chunhua.ui.conversation.ConversationAct;
import com.dalbelio.chunhua.ui.login.LoginWeChatAct;
import com.dalbelio.chunhua.ui.presentation.PresenationDetailAct;
import com.dalbelio.chunhua.utils.DownUtils;
import com.dalbelio.chunhua.utils.ToastUtils;
import com.dalbelio.chunhua.utils.im.ImUtils;
import com.dalbelio.chunhua.utils.permission.PermissionCallback;
import com.dalbelio.chunhua.utils.permission.PermissionSD;
import com.dalbelio.chunhua.wxapi.AliPayUtils;
import com.dalbelio.chunhua.wxapi.PayListener;
import com.dalbelio.chunhua.wxapi.WechatPayUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAct extends ActBase<ActivityWebBinding> implements PayListener, DownUtils.DownListener {

    @Override
    public int LayoutRes() {
        return R.layout.activity_web;
    }

    /**
     * Called from ActBase.onCreate before initView; it hides the title bar, and the returned text
     * is still written into the hidden title view.
     */
    @Override
    public String CreateTitle() {
        getTitleBar().setVisibility(View.GONE);
        return "网页";
    }

    /**
     * Returning false makes ActBase.onResume skip ImmersionBar and instead lay the page out under
     * a transparent status bar with the light status bar flag.
     */
    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Download progress dialog built in initProgress, shown by inProgress and closed only by onSuc
     * or onError, so those callbacks assume initView has already run.
     */
    private ProgressDialog progressDialog;

    /**
     * 功能  js调用java
     */
    public class MyJavascriptInterface {

        /**
         * Each method here is callable from page script as AppMethod plus its name; after the
         * login screen returns, onResume sends the new token to the page.
         */
        @JavascriptInterface
        public void login() {
            openActivity(LoginWeChatAct.class);
        }

        @JavascriptInterface
        public void backAct() {
            closeActivity();
        }

        @JavascriptInterface
        public void loginOut() {
            ImUtils.loginOut(WebAct.this, null);
        }

        /**
         * The JSON text is parsed into PayBean with Gson; this activity is passed as the
         * PayListener, so the outcome arrives through its listener methods.
         */
        @JavascriptInterface
        public void wechatPay(String data) {
            PayBean payBean = new Gson().fromJson(data, PayBean.class);
            WechatPayUtils.wechatPay(WebAct.this, payBean, WebAct.this);
        }

        /**
         * The raw string is handed to AliPayUtils without parsing; success and failure come back
         * to onAliPaySuccess and onAliPayError.
         */
        @JavascriptInterface
        public void aliPay(String data) {
            AliPayUtils.AliPay(WebAct.this, data, WebAct.this);
        }

        /**
         * Bridge methods are called off the UI thread, so the new screen is opened through
         * runOnUiThread.
         */
        @JavascriptInterface
        public void onReportDetail(final String data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PresenationDetailAct.openAct(WebAct.this, data);
                }
            });
        }

        /**
         * Storage permission is requested first; only when granted does the download into
         * Config.saveDir start, with this activity, a DownUtils.DownListener, passed in; a denial
         * shows an error toast instead.
         */
        @JavascriptInterface
        public void downLoad(final String url) {
            ToastUtils.s(WebAct.this, "下载文件");
            new PermissionSD(WebAct.this, new PermissionCallback(WebAct.this) {
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    DownUtils.downloadApk(WebAct.this, url, Config.saveDir);
                }

                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    super.onFailed(requestCode, deniedPermissions);
                    ToastUtils.s(WebAct.this, "下载错误");
                }
            });
        }

        /**
         * The data argument is ignored; the static UpApkDialog.getApk is called with true.
         */
        @JavascriptInterface
        public void upLoadApp(String data) {
            UpApkDialog.getApk(WebAct.this, true);
        }

        /**
         * Expects a JSON object with string keys dor_id, user_id, name and avatar; if any key is
         * missing or the text is not JSON, the JSONException is printed and no screen opens.
         */
        @JavascriptInterface
        public void startConversation(String data) {
            ToastUtils.s(WebAct.this, "打开聊天界面");
            try {
                JSONObject object = new JSONObject(data);
                ConversationAct.openAct(WebAct.this, object.getString("dor_id"), object.getString("user_id"), object.getString("name"), object.getString("avatar"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the raw string to the caller under Config.DATA with RESULT_OK and finishes, so
         * this only matters when the activity was started for a result.
         */
        @JavascriptInterface
        public void setReportMessage(String data) {
            Log.e("==``", data);
            Intent intent = new Intent();
            intent.putExtra(Config.DATA, data);
            WebAct.this.setResult(RESULT_OK, intent);
            WebAct.this.finish();
        }
    }

    private UpApkDialog upApkDialog;

    @Override
    public void initView() {
        upApkDialog = new UpApkDialog(this);
        getTitleBar().setVisibility(View.GONE);
        bind.web.init(this, bind.flVideo);
        // The start URL comes from the Config.URL extra of the launching intent.
        loadUrl(getIntent().getStringExtra(Config.URL));
        bind.web.addJavascriptInterface(new MyJavascriptInterface(), "AppMethod");
        initProgress();
    }

    /**
     * A horizontal bar over 0 to 100 that cannot be dismissed by touching outside or pressing
     * back, so only onSuc or onError close it.
     */
    private void initProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgress(0);
        progressDialog.setTitle("下载进度");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bind.web.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bind.web.onResume();
        // Runs on every resume, including the first start and the return from login; the token is
        // placed between single quotes inside the script call.
        if (LoginUtils.getInstance(this).getUser().isLogin()) {
            String js = "javascript:updataToken('" + LoginUtils.getInstance(this).getToken() + "')";
            loadUrl(js);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.web.removeAllViews();
        bind.web.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bind.web.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAliPaySuccess() {
        // Both outcomes call the same page function, onPaySuccess, with the string 'true' or
        // 'false'.
        String js = "javascript:onPaySuccess('true')";
        loadUrl(js);
    }

    @Override
    public void onAliPayError() {
        String js = "javascript:onPaySuccess('false')";
        loadUrl(js);
    }

    /**
     * Called repeatedly while downloading; show on an already visible dialog only brings it
     * forward, and a value such as 42 sets the bar and reaches the page as downProgress('42').
     */
    @Override
    public void inProgress(int progress) {
        progressDialog.show();
        progressDialog.setProgress(progress);
        String js = "javascript:downProgress('" + progress + "')";
        loadUrl(js);
    }

    @Override
    public void onSuc(File file) {
        ToastUtils.s(this, "下载完成");
        progressDialog.dismiss();
        // The page receives the downloaded file's path as a string.
        String js = "javascript:downSuc('" + file.toString() + "')";
        loadUrl(js);
    }

    @Override
    public void onError() {
        progressDialog.dismiss();
        String js = "javascript:downError()";
        loadUrl(js);
        ToastUtils.s(this, "下载失败");
    }

    /**
     * Every script and page load funnels through here so that callbacks from any thread touch the
     * web view only on the UI thread; on the UI thread itself the action runs at once.
     */
    private void loadUrl(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bind.web.loadUrl(url);
            }
        });

    }

    /**
     * Back first walks the web view's history; only when there is no earlier page does the default
     * handling close the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (bind.web != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK && bind.web.canGoBack()) {
                bind.web.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
