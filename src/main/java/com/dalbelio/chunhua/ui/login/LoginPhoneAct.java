/*
 * Signs a user in with a phone number and SMS code, or binds a phone to an existing account when
 * started with a token extra. Taps arrive in onViewClicked. The code button validates the number
 * with isPhone and calls getCode. The submit button checks the number, a non-empty code and the
 * agreement box before login posts the form. Agreement state lives only in the xieyiImg tag,
 * written by setAgreeStatus and read by getAgreeStatus. The token extra, set by openAct, is read
 * again in initView and login, so the label, endpoint, header and progress text all follow it.
 */
package com.dalbelio.chunhua.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalbelio.chunhua.Config;
import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.databinding.ActivityLoginPhoneBinding;
import com.dalbelio.chunhua.db.user.LoginBean;
import com.dalbelio.chunhua.ui.base.ActBase;
import com.dalbelio.chunhua.utils.CodeTimeTools;
import com.dalbelio.chunhua.utils.ToastUtils;
import com.dalbelio.chunhua.utils.http.Api;
import com.dalbelio.chunhua.utils.http.HttpUtils;
import com.dalbelio.chunhua.utils.http.builder.PostFormBuilder;
import com.dalbelio.chunhua.utils.http.callback.DataCallBack;
import com.dalbelio.chunhua.utils.im.ImUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONObject;

public class LoginPhoneAct extends ActBase<ActivityLoginPhoneBinding> {

    @Override
    public int LayoutRes() {
        return R.layout.activity_login_phone;
    }

    @Override
    public String CreateTitle() {
        return "登录";
    }

    @Override
    public void initView() {
        bind.setAct(this);
        getTitleBar().setVisibility(View.GONE);
        // A missing or empty token extra means plain login. Any non-empty token switches the
        // button label to phone binding, matching the endpoint choice in login().
        if (TextUtils.isEmpty(getIntent().getStringExtra(Config.TOKEN))) {
            bind.login.setText("登录");
        } else {
            bind.login.setText("绑定手机号");
        }
    }

    /**
     * Pass null or an empty string as token to get login mode. A non-empty token is later sent as
     * a Bearer header to the bind endpoint.
     */
    public static final void openAct(Context context, String token){
        Intent intent = new Intent(context, LoginPhoneAct.class);
        intent.putExtra(Config.TOKEN, token);
        context.startActivity(intent);
    }

    public void onViewClicked(View view) {
        // Dispatches by view id. Ids not listed here are ignored.
        switch (view.getId()){
            case R.id.get_code: //验证码
                // The number is checked before any request, so an invalid entry never reaches the
                // server. For example, "1381234567" has 10 digits and fails the length test in
                // isMobileNo.
                if (!isPhone(bind.phoneEdt.getText().toString())){
                    ToastUtils.s(LoginPhoneAct.this, "请输入正确的手机号");
                    return;
                }
                getCode();
                break;
            case R.id.login:
                if (!isPhone(bind.phoneEdt.getText().toString())){
                    ToastUtils.s(LoginPhoneAct.this, "请输入正确的手机号");
                    return;
                }
                // Only emptiness is checked here. Whether the code is right is left to the server,
                // and any failure reply is shown as a wrong-code message by the callback in login.
                if (TextUtils.isEmpty(bind.codeEdt.getText())){
                    ToastUtils.s(LoginPhoneAct.this, "请输入验证码");
                    return;
                }

                // Agreement is checked last, so a user with an invalid number sees the number
                // error first even if the box is unticked.
                if (!getAgreeStatus()){
                    ToastUtils.s(LoginPhoneAct.this, "请阅读并同意《用户协议》和《隐私条款》");
                    return;
                }

                login();
                break;
            case R.id.xieyi_layout:
                setAgreeStatus();
                break;
            case R.id.user_xy: //用户协议
                Api.ServiceUrl.openWebAct(LoginPhoneAct.this, "https://app.health-service.example/web/#/pages/agreement/agreement?type=1");
                break;
            case R.id.ys_xy: //隐私协议
                Api.ServiceUrl.openWebAct(LoginPhoneAct.this, "https://app.health-service.example/web/#/pages/agreement/agreement?type=2");
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(){
        // The phone number is appended to the path, not sent as a parameter, so it goes out
        // exactly as typed once isPhone has accepted it.
        HttpUtils.get(LoginPhoneAct.this, "https://app.health-service.example/yw_api/v1/sendMsg/" + bind.phoneEdt.getText()
                .toString(), null)
                .build()
                .execute(LoginPhoneAct.this, "获取验证码", new DataCallBack<String>(LoginPhoneAct.this){
                    @Override
                    public void onResponse(String response, int id)   {
                        super.onResponse(response, id);
                        // If the reply is not JSON or has no "message" key, the exception is
                        // caught silently and no countdown is started on the code button.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtils.s(LoginPhoneAct.this, jsonObject.getString("message"));
                            new CodeTimeTools(context, bind.getCode,60000L, 1000L)
                                    .start();
                        } catch (Exception e) {

                        }
                    }
                });
    }

    private void login(){
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", bind.phoneEdt.getText().toString());
        map.put("code", bind.codeEdt.getText().toString());
        PostFormBuilder builder;
        if (TextUtils.isEmpty(getIntent().getStringExtra(Config.TOKEN))){
            builder = HttpUtils.post(LoginPhoneAct.this, "https://app.health-service.example/yw_api/v1/android/phoneLogin", map);
        } else {
            builder = HttpUtils.post(LoginPhoneAct.this, "https://app.health-service.example/yw_api/v1/android/bindPhone", map)
                    .addHeader(Config.Authorization, "Bearer " + getIntent().getStringExtra(Config.TOKEN));
        }
       // The progress label passed to execute uses the same token test, so login shows 登录 and
       // binding shows 绑定账号.
       builder.build()
                .execute(LoginPhoneAct.this, TextUtils.isEmpty(getIntent().getStringExtra(Config.TOKEN)) ? "登录" : "绑定账号", new DataCallBack<LoginBean>(LoginPhoneAct.this) {
                    @Override
                    public void onResponse(LoginBean data, String msg) throws Exception {
                        super.onResponse(data, msg);
                        ToastUtils.s(LoginPhoneAct.this, msg);
                        // On success the server message is toasted and the LoginBean is handed to
                        // ImUtils.login. Nothing here finishes the activity.
                        ImUtils.login(LoginPhoneAct.this, data);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id, int code) {
                        onError("验证码错误");
                    }
                });
    }

    private boolean getAgreeStatus(){
        // A null or non-Boolean tag counts as not agreed, so the box reads as unticked until
        // setAgreeStatus stores a Boolean.
        Object tag = bind.xieyiImg.getTag();
        return tag != null && tag instanceof Boolean ? (boolean) tag : false;
    }

    /**
     * The tag and the icon are flipped together so that what is shown matches what getAgreeStatus
     * reads.
     */
    private void setAgreeStatus(){
        if (getAgreeStatus()){
            bind.xieyiImg.setTag(false);
            bind.xieyiImg.setImageResource(R.mipmap.icon_check_not);
        } else {
            bind.xieyiImg.setTag(true);
            bind.xieyiImg.setImageResource(R.mipmap.icon_check_yes);
        }
    }

    /**
     * 判断11位手机号
     */
    private static boolean isMobileNo(String mobileNo) {
        // Rejects null and any length other than 11. The whole string must then be a listed prefix
        // (13x, 147-149, 15x except 154, 16x, 17x, 18x or 19x) followed by 8 digits. For example,
        // "13812345678" matches 13[0-9] plus 8 digits, while "15412345678" fails.
        if (mobileNo == null) {
            return false;
        } else if (mobileNo.length() != 11) {
            return false;
        } else {

            boolean flag = false;

            try {
                // The pattern is compiled on every call. If anything throws, flag stays false.
                Pattern regex = Pattern.compile("^((16[0-9])|(13[0-9])|(14[7-9])|(19[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$");
                Matcher matcher = regex.matcher(mobileNo);
                flag = matcher.matches();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return flag;
        }
    }

    /** 判断是不是手机号 */
    public static boolean isPhone(String mobile) {
        boolean flag ;
        // Null, empty and anything isMobileNo rejects all give false. The null and empty branches
        // return what isMobileNo would return anyway.
        if (mobile == null) {
            flag = false;
        } else if (mobile.length() == 0) {
            flag = false;
        } else if (!isMobileNo(mobile)) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }


}
