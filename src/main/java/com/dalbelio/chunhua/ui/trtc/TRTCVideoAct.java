/*
 * Runs one side of a one-to-one call. initView reads the room, peer, role and voice flag from the
 * intent, builds Presenter_Video, sets the buttons for caller or callee, routes call events to
 * onCallEvent and asks for permissions. Only once they are granted does shouquan call the
 * presenter's sendusermessage. The room is entered when the callee accepts, or when the caller
 * receives the connecting event. enterRoomSuc then marks the call as live, and setEnterRoomTime
 * keeps the elapsed seconds that a hang-up reports.
 */
package com.dalbelio.chunhua.ui.trtc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dalbelio.chunhua.Config;
import com.dalbelio.chunhua.MyApp;
import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.databinding.ActivityTrtcvideoBinding;
import com.dalbelio.chunhua.db.user.LoginBean;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.ui.base.ActBase;
import com.dalbelio.chunhua.utils.GlideUtils;
import com.dalbelio.chunhua.utils.ToastUtils;
import com.dalbelio.chunhua.utils.im.ImUtils;

import io.reactivex.functions.Consumer;

/**
 * The call screen. The caller rings the peer until it answers, refuses or 60 s pass; the callee
 * accepts or rejects. Both then talk in the TRTC room until one hangs up. The peer's answers
 * arrive as "NEMSSAGE" events from MyApp.
 */
public class TRTCVideoAct extends ActBase<ActivityTrtcvideoBinding> implements Contract_Video.View {
    private static final String IS_CALLER = "IS_CALLER";
    private Presenter_Video presenter;
    private int roomId;
    private String peerId;
    private boolean isCaller;
    private boolean isVoice;
    /**
     * False until enterRoomSuc. It decides whether hang-up sends a hang-up with the duration or a
     * cancel, and stops the caller from entering again once the room is joined.
     */
    private boolean inCall;
    /**
     * Seconds of talk, updated by setEnterRoomTime and sent with the hang-up signal.
     */
    private long duration;

    public static void enter(Context context, int roomId, boolean isCaller, String peerId, boolean isVoice) {
        Intent intent = new Intent(context, TRTCVideoAct.class);
        intent.putExtra(Config.KEY_ROOM_ID, roomId);
        intent.putExtra(Config.KEY_USER_ID, peerId);
        intent.putExtra(IS_CALLER, isCaller);
        intent.putExtra(Config.ISyuyin, isVoice);
        // Starting an activity from a context that is not an activity requires a new task; without
        // the flag, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_trtcvideo;
    }

    @Override
    public String CreateTitle() {
        return "通话";
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        bind.setAct(this);
        getTitleBar().setVisibility(View.GONE);
        // Marks a call as open from here until onDestroy clears it.
        MyApp.setIscalling(true);
        // 0 when the intent carries no room id.
        roomId = getIntent().getIntExtra(Config.KEY_ROOM_ID, 0);
        peerId = getIntent().getStringExtra(Config.KEY_USER_ID);
        isCaller = getIntent().getBooleanExtra(IS_CALLER, false);
        isVoice = getIntent().getBooleanExtra(Config.ISyuyin, false);
        presenter = new Presenter_Video();
        presenter.takeView(this);
        presenter.setActivity(this);
        presenter.setisyuyin(isVoice);
        // The caller sees only the cancel button; the callee sees reject and accept, and gets a
        // hang-up button only once it enters the room.
        bind.hangUp.setVisibility(isCaller ? View.VISIBLE : View.GONE);
        bind.hangUp.setText(isCaller ? "取消" : "挂断");
        bind.reject.setVisibility(isCaller ? View.GONE : View.VISIBLE);
        bind.accept.setVisibility(isCaller ? View.GONE : View.VISIBLE);
        bind.time.setText(isCaller ? "正在等待对方接受邀请" : (isVoice ? "邀请你语音通话" : "邀请你视频通话"));
        // Every call signal from the peer is routed to onCallEvent for as long as this screen
        // subscribes.
        getRxManager().add(Config.NEMSSAGE, (Consumer<EventMessage>) this::onCallEvent);
        // The permission answer arrives in onRequestPermissionsResult, and shouquan continues the
        // call from there.
        presenter.quanxian(this);
    }

    /**
     * Only the caller reacts to CONNECTING, because the callee enters from its own accept. Each
     * ending signal closes the screen on whichever side receives it, and any other code is
     * ignored.
     */
    private void onCallEvent(EventMessage event) {
        switch (event.getCode()) {
            case Config.VIDEOCALL_USER_CONNECTING:
                if (isCaller && !inCall) {
                    enterRoom();
                }
                break;
            case Config.VIDEOCALL_USER_CANCEL:
            case Config.VIDEOCALL_USER_REJECT:
            case Config.VIDEOCALL_USER_NO_RESP:
            case Config.VIDEOCALL_USER_HANGUP:
            case Config.VIDEOCALL_USER_ONCALLING:
                closeActivity();
                break;
        }
    }

    private void enterRoom() {
        // The logged-in user's id and IM signature serve as the room credentials.
        LoginBean user = LoginUtils.getInstance(this).getUser();
        presenter.enterRoom(this, user.getUser_id(), user.getIm_sign(), roomId, bind.videoLayout, isVoice);
        // Whichever side enters, the screen is left with a single hang-up button.
        bind.reject.setVisibility(View.GONE);
        bind.accept.setVisibility(View.GONE);
        bind.hangUp.setVisibility(View.VISIBLE);
        bind.hangUp.setText("挂断");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hang_up:
                // Before the room is joined the button cancels the invite. After that it hangs up
                // and reports the duration, e.g. 95 s, which the timer showed as 01:35.
                if (inCall) {
                    ImUtils.sendGuaduan(roomId, peerId, isVoice, duration);
                } else {
                    ImUtils.quxiao(roomId, peerId, isVoice);
                }
                closeActivity();
                break;
            case R.id.reject:
                ImUtils.jujue(roomId, peerId, isVoice);
                closeActivity();
                break;
            case R.id.accept:
                // Sends the acceptance, then joins the room from this side without waiting for a
                // reply.
                ImUtils.tongyi(roomId, peerId, isVoice);
                enterRoom();
                break;
        }
    }

    @Override
    public void getuserinfosuc(String nickname, String avatar) {
        bind.name.setText(nickname);
        GlideUtils.show(this, avatar, bind.headImg, R.mipmap.icon_guanjia_head);
    }

    @Override
    public void shouquan(boolean granted) {
        // On refusal the screen only shows a toast and stays open; no signal is sent.
        if (!granted) {
            ToastUtils.s(this, "请允许相机和麦克风权限");
        } else {
            presenter.sendusermessage(this, roomId, peerId, isCaller, isVoice);
        }
    }

    /** The answer to quanxian's request: the call goes on once the camera and microphone are allowed. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request with code 1000 counts, and the result is read from the current camera
        // and microphone grants rather than from grantResults.
        if (requestCode == 1000) {
            shouquan(ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    public void enterRoomSuc(long elapsed) {
        inCall = true;
        // Resets the timer text to 00:00 as the call goes live.
        bind.time.setText(TimeUtils.getfriendtime(0));
        // The avatar stays visible only in a voice call; in a video call the remote picture takes
        // its place.
        bind.headImg.setVisibility(isVoice ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnterRoomTime(String time, long seconds) {
        duration = seconds;
        bind.time.setText(time);
    }

    @Override
    public void onUserVideoAvailable(TRTCRemoteUserManager manager, int streamType, String userId, boolean available) {
        if (available) {
            // Gives the peer's stream a view from the layout, full screen if it is the first, and
            // draws into it. When the stream goes away, drawing is stopped before the view is
            // removed.
            manager.startRemoteView(userId, bind.videoLayout.allocCloudVideoView(userId, streamType));
        } else {
            manager.stopRemoteView(userId);
            bind.videoLayout.recycleCloudVideoView(userId, streamType);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the presenter's reference to this screen so it no longer calls back into it.
        presenter.dropView();
        MyApp.setIscalling(false);
        super.onDestroy();
    }
}
