/*
 * Shows the membership state and, for members, the assigned health manager with service dates and
 * a list of quick services. onResume calls getData when logged in, and onHiddenChanged calls it
 * each time the fragment is shown again. getData requests VIP status and, only for members, chains
 * gethealthManager. That second reply fills the name, avatar, dates and content text and stores
 * the doctor field, which the call and quick-service taps read. When logged out, onResume hides
 * both status views and clears doctor.
 */
package com.dalbelio.chunhua.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.databinding.FmGuanjiaBinding;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.ui.base.FmBase;
import com.dalbelio.chunhua.ui.login.LoginWeChatAct;
import com.dalbelio.chunhua.utils.FullScreenUtils;
import com.dalbelio.chunhua.utils.GlideUtils;
import com.dalbelio.chunhua.utils.ToastUtils;
import com.dalbelio.chunhua.utils.http.Api;
import com.dalbelio.chunhua.utils.http.HttpUtils;
import com.dalbelio.chunhua.utils.http.callback.DataCallBack;

import java.util.HashMap;

public class GuanJiaFm extends FmBase<FmGuanjiaBinding> {

    @Override
    public int LayoutRes() {
        return R.layout.fm_guanjia;
    }

    @Override
    public void getData() {
        // Only VIP status is fetched directly. Manager details follow from its reply.
        getVipStatus();
    }

    private void getVipStatus(){
        HashMap<String, String> map = new HashMap<>();
        // The stored login token is sent as a query parameter, not a header.
        map.put("token", LoginUtils.getInstance(getContext()).getToken());
        HttpUtils.get(getContext(), "https://app.health-service.example/yw_api/v1/user/whetherVip", map)
                .build()
                .execute(new DataCallBack<WhetherVipBean>(getContext()) {
                    @Override
                    public void onResponse(WhetherVipBean data, String msg) throws Exception {
                        super.onResponse(data, msg);
                        // As written, vipView is shown for non-members and iconNotVipView for
                        // members. Each reply sets both, so neither keeps a stale state.
                        bind.vipView.setVisibility(data.isVip() ? View.GONE : View.VISIBLE);
                        bind.iconNotVipView.setVisibility(data.isVip() ? View.VISIBLE : View.GONE);
                        if (data.isVip()){
                            gethealthManager();
                        }
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches whenever the fragment becomes visible. There is no login check on this path,
        // unlike onResume.
        if (!hidden) {
            getData();
        }
    }

    public void gethealthManager(){
        HashMap<String, String> params = new HashMap<>();
        // Uses the same token query parameter as getVipStatus. It is only called from that reply
        // when isVip() is true.
        params.put("token", LoginUtils.getInstance(getContext()).getToken());
        HttpUtils.get(getContext(), "https://app.health-service.example/yw_api/v1/user/healthManager", params)
                .build()
                .execute(new DataCallBack<HealthBean>(getContext()) {
                    @Override
                    public void onResponse(HealthBean data, String msg) throws Exception {
                        super.onResponse(data, msg);
                        // Assigned even when the reply has no doctor, so a member without a
                        // manager gets the waiting toast on both service buttons.
                        doctor = data.getDoctor();
                        if (data.getTime() != null)
                            bind.time.setText("服务期：" + data.getTime().getOpen_time() + "~" + data.getTime().getVip_time());
                        if (data.getDoctor() != null){
                            bind.nikeName.setText(data.getDoctor().getNickname());
                            GlideUtils.show(getContext(), data.getDoctor().getAvatar(), bind.headImg, R.mipmap.icon_guanjia_head);
                        } else {
                            bind.nikeName.setText("等待后台帮分配健康管家");
                            GlideUtils.show(getContext(), R.mipmap.icon_guanjia_head, bind.headImg);
                        }
                        if (data.getContent() != null){
                            String content = "";
                            // Builds one bullet per line. For example, ["A","B"] gives "· A\n· B",
                            // and an empty list leaves content as "", which clears the text.
                            for (int i = 0; i < data.getContent().size(); i++) {
                                if (TextUtils.isEmpty(content)){
                                    content = "· " + data.getContent().get(i);
                                } else {
                                    content = content + "\n· " + data.getContent().get(i);
                                }
                            }
                            bind.content.setText(content);
                        }

                        // The panel choice reads the view's text, not the reply. If getContent()
                        // was null, text from an earlier reply decides it.
                        if (TextUtils.isEmpty(bind.content.getText().toString())) {
                            bind.contentNotFwLayout.setVisibility(View.VISIBLE);
                            bind.contentFwLayout.setVisibility(View.GONE);
                        } else {
                            bind.contentNotFwLayout.setVisibility(View.GONE);
                            bind.contentFwLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Null until gethealthManager assigns it. onResume resets it to null when the user is logged
     * out.
     */
    private HealthBean.Doctor doctor;

    @Override
    public void initView() {
        bind.setFm(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FullScreenUtils.viewBarMargin(getContext(), bind.title);
        // For logged-out users no request is made, both status views are hidden and doctor is
        // cleared, so an earlier session's manager can't be dialed.
        if (LoginUtils.getInstance(getContext()).getUser().isLogin()){
            getData();
        } else {
            bind.iconNotVipView.setVisibility(View.GONE);
            bind.vipView.setVisibility(View.GONE);
            doctor = null;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.buy_card: //购买会员卡
                if (getLoginStatus()){
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.health-service.example/web/#/pages/memberCenter/memberCenter");
                }
                break;
            case R.id.call_service: //呼叫管家
                // Checked before dialing because the number comes from doctor. ACTION_DIAL opens
                // the dialer with the number filled in and does not place the call itself.
                if (doctor == null) {
                    ToastUtils.s(getContext(), "等待平台分配健康管家");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + doctor.getPhone());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.quick_service: //快捷服务

                if (doctor == null) {
                    ToastUtils.s(getContext(), "等待平台分配健康管家");
                    return;
                }

                // The displayed content text is the only sign used for whether quick services
                // exist.
                if (TextUtils.isEmpty(bind.content.getText().toString())) {
                    ToastUtils.s(getContext(), "暂无快捷服务");
                    return;
                }
                Api.ServiceUrl.openWebAct(getContext(), "https://app.health-service.example/web/#/pages/expressService/expressService");
                break;
        }
    }

    private boolean getLoginStatus(){
        // When logged out, this also opens the WeChat login screen before returning false.
        boolean isLogin = LoginUtils.getInstance(getContext()).getUser().isLogin();
        if (!isLogin) {
            openActivity(LoginWeChatAct.class);
        }
        return isLogin;
    }
}
