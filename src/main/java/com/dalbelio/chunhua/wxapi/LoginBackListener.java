/*
 * Callback that receives the WeChat user's profile fields as strings after login.
 */
package com.dalbelio.chunhua.wxapi;

public interface LoginBackListener {
    void onSucess(String openid, String nickname, String sex, String unionid, String headimgurl);
}
