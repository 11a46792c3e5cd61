/*
 * Application object that tracks the most recently resumed activity and sets up TUIKit with a
 * fixed SDK app ID. It also installs an IM listener that turns incoming one-to-one messages into
 * app events. Messages with a custom first element are parsed with Gson into CustomMessageData.
 * Their videoState picks the call action: a busy reply, opening TRTCVideoAct, or a toast plus an
 * EventMessage posted on the shared RxManager under Config.NEMSSAGE. Other one-to-one messages
 * post HomeFm.NEW_MESSAGE unless a ConversationAct is among ActivityController's activities. The
 * static iscalling flag is read before a call screen opens, and this class never sets it itself.
 */
package com.dalbelio.chunhua;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.dalbelio.chunhua.ui.conversation.ConversationAct;
import com.dalbelio.chunhua.ui.main.HomeFm;
import com.dalbelio.chunhua.ui.trtc.CustomMessageData;
import com.dalbelio.chunhua.ui.trtc.EventMessage;
import com.dalbelio.chunhua.ui.trtc.TRTCVideoAct;
import com.dalbelio.chunhua.utils.ActivityController;
import com.dalbelio.chunhua.utils.ToastUtils;
import com.dalbelio.chunhua.utils.im.ImUtils;
import com.dalbelio.chunhua.utils.rx.RxManager;
import com.google.gson.Gson;
import com.tencent.bugly.Bugly;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;

public class MyApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Assigned to the application in onCreate and null before that; getActivity falls back to it,
     * and the force-offline handler uses it.
     */
    public static Context context;
    /**
     * Passed both to TIMSdkConfig and to TUIKit.init, so the two always use the same app ID.
     */
    public static final int SDKAPPID = 1400368473;


    /**
     * While true, an incoming call request is answered with ImUtils.sendBusy instead of opening a
     * call screen; writes come through setIscalling.
     */
    public static boolean iscalling = false;


    private static Activity activity;

    /**
     * Returns the activity last passed to onActivityResumed, or the application before any has
     * resumed. Nothing else in this class resets the field, so it can be an activity that has
     * since paused or finished.
     */
    public static Context getActivity() {
        if (activity == null) {
            return context;
        }
        return activity;
    }


    public static boolean isIscalling() {
        return iscalling;
    }

    public static void setIscalling(boolean iscalling) {
        MyApp.iscalling = iscalling;
    }


    /**
     * Created on first use and then kept, so every post made by the IM listener goes through the
     * same RxManager instance.
     */
    private RxManager rxManager;

    public RxManager getRxManager() {
        if (rxManager == null) {
            rxManager = new RxManager();
        }
        return rxManager;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any SDK setup, so static callers of getActivity already get the application
        // even if no activity has resumed yet.
        context = this;
        // Without this registration onActivityResumed never runs and getActivity keeps returning
        // the application.
        registerActivityLifecycleCallbacks(this);


        // The SDK, face and general configs must all be filled in before TUIKit.init receives the
        // configs object.
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new TIMSdkConfig(SDKAPPID)); // 初始化 SDK 配置
        configs.setCustomFaceConfig(new CustomFaceConfig()); // 表情配置，有默认配置，无需更改
        configs.setGeneralConfig(new GeneralConfig()); // 通用配置，有默认配置，无需更改
        TUIKit.init(this, SDKAPPID, configs);
        //bugly
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        IMEventListener imEventListener = new IMEventListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                // The label lets the ActivityController scan further down skip straight to the
                // next message.
                messages:
                for (TIMMessage msg : msgs) {
                    // Only C2C conversations are handled; messages of any other conversation type
                    // are ignored.
                    TIMConversationType type = msg.getConversation().getType();
                    if (type == TIMConversationType.C2C) { //单聊消息

                        // Posted for every one-to-one message before its content is looked at,
                        // including custom call-signalling messages.
                        getRxManager().post(Config.NEMSSAGE, new EventMessage(Config.NEWMESSAGE));


                        // Only element 0 is inspected; any later elements of the message are not
                        // read.
                        if (msg.getElement(0) instanceof TIMCustomElem) {
                            TIMCustomElem elem = (TIMCustomElem) msg.getElement(0);
                            //获取自定义消息内容
                            CustomMessageData data = null;
                            // A parse failure is logged and leaves data null, which the check
                            // below turns into a skip of this message.
                            try {
                                Log.e("==``", new String(elem.getData()));
                                data = new Gson().fromJson(new String(elem.getData()), CustomMessageData.class);
                            } catch (Exception e) {
                                Log.e("==``", e.toString());
                            }
                            if (data == null) {
                                continue;
                            }
                            Log.e("==``", new Gson().toJson(data));
                            //自定义消息业务逻辑
                            if (data.getVideoState() == Config.VIDEOCALL_REQUESTING) {

                                // Version 3 marks a voice call: it is forwarded to sendBusy and,
                                // below, selects the voice variant of TRTCVideoAct.
                                if (MyApp.isIscalling()) {
                                    ImUtils.sendBusy(data.getRoomID(), msg.getSender(), data.getVersion() == 3);
                                } else {
                                    if (data.getVersion() == 3) {
                                        Log.e("==``", "拨打语音");
                                        // 语音邀请
                                        TRTCVideoAct.enter(getActivity(), data.getRoomID(),
                                                false, data.getRequestUser(), true);
                                    } else {
                                        // 视频邀请
                                        TRTCVideoAct.enter(getActivity(), data.getRoomID(),
                                                false, data.getRequestUser(), false);
                                    }
                                }


                            } else if (data.getVideoState() == Config.VIDEOCALL_USER_CANCEL) { //对方取消
                                // The toast is shown only for messages from the other side, but
                                // the cancel event is posted either way.
                                if (!msg.isSelf()) {
                                    ToastUtils.s(getActivity(), "对方取消");
                                }

                                getRxManager().post(Config.NEMSSAGE, new EventMessage(Config.VIDEOCALL_USER_CANCEL));


                            } else if (data.getVideoState() == Config.VIDEOCALL_USER_REJECT) {  //对方拒绝

                                if (!msg.isSelf()) {
                                    ToastUtils.s(getActivity(), "对方拒绝");
                                }

                                getRxManager().post(Config.NEMSSAGE, new EventMessage(Config.VIDEOCALL_USER_REJECT));

                            } else if (data.getVideoState() == Config.VIDEOCALL_USER_NO_RESP) { //对方未响应

                                if (!msg.isSelf()) {
                                    ToastUtils.s(getActivity(), "对方未响应");
                                }
                                getRxManager().post(Config.NEMSSAGE, new EventMessage(Config.VIDEOCALL_USER_NO_RESP));

                            } else if (data.getVideoState() == Config.VIDEOCALL_USER_CONNECTING) {//用户同意并进行连接
                                Log.e("==``", "用户同意并进行连接");
                                // The boolean tells subscribers whether the accepted call is the
                                // version 3 (voice) kind.
                                getRxManager().post(Config.NEMSSAGE, new EventMessage(Config.VIDEOCALL_USER_CONNECTING, data.getVersion() == 3));

                            } else if (data.getVideoState() == Config.VIDEOCALL_USER_HANGUP) {
                                getRxManager().post(Config.NEMSSAGE, new EventMessage(Config.VIDEOCALL_USER_HANGUP));
                            } else if (data.getVideoState() == Config.VIDEOCALL_USER_ONCALLING) { //对方正在通话中
                                // Unlike the cancel, reject and no-response cases, this toast is
                                // shown without checking isSelf.
                                ToastUtils.s(getActivity(), "对方正在通话中");
                                getRxManager().post(Config.NEMSSAGE, new EventMessage(Config.VIDEOCALL_USER_ONCALLING));

                            }

                        } else {

                            // While a chat screen is open it shows the message, and Home is not marked.
                            for (int n = 0; n < ActivityController.getInstance().getActivities().size(); n++) {
                                // This is an exact class match, so a subclass of ConversationAct
                                // would not suppress the Home notification.
                                if (ActivityController.getInstance().getActivities().get(n).getClass() == ConversationAct.class) {
                                    continue messages;
                                }
                            }
                            getRxManager().post(HomeFm.NEW_MESSAGE, true);

                        }
                    }
                }
            }

            @Override
            public void onForceOffline() {
                // Logs out with the application context rather than getActivity, then tells the
                // user.
                super.onForceOffline();
                // 当其它终端登录时，执行数据清理工作
                ImUtils.loginOut(context, null);
                ToastUtils.s(context, "账号已在其他地方登陆");
            }
        };

        TUIKit.addIMEventListener(imEventListener);

    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This is the only place the field changes; pause and destroy leave the last resumed
        // activity in place.
        MyApp.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
