/*
 * Host screen with a three-tab bottom bar whose tabs map by index to HomeFm, GuanJiaFm and MyFm,
 * each created once and kept in the FragmentManager under a tag. On every resume it fetches the
 * service phone number and, when logged in, the user profile. It pushes both to other screens
 * through RxManager events and syncs the profile to the IM account. At startup a version check
 * either shows the agreement dialog or goes straight to onSureCallBack, which asks for location
 * permission and requests one location fix, stored in the static location field that HomeFm reads.
 */
package com.dalbelio.chunhua.ui.main;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalbelio.chunhua.Config;
import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.UserInfoBean;
import com.dalbelio.chunhua.databinding.ActivityMainBinding;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.dialog.AgreementDialog;
import com.dalbelio.chunhua.dialog.UpApkDialog;
import com.dalbelio.chunhua.ui.base.ActBase;
import com.dalbelio.chunhua.ui.login.LoginWeChatAct;
import com.dalbelio.chunhua.utils.VersionUtils;
import com.dalbelio.chunhua.utils.http.HttpUtils;
import com.dalbelio.chunhua.utils.http.callback.DataCallBack;
import com.dalbelio.chunhua.utils.im.ImUtils;
import com.dalbelio.chunhua.utils.permission.PermissionCallback;
import com.dalbelio.chunhua.utils.permission.PermissionLocation;
import com.dalbelio.chunhua.utils.view.ActionBottomBar;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends ActBase<ActivityMainBinding> implements ActionBottomBar.BarListener, TencentLocationListener, AgreementDialog.SureListener {
    private static final String HOME = "HOME";
    private static final String GUAN_JIA = "GUAN_JIA";
    private static final String MY = "MY =";
    /**
     * Fragment tags indexed by bar position (0 HOME, 1 GUAN_JIA, 2 MY). The order must match the
     * setData calls in initView and the creation branches in onBarViewListener.
     */
    private static final String[] TAGS = {HOME, GUAN_JIA, MY};
    private FragmentManager fragmentManager;
    /**
     * Index of the tab currently shown; used to put the bar back when a switch is refused.
     */
    private int position;

    /**
     * Latest location fix, null until the first onLocationChanged; HomeFm reads it to add
     * coordinates to the checklist page.
     */
    public static TencentLocation location;
    /**
     * Service phone from the last getServicePhone response, also posted under Config.PHONE.
     */
    public static String phone;

    @Override
    public int LayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public String CreateTitle() {
        return "主视图";
    }

    @Override
    public void initView() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        getTitleBar().setVisibility(View.GONE);
        bind.actionBar.setBarListener(this);
        // Tabs are registered in this order, so their indices line up with TAGS.
        bind.actionBar.setData(R.mipmap.icon_home_not, R.mipmap.icon_home, "首页", R.color.gray6, R.color.blue368);
        bind.actionBar.setData(R.mipmap.icon_guanjia_not, R.mipmap.icon_guanjia, "健康管家", R.color.gray6, R.color.blue368);
        bind.actionBar.setData(R.mipmap.icon_my_not, R.mipmap.icon_my, "我的", R.color.gray6, R.color.blue368);
        bind.actionBar.start();
        // Logs the saved user into IM at launch when a session exists.
        if (LoginUtils.getInstance(this).getUser().isLogin()) {
            ImUtils.login(this, LoginUtils.getInstance(this).getUser());
        }
//更新
        UpApkDialog.getApk(this, false);
        // When the version codes match, no dialog appears and onSureCallBack runs directly.
        checkVersionCode();


    }

    public void checkVersionCode() {
        // Differing codes show the agreement dialog, which reports acceptance through
        // onSureCallBack because this activity is its SureListener.
        if (VersionUtils.getAppVersionCode(this) != VersionUtils.getVersionCode(this)) {
            AgreementDialog dialog = new AgreementDialog(this, this);
            dialog.show();
        } else {
            onSureCallBack();
        }
    }

    @Override
    public void onBarViewListener(int position) {
        // Tab 1 needs a login: the bar is reset to the previous tab, the login screen opens, and
        // no fragment changes.
        if (!LoginUtils.getInstance(this).getUser().isLogin() && position == 1) {
            bind.actionBar.setOpen(this.position);

            openActivity(LoginWeChatAct.class);
            return;
        }
        this.position = position;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Shows the selected tab's fragment and hides the others. Fragments are looked up by tag,
        // so each is created once and reused, keeping its state and avoiding duplicates when the
        // FragmentManager restores them.
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAGS[i]);
            if (i == this.position) {
                if (fragment == null) {

                    if (this.position == 0) {
                        fragment = new HomeFm();
                    } else if (this.position == 1) {
                        fragment = new GuanJiaFm();
                    } else {
                        fragment = new MyFm();
                    }
                    transaction.add(R.id.fragment, fragment, TAGS[i]);
                }
                // Show and hide trigger onHiddenChanged in the fragments, which HomeFm uses to
                // reload its data.
                transaction.show(fragment);
            } else {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
        // commitAllowingStateLoss avoids the exception commit() throws once state has been saved,
        // at the cost that this switch may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, so the phone number and profile are refreshed after
        // returning from other screens.
        super.onResume();
        getServicePhone();
        getUserInfo(this);
    }

    private void getServicePhone() {
        HttpUtils.get(this, "https://app.clinic.example/yw_api/v1/consumerPhone", null).build()
                .execute(new DataCallBack<String>(this) {
                    @Override
                    public void onResponse(String data, String msg) throws Exception {
                        super.onResponse(data, msg);
                        phone = data;
                        MainActivity.this.getRxManager().post(Config.PHONE, phone);
                    }

                });
    }

    /**
     * Fetches the profile only when logged in. On success it updates the IM profile, saves the
     * bean locally, then posts USER_INFO so listeners such as HomeFm reload from the saved data.
     */
    private void getUserInfo(Context context) {
        if (LoginUtils.getInstance(MainActivity.this).getUser().isLogin()) {
            HttpUtils.get(MainActivity.this, "https://app.clinic.example/yw_api/v1/user/me", null).build()
                    .execute(new DataCallBack<UserInfoBean>(MainActivity.this) {


                        @Override
                        public void onResponse(UserInfoBean data, String msg) throws Exception {
                            super.onResponse(data, msg);
                            HashMap<String, Object> params = new HashMap<String, Object>();
                            // The avatar key is left out when empty so the IM image is not
                            // overwritten with a blank value; the nickname is always sent.
                            if (!TextUtils.isEmpty(data.getAvatar())) {
                                params.put("Tag_Profile_IM_Image", data.getAvatar()); //头像
                            }
                            params.put("Tag_Profile_IM_Nick", data.getNickname()); //昵称
                            TIMFriendshipManager.getInstance().modifySelfProfile(params, new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                    Log.e("==``", "更新个人信息onErrorError code = " + i + ", desc = " + s);
                                }

                                @Override
                                public void onSuccess() {
                                    Log.e("==``", "更新个人信息onSuccess");

                                }
                            });

                            // Saved before the post below, so subscribers that read LoginUtils see
                            // the new data.
                            LoginUtils.setUserInfoBean(context, data);

                            MainActivity.this.getRxManager().post(Config.USER_INFO, data);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id, int code) {
                            super.onError(call, e, id, code);
                            // A 401 means the token is no longer accepted, so the IM session is
                            // logged out as well.
                            if (code == 401) {
                                ImUtils.loginOut(MainActivity.this, null);
                            }
                        }
                    });
        }
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Stores the fix for HomeFm; each callback overwrites the previous one.
        location = tencentLocation;
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void onSureCallBack() {
        // Reached after the agreement is accepted or when the versions match. Once permission is
        // granted, a single location request is made and its result is delivered to
        // onLocationChanged on the main thread.
        new PermissionLocation(this, new PermissionCallback(this) {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                TencentLocationManager.getInstance(activity).requestSingleFreshLocation(null, MainActivity.this, Looper.getMainLooper());
            }
        });
    }
}
