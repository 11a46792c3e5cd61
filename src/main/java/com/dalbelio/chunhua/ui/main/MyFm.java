/*
 * Shows the user's header (nickname, avatar, unread badge) and a set of entries that mostly open
 * web pages. initView fills the header from LoginUtils and subscribes through the RxManager to two
 * events: a user-info event reloads the header, and a phone event fills the service number.
 * onResume puts the header back into its logged-out state when no user is logged in, and
 * onHiddenChanged reruns that check when the fragment is shown again. Clicks arrive in
 * onViewClicked, where most entries first pass getLoginStatus, which sends logged-out users to the
 * WeChat login screen instead.
 */
package com.dalbelio.chunhua.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dalbelio.chunhua.Config;
import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.UserInfoBean;
import com.dalbelio.chunhua.databinding.FmMyBinding;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.ui.base.FmBase;
import com.dalbelio.chunhua.ui.login.LoginWeChatAct;
import com.dalbelio.chunhua.ui.setting.SettingAct;
import com.dalbelio.chunhua.utils.FullScreenUtils;
import com.dalbelio.chunhua.utils.GlideUtils;
import com.dalbelio.chunhua.utils.ToastUtils;
import com.dalbelio.chunhua.utils.http.Api;

import io.reactivex.functions.Consumer;

/**
 * @Description 我
 */
public class MyFm extends FmBase<FmMyBinding> {
    @Override
    public int LayoutRes() {
        return R.layout.fm_my;
    }

    @Override
    public void getData() {
    }

    @Override
    public void initView() {
        // The layout binding receives this fragment, so its click handlers can reach
        // onViewClicked.
        bind.setFm(this);
        FullScreenUtils.viewBarPadding(getContext(), bind.title);
        setUserInfo();
        // The event's payload is ignored, and the header is rebuilt from what LoginUtils currently
        // stores.
        getRxManager().add(Config.USER_INFO, (Consumer<Object>) userInfoBean -> setUserInfo());
        getRxManager().add(Config.PHONE, (Consumer<String>) s -> bind.phone.setText(s));
        // The number may have been loaded before this subscription existed, so the value already
        // held on MainActivity is shown too.
        if (!TextUtils.isEmpty(MainActivity.phone)) bind.phone.setText(MainActivity.phone);
    }

    /**
     * Reads the stored user bean. A null bean gives the login prompt, the default avatar and no
     * badge. Otherwise the red badge shows only for a positive unread count (3 shows it, 0 hides
     * it), an empty nickname shows a placeholder, and the avatar loads through Glide with the
     * default head as its placeholder.
     */
    private void setUserInfo() {
        UserInfoBean bean = LoginUtils.getUserInfoBean();
        if (bean == null) {
            bind.nikeName.setText("请登录");
            bind.headImg.setImageResource(R.mipmap.icon_head_img);
            bind.red.setVisibility(View.GONE);
            return;
        }
        bind.red.setVisibility(bean.getUnread() > 0 ? View.VISIBLE : View.GONE);
        bind.nikeName.setText(TextUtils.isEmpty(bean.getNickname()) ? "未设置" : bean.getNickname());
        GlideUtils.show(getContext(), bean.getAvatar(), bind.headImg, R.mipmap.icon_head_img);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) return;
        // Showing a fragment with show/hide does not call onResume, so the logged-out check is run
        // here by hand.
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the logged-out case is handled here; a logged-in header keeps whatever setUserInfo
        // last set.
        if (LoginUtils.getInstance(getContext()).getUser().isLogin()) return;
        bind.headImg.setImageResource(R.mipmap.icon_head_img);
        bind.nikeName.setText("请登录");
        bind.red.setVisibility(View.GONE);
    }

    /**
     * Besides reporting the login state, this opens the login screen when the user is logged out,
     * so callers only need to skip their action on false.
     */
    private boolean getLoginStatus() {
        boolean isLogin = LoginUtils.getInstance(getContext()).getUser().isLogin();
        if (!isLogin) openActivity(LoginWeChatAct.class);
        return isLogin;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_img:
            case R.id.nikeName:
                if (getLoginStatus())
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.sample-health.example/web/#/pages/eidtUser/eidtUser");
                break;
            case R.id.call_phone: //联系客服
                // The check looks at MainActivity.phone, but the dialer uses the number in the
                // phone view; until a number is known, a toast is shown and nothing opens.
                if (TextUtils.isEmpty(MainActivity.phone)) {
                    ToastUtils.s(getContext(), "正在获取信息");
                    return;
                }
                // ACTION_DIAL only prefills the dialer and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                final Uri data = Uri.parse("tel:" + bind.phone.getText().toString());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.setting: //设置
                // Settings, like the service call, opens without a login check.
                openActivity(SettingAct.class);
                break;
            case R.id.message: //消息
                if (getLoginStatus())
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.sample-health.example/web/#/pages/systemMessage/systemMessage");
                break;
            case R.id.member_center: //会员
                if (getLoginStatus())
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.sample-health.example/web/#/pages/memberCenter/memberCenter");
                break;
            case R.id.archives: //档案
                if (getLoginStatus())
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.sample-health.example/web/#/pages/healthRecords/healthRecords?fromUser=1");
                break;
            case R.id.healthy_record: //健康记录
                if (getLoginStatus())
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.sample-health.example/web/#/pages/consultationReport/consultationReport");
                break;
            case R.id.experience_order: //体验订单
                if (getLoginStatus())
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.sample-health.example/web/#/pages/medicalOrder/medicalOrder");
                break;
            case R.id.appointmentOrders://约诊
                if (getLoginStatus())
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.sample-health.example/web/#/pages/appointmentOrders/appointmentOrders");
                break;
            case R.id.presentation: //报告
                if (getLoginStatus())
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.sample-health.example/web/#/pages/myReport/myReport");
                break;
            case R.id.deduction_voucher: //我的抵扣券
                if (getLoginStatus())
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.sample-health.example/web/#/pages/deductionVoucher/deductionVoucher");
                break;
            case R.id.increment_service: //加项服务
                if (getLoginStatus())
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.sample-health.example/web/#/pages/expressOrder/expressOrder");
                break;
            case R.id.quick_service: //快速服务
                if (getLoginStatus())
                    Api.ServiceUrl.openWebAct(getContext(), "https://app.sample-health.example/web/#/pages/fastServeOrderList/fastServeOrderList");
                break;

        }
    }
}
