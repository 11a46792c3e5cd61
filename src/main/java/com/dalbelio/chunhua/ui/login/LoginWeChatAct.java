/*
 * Offers WeChat sign-in, gated by a tag-backed agreement checkbox, with a link to phone login and
 * the two agreement pages. A wechat_layout tap starts WeChatLoginUtils with this activity as the
 * LoginBackListener. onSucess then posts the returned profile to the server and hands the
 * LoginBean to ImUtils.login.
 */
package com.dalbelio.chunhua.ui.login;

import android.view.View;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.databinding.ActivityLoginWechatBinding;
import com.dalbelio.chunhua.db.user.LoginBean;
import com.dalbelio.chunhua.ui.base.ActBase;
import com.dalbelio.chunhua.utils.ToastUtils;
import com.dalbelio.chunhua.utils.http.Api;
import com.dalbelio.chunhua.utils.http.HttpUtils;
import com.dalbelio.chunhua.utils.http.callback.DataCallBack;
import com.dalbelio.chunhua.utils.im.ImUtils;
import com.dalbelio.chunhua.wxapi.LoginBackListener;
import com.dalbelio.chunhua.wxapi.WeChatLoginUtils;

import java.util.HashMap;

public class LoginWeChatAct extends ActBase<ActivityLoginWechatBinding> implements LoginBackListener {

    @Override
    public int LayoutRes() {
        return R.layout.activity_login_wechat;
    }

    @Override
    public String CreateTitle() {
        return "微信登录";
    }

    @Override
    public void initView() {
        getTitleBar().setVisibility(View.GONE);
        bind.setAct(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.wechat_layout:
                // WeChat is only invoked once the agreement tag reads true. Otherwise the user
                // gets a toast and nothing else happens.
                if (!getAgreeStatus()){
                    ToastUtils.s(LoginWeChatAct.this, "请阅读并同意《用户协议》和《隐私条款》");
                    return;
                }
                // This activity is passed to login, and as the LoginBackListener it receives the
                // result through onSucess below.
                WeChatLoginUtils.init(LoginWeChatAct.this)
                        .login(LoginWeChatAct.this);
                break;
            case R.id.phone_login: //手机号登录
                // Opened without a token extra, so LoginPhoneAct runs in plain login mode, not
                // binding.
                openActivity(LoginPhoneAct.class);
                break;
            case R.id.user_xy: //用户协议
                Api.ServiceUrl.openWebAct(LoginWeChatAct.this, "https://app.health-service.example/web/#/pages/agreement/agreement?type=1");
                break;
            case R.id.ys_xy: //隐私协议
                Api.ServiceUrl.openWebAct(LoginWeChatAct.this, "https://app.health-service.example/web/#/pages/agreement/agreement?type=2");
                break;
            case R.id.xieyi_layout:
                setAgreeStatus();
                break;
        }
    }

    private boolean getAgreeStatus(){
        // A null or non-Boolean tag reads as not agreed. setAgreeStatus flips the tag and the icon
        // together so the two never disagree.
        Object tag = bind.xieyiImg.getTag();
        return tag != null && tag instanceof Boolean ? (boolean) tag : false;
    }

    private void setAgreeStatus(){
        if (getAgreeStatus()){
            bind.xieyiImg.setTag(false);
            bind.xieyiImg.setImageResource(R.mipmap.icon_check_not);
        } else {
            bind.xieyiImg.setTag(true);
            bind.xieyiImg.setImageResource(R.mipmap.icon_check_yes);
        }
    }

    @Override
    public void onSucess(String openid, String nickname, String sex, String unionid, String headimgurl) {
        // The WeChat fields are sent under server keys: headimgurl goes as avatar, and the other
        // four keep their own names.
        HashMap<String, String> map = new HashMap<>();
        map.put("openid", openid);
        map.put("sex", sex);
        map.put("nickname", nickname);
        map.put("avatar", headimgurl);
        map.put("unionid", unionid);
        HttpUtils.post(LoginWeChatAct.this, "https://app.health-service.example/yw_api/v1/android/wechatLogin", map)
                .build()
                .execute(LoginWeChatAct.this, "微信登录", new DataCallBack<LoginBean>(LoginWeChatAct.this) {
                    @Override
                    public void onResponse(LoginBean data, String msg) throws Exception {
                        super.onResponse(data, msg);
                        ImUtils.login(LoginWeChatAct.this, data);
                    }
                });
    }
}
