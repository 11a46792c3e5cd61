/*
 * Settings screen that shows the login button, the installed version and an optional update row,
 * and routes taps from the layout to web pages, the update dialog or login and logout. Each time
 * the screen resumes, it rebuilds the login button from the stored user and asks the server about
 * the current version. The server's answer alone decides whether the update row is shown. After a
 * login tap, onResume is called again directly so the button and the update row are rebuilt from
 * the new state.
 */
package com.dalbelio.chunhua.ui.setting;

import android.text.TextUtils;
import android.view.View;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.databinding.ActivitySettingBinding;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.dialog.UpApkBean;
import com.dalbelio.chunhua.dialog.UpApkDialog;
import com.dalbelio.chunhua.ui.base.ActBase;
import com.dalbelio.chunhua.ui.login.LoginWeChatAct;
import com.dalbelio.chunhua.utils.VersionUtils;
import com.dalbelio.chunhua.utils.http.Api;
import com.dalbelio.chunhua.utils.http.HttpUtils;
import com.dalbelio.chunhua.utils.http.callback.DataCallBack;
import com.dalbelio.chunhua.utils.im.ImUtils;

public class SettingAct extends ActBase<ActivitySettingBinding> {
    @Override
    public int LayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    public String CreateTitle() {
        return "设置";
    }

    @Override
    public void initView() {
        // Gives the layout binding a reference to this activity, so layout expressions can reach
        // its methods.
        bind.setAct(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs in onResume, so the button is repainted on return from the login screen
        // as well as on first display.
        if (LoginUtils.getInstance(SettingAct.this).getUser().isLogin()) {
            bind.login.setBackgroundResource(R.drawable.bg_grayc_40);
            bind.login.setText("退出登录");
        } else {
            bind.login.setBackgroundResource(R.drawable.bg_5e_91_40);
            bind.login.setText("登录");
        }
        bind.nameTv.setText("版本v" + VersionUtils.getAppVersionName(SettingAct.this));

        // The installed version name is part of the request path, and the reply decides whether
        // the update row is visible.
        HttpUtils.get(this, "https://api.example/yw_api/v1/app/0/" + VersionUtils.getAppVersionName(this), null).build()
                .execute(new DataCallBack<UpApkBean>(this) {
                    @Override
                    public void onResponse(UpApkBean data, String msg) throws Exception {
                        super.onResponse(data, msg);
                        // The row shows only when all four checks pass. For example, update=true,
                        // version "1.2.0", installed "1.1.0" and status 2 show it. The same reply
                        // with version "1.1.0" or status 3 hides it, as does an empty version.
                        if (data.isUpdate() && !TextUtils.isEmpty(data.getVersion()) && !data
                                .getVersion().equals(VersionUtils.getAppVersionName(context)) && data.getStatus() != 3) {
                            bind.updata.setVisibility(View.VISIBLE);
                        } else {
                            bind.updata.setVisibility(View.GONE);
                        }
                    }
                });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help:
                Api.ServiceUrl.openWebAct(SettingAct.this, "https://api.example/web/#/pages/helpList/helpList");
                break;
            case R.id.service_agreement:
                Api.ServiceUrl.openWebAct(SettingAct.this, "https://api.example/web/#/pages/agreement/agreement?type=1");
                break;
            case R.id.privacy_agreement:
                Api.ServiceUrl.openWebAct(SettingAct.this, "https://api.example/web/#/pages/agreement/agreement?type=2");
                break;
            case R.id.updata:
                UpApkDialog.getApk(SettingAct.this, true);
                break;
            case R.id.login:
                // When the user is logged out, getLoginStatus opens the login screen and returns
                // false, so only a logged-in user reaches loginOut.
                if (getLoginStatus()) {

                    ImUtils.loginOut(this, SettingAct.this);
                }
                // Re-runs the whole resume logic, including another version request, to repaint
                // the button from the current login state.
                onResume();
                break;
        }
    }

    /**
     * Returns the stored login flag. When that flag is false it also opens LoginWeChatAct as a
     * side effect.
     */
    private boolean getLoginStatus() {
        boolean isLogined = LoginUtils.getInstance(SettingAct.this).getUser().isLogin();
        if (!isLogined) {
            openActivity(LoginWeChatAct.class);
        }
        return isLogined;
    }
}
