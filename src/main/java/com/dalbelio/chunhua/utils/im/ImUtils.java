/*
 * Wraps the Tencent IM SDK for login, logout and call-signaling messages. Login goes to IM only
 * when the account has a bound phone; otherwise it opens phone login. Each signaling method
 * serializes a CustomMessageData (room, current IM user, status, and 3 for voice or 2 for video)
 * with Gson. It then sends the result as a custom message to the peer's C2C conversation. Invite,
 * no-response, cancel and hang-up go through sendMessage with offline push settings, while accept,
 * reject and busy go through sendOnlineMessage. The static chatLayout, when set, carries every
 * send instead of the conversation.
 */
package com.dalbelio.chunhua.utils.im;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.dalbelio.chunhua.Config;
import com.dalbelio.chunhua.MyApp;
import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.db.user.LoginBean;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.ui.login.LoginPhoneAct;
import com.dalbelio.chunhua.ui.login.LoginWeChatAct;
import com.dalbelio.chunhua.ui.trtc.CustomMessageData;
import com.dalbelio.chunhua.utils.ActivityController;
import com.dalbelio.chunhua.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ImUtils {
    /**
     * Shared by both send methods; while it is non-null, messages go through it and the
     * conversation argument is not used.
     */
    public static ChatLayout chatLayout;

    public static void setChatLayout(ChatLayout chatLayout) {
        ImUtils.chatLayout = chatLayout;
    }

    public static void login(Context context, LoginBean data) {
        // An account without a bound phone never reaches IM login; it is sent to LoginPhoneAct
        // with its token instead.
        if (data.isBinding_phone()) {
            // Applies the user config before login so the settings are in place when the session
            // starts.
            setUserInfo(context);
            // Logs in with the account's user id and the IM signature from the same LoginBean.
            TIMManager.getInstance().login(data.getUser_id(), data.getIm_sign(), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    //错误码code和错误描述desc，可用于定位请求失败原因
                    Log.e("==``", "登陆出错code: " + code +  "----msg:"+desc);
                }

                @Override
                public void onSuccess() {
                    // The user is saved and the login screens are closed only after IM login
                    // succeeds; a failure is just logged and the screens stay open.
                    LoginUtils.getInstance(context).saveUser(data);
                    ActivityController.getInstance().closeAct(LoginPhoneAct.class);
                    ActivityController.getInstance().closeAct(LoginWeChatAct.class);
                    // Local storage is set up only after a successful login, using the same user
                    // id.
                    initStorage(data.getUser_id());
                }
            });
        } else {
            LoginPhoneAct.openAct(context, data.getToken());
        }
    }

    private static void setUserInfo(Context context) {
        // Reuses the SDK's current config when one exists, so only these two settings change.
        TIMUserConfig timUserConfig = TIMManager.getInstance().getUserConfig();
        if (timUserConfig == null) {
            timUserConfig = new TIMUserConfig();
        }

        timUserConfig.disableStorage();
        timUserConfig.enableReadReceipt(true);
        TIMManager.getInstance().setUserConfig(timUserConfig);

    }

    private static void initStorage(String user_id) {
        TIMManager.getInstance().initStorage(user_id, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                Log.d("==``", "初始化本地缓存出错"
                        + "  错误码: " + code
                        + " 错误信息: " + desc);
            }

            @Override
            public void onSuccess() {
                Log.d("==``", "初始化本地缓存成功: ");
            }
        });
    }

    /**
     * Both outcomes clear the local login and finish the given activity, so the app signs out
     * locally even when IM logout fails; only success shows a toast.
     */
    public static void loginOut(Context context, Activity activity) {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                Log.d("==``", "退出登陆出错"
                        + "  错误码: " + code
                        + " 错误信息: " + desc);
                LoginUtils.getInstance(context).loginOut(context);
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onSuccess() {
                ToastUtils.s(context, "退出登录成功");
                LoginUtils.getInstance(context).loginOut(context);
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public static void yaoqing(int roomId, String touser, boolean touvoice) {
        Log.e("==``", touser);
        Gson gson = new Gson();
        // The last constructor argument is 3 when touvoice is true and 2 otherwise.
        CustomMessageData customMessageData = new CustomMessageData(roomId, TIMManager.getInstance().getLoginUser(), Config.VIDEOCALL_REQUESTING, touvoice?3:2);
        String data = gson.toJson(customMessageData);
        Log.e("==``", "data" + data);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        TIMConversation c2c = TIMManager.getInstance().getConversation(TIMConversationType.C2C, touser);
        // The invite goes through sendMessage so it carries push settings, with sound and a
        // description naming the caller.
        sendMessage(c2c, info, touvoice, Config.VIDEOCALL_REQUESTING);
    }

    public static void tongyi(int roomId,String touser,boolean touvoice) {
        Gson gson = new Gson();
        CustomMessageData customMessageData = new CustomMessageData(roomId, TIMManager.getInstance().getLoginUser(), Config.VIDEOCALL_USER_CONNECTING, touvoice?3:2);
        String data = gson.toJson(customMessageData);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        TIMConversation c2c = TIMManager.getInstance().getConversation(TIMConversationType.C2C, touser);
        // Sent online-only with no push settings, unlike the invite.
        sendOnlineMessage(c2c, info);
    }

    public static void jujue(int roomId,String touser,boolean touvoice) {
        Gson gson = new Gson();
        CustomMessageData customMessageData = new CustomMessageData(roomId, TIMManager.getInstance().getLoginUser(), Config.VIDEOCALL_USER_REJECT, touvoice?3:2);
        String data = gson.toJson(customMessageData);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        TIMConversation c2c = TIMManager.getInstance().getConversation(TIMConversationType.C2C, touser);
        sendOnlineMessage(c2c, info);
    }

    public static void noResp(int roomId,String touser,boolean touvoice) {
        Gson gson = new Gson();
        CustomMessageData customMessageData = new CustomMessageData(roomId, TIMManager.getInstance().getLoginUser(), Config.VIDEOCALL_USER_NO_RESP, touvoice?3:2);
        String data = gson.toJson(customMessageData);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        TIMConversation c2c = TIMManager.getInstance().getConversation(TIMConversationType.C2C, touser);
        // Sent with push settings, but setsetting gives this status no description.
        sendMessage(c2c, info, touvoice, Config.VIDEOCALL_USER_NO_RESP);
    }

    public static void sendBusy(int roomId,String touser,boolean touvoice) {
        Gson gson = new Gson();
        CustomMessageData customMessageData = new CustomMessageData(roomId, TIMManager.getInstance().getLoginUser(), Config.VIDEOCALL_USER_ONCALLING, touvoice?3:2);
        String data = gson.toJson(customMessageData);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        TIMConversation c2c = TIMManager.getInstance().getConversation(TIMConversationType.C2C, touser);
        // Busy reply is online-only, like accept and reject.
        sendOnlineMessage(c2c, info);
    }

    public static void quxiao(int roomId,String touser,boolean touvoice){
        Gson gson = new Gson();
        CustomMessageData customMessageData = new CustomMessageData(roomId, TIMManager.getInstance().getLoginUser(), Config.VIDEOCALL_USER_CANCEL, touvoice?3:2);
        String data = gson.toJson(customMessageData);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        TIMConversation c2c = TIMManager.getInstance().getConversation(TIMConversationType.C2C, touser);
        // Cancel gets push enabled with a "取消通话" description.
        sendMessage(c2c, info, touvoice, Config.VIDEOCALL_USER_CANCEL);
    }

    public static void  sendGuaduan(int roomId, String touser, boolean touvoice, long duration) {
        Gson gson = new Gson();
        CustomMessageData customMessageData = new CustomMessageData(roomId, TIMManager.getInstance().getLoginUser(), Config.VIDEOCALL_USER_HANGUP, touvoice?3:2);
        // Only hang-up messages carry a duration; the value is passed through unchanged.
        customMessageData.setDuration(duration);
        String data = gson.toJson(customMessageData);
        Log.e("==``","发送："+data);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        TIMConversation c2c = TIMManager.getInstance().getConversation(TIMConversationType.C2C, touser);
        // For hang-up, setsetting turns offline push off, so the message still goes out but
        // without a push.
        sendMessage(c2c, info, touvoice, Config.VIDEOCALL_USER_HANGUP);
    }


    public static void sendMessage(TIMConversation conversation, MessageInfo message,boolean touvoice,int status) {
        // Marked as sent by this user and already read before sending, so it shows as an own
        // message.
        message.setSelf(true);
        message.setRead(true);

        TIMMessageOfflinePushSettings timMessageOfflinePushSettings = setsetting(touvoice,status);
        // Push settings are attached to the underlying TIMMessage before either send path, so they
        // travel with it whether chatLayout or the conversation sends it.
        message.getTIMMessage().setOfflinePushSettings(timMessageOfflinePushSettings);
        if (chatLayout != null) {
            chatLayout.sendMessage(message, false);
        }else {
            conversation.sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) {
                    Log.e("==``",i+":"+s);
                    // No context is passed in, so the failure toast uses MyApp.context.
                    ToastUtils.s(MyApp.context,"发送失败");
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    Log.e("==``","发送成功");
                }
            });
        }

    }

    /**
     * Builds the push settings for a signaling status. Hang-up turns push off and every other
     * status turns it on, with the iOS sound set only for invites. The Android sound is always the
     * lingsheng raw resource. A description "<nickname>…" is set only for invite, cancel and
     * hang-up, worded by voice or video, so a voice invite from "Li" reads "Li邀请你语音通话".
     */
    private static TIMMessageOfflinePushSettings setsetting(boolean touvoice,int type) {

        TIMMessageOfflinePushSettings timMessageOfflinePushSettings = new TIMMessageOfflinePushSettings();

        if(Config.VIDEOCALL_USER_HANGUP == type){
            timMessageOfflinePushSettings.setEnabled(false);
        }else {
            timMessageOfflinePushSettings.setEnabled(true);
            if (type == Config.VIDEOCALL_REQUESTING) {
                timMessageOfflinePushSettings.getIosSettings().setSound("dd.mp3");
            }
        }
        String uriStr = "android.resource://" +AppUtils.getAppPackageName()+ "/" + R.raw.lingsheng;
        Uri uri = Uri.parse(uriStr);

        timMessageOfflinePushSettings.getAndroidSettings().setSound(uri);

        if (touvoice) {
            if (type == Config.VIDEOCALL_REQUESTING) {
                // Reads the nickname from the stored user info, which must be present at send
                // time.
                timMessageOfflinePushSettings.setDescr(LoginUtils.getUserInfoBean().getNickname() + "邀请你语音通话");
            } else if(type == Config.VIDEOCALL_USER_CANCEL) {
                timMessageOfflinePushSettings.setDescr(LoginUtils.getUserInfoBean().getNickname() + "取消通话");
            }else if(type == Config.VIDEOCALL_USER_HANGUP){
                timMessageOfflinePushSettings.setDescr(LoginUtils.getUserInfoBean().getNickname() + "挂断通话");
            }
        } else {
            if (type == Config.VIDEOCALL_REQUESTING) {
                timMessageOfflinePushSettings.setDescr(LoginUtils.getUserInfoBean().getNickname() + "邀请你视频通话");
            } else if(type == Config.VIDEOCALL_USER_CANCEL){
                timMessageOfflinePushSettings.setDescr(LoginUtils.getUserInfoBean().getNickname() + "取消通话");
            }else if(type == Config.VIDEOCALL_USER_HANGUP){
                timMessageOfflinePushSettings.setDescr(LoginUtils.getUserInfoBean().getNickname() + "挂断通话");
            }
        }

        // The extension payload is the JSON text {"level":15,"task":"TASK15"} encoded as UTF-8
        // bytes.
        JSONObject json = new JSONObject();
        try {
            json.put("level", 15);
            json.put("task", "TASK15");
            timMessageOfflinePushSettings.setExt(json.toString().getBytes("utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return timMessageOfflinePushSettings;
    }


    /**
     * Same routing as sendMessage but without push settings; on failure it logs and toasts the
     * SDK's raw error text.
     */
    public static void sendOnlineMessage(TIMConversation conversation, MessageInfo message) {
        message.setSelf(true);
        message.setRead(true);
        if (chatLayout != null) {
            chatLayout.sendMessage(message, false);
        }else {

            conversation.sendOnlineMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) {
                Log.e("==``:",s);
                    com.blankj.utilcode.util.ToastUtils.showShort(s);
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    Log.e("==``:","发送成功");
                }
            });
        }
    }
}
