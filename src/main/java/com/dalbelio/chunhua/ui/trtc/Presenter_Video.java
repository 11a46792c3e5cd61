/*
 * Presenter for a one-to-one voice or video call. It checks runtime permissions and fetches the
 * other user's profile. On the caller's side it sends an IM invitation and runs a ringing
 * countdown that gives up after `time` ticks. It then enters a TRTC room as anchor with local
 * audio, plus a local camera preview for video calls. Entering the room stops the ring and the
 * countdown and starts a per-second duration timer that reports to the view. A failed entry, an
 * SDK error or the other user leaving finishes the activity, and dropView releases the ring, both
 * timers and the room. setActivity must run before sendusermessage, because the countdown, toasts
 * and finish() all use that field.
 */
package com.dalbelio.chunhua.ui.trtc;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.dalbelio.chunhua.R;
import com.dalbelio.chunhua.db.user.LoginUtils;
import com.dalbelio.chunhua.ui.base.ActBase;
import com.dalbelio.chunhua.utils.ToastUtils;
import com.dalbelio.chunhua.utils.http.HttpUtils;
import com.dalbelio.chunhua.utils.http.callback.DataCallBack;
import com.dalbelio.chunhua.utils.im.ImUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Presenter_Video extends YstarBasePresenter<Contract_Video.View> implements Contract_Video.Presenter, TRTCCloudManager.IView, TRTCCloudManagerListener, TRTCRemoteUserManager.IView {

    // TRTC SDKAppID placeholder
    private static final int SDK_APP_ID = 0;

    /**
     * Shared SDK instance obtained in enterRoom; exitRoom destroys it through
     * TRTCCloud.destroySharedInstance.
     */
    TRTCCloud mTRTCCloud;

    private TRTCCloudDef.TRTCParams mTRTCParams;
    public TRTCCloudManager mTRTCCloudManager;

    private TRTCRemoteUserManager mTRTCRemoteUserManager;

    private ActBase activity;
    /**
     * Length of the ringing countdown in one-second ticks, passed to setleft. It is static, so
     * every presenter instance reads and changes the same value.
     */
    public static int time = 60;

    MediaPlayer mpMediaPlayer;

    public void setActivity(ActBase activity) {
        this.activity = activity;
    }


    /**
     * Sets the voice-only flag read by exitRoom and stopLocalPreview. The isyuyin argument of
     * enterRoom does not change this field.
     */
    public void setisyuyin(boolean isyuyin) {
        this.isyuyin = isyuyin;
    }

    /**
     * 获取拨打人的用户信息
     */
    @Override
    public void sendusermessage(ActBase activity, int roomId, String touserid, boolean isBoda, boolean isyuyin) {
        // The success path and the error path both continue the call. On error, a fixed name and
        // avatar URL stand in for the profile.
        HttpUtils.get(activity, "https://api.example/yw_api/v1/info/" + touserid, null).build().execute(new DataCallBack<Doctors>(activity) {
            @Override
            public void onResponse(Doctors data, String msg) throws Exception {
                super.onResponse(data, msg);
                mBaseIView.getuserinfosuc(data.getNickname(), data.getAvatar());
                //邀请
                if (isBoda) ImUtils.yaoqing(roomId, touserid, isyuyin);
                // Both sides start the ringtone here, but the countdown's timeout logic acts only
                // when isBoda is true.
                setleft(time, roomId, touserid, isyuyin, isBoda);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mBaseIView.getuserinfosuc("sir", "http://thirdwx.qlogo.cn/mmopen/vi_32/Q1J5htZ6BKEyFHg4MJlMUQFUeUOsXb71oGIia8swTTMGQia3j8ia1YIYEwB8uOFibrIzQuOIQe9OkEMK5dCEMd7Ydg/132");
                if (isBoda) ImUtils.yaoqing(roomId, touserid, isyuyin);
                setleft(time, roomId, touserid, isyuyin, isBoda);

            }
        });
    }

    @Override
    public void stopLocalPreview(ActBase activity) {
        // The activity argument is ignored; the private overload applies the isenter and isyuyin
        // guard.
        stopLocalPreview();
    }

    @Override
    public void enterRoom(ActBase activity, String userId, String userSig, int roomId, TRTCVideoLayoutManager mTRTCVideoLayout, boolean isyuyin1) {
        //  进房参数，必要字段如下（其余字段可参考API文档）：
        // sdkAppId，userId，userSig，roomId，role
        Log.e("==``", "roomid:" + roomId);
        Log.e("==``", "isyuyin:" + isyuyin1);
        // The remaining two string fields are left empty. The anchor role lets this user publish
        // audio and video in the room.
        mTRTCParams = new TRTCCloudDef.TRTCParams(SDK_APP_ID, userId,
                userSig, roomId, "", "");
        mTRTCParams.role = TRTCCloudDef.TRTCRoleAnchor;

        mTRTCCloud = TRTCCloud.sharedInstance(activity);

        // Both listeners are set before initTRTCManager. The room is entered only after both
        // managers exist, so callbacks have a target.
        mTRTCCloudManager = new TRTCCloudManager(mTRTCCloud, mTRTCParams, 0);
        mTRTCCloudManager.setViewListener(this);
        mTRTCCloudManager.setTRTCListener(this);
        mTRTCCloudManager.initTRTCManager(false, true, true);
        mTRTCRemoteUserManager = new TRTCRemoteUserManager(mTRTCCloud, this, false);
        mTRTCRemoteUserManager.setMixUserId(mTRTCParams.userId);
        mTRTCCloudManager.setVideoFillMode(true);
        // Hands off to the three-argument enterRoom, which starts local media and then joins the
        // room.
        enterRoom(activity, mTRTCVideoLayout, isyuyin1);
    }

    /**
     * 权限
     *
     * @param activity 环境
     */
    @Override
    public void quanxian(ActBase activity) {
        // android 6.0 申请运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Collects only the permissions not yet granted.
            List<String> permissions = new ArrayList<>();
            // 读写
            if (ActivityCompat.checkSelfPermission(
                    activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // 摄像头
            if (ActivityCompat.checkSelfPermission(
                    activity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            // 麦克风
            if (ActivityCompat.checkSelfPermission(
                    activity, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            // 读写
            if (ActivityCompat.checkSelfPermission(
                    activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // Only permissions not yet granted are requested, with request code 1000. The user's
            // answer arrives later, in the activity, which goes on from there.
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(activity,
                        permissions.toArray(new String[0]),
                        1000);
                // Reports "not granted yet" to the view and returns early. The request outcome is
                // handled elsewhere.
                mBaseIView.shouquan(false);
                return;
            }
        }
        // Reached when nothing is missing, and on versions before Android 6.0, where no runtime
        // request is made.
        mBaseIView.shouquan(true);
    }

    /**
     * Ensures the "callee may be away" toast appears at most once per presenter.
     */
    boolean ishint = true;
    //判断为语音
    boolean isyuyin = false;
    /**
     * Set true only by a successful onEnterRoom; it gates stopping the local preview.
     */
    boolean isenter = false;

    /**
     * Stops the preview only for an entered video call. The manager null check makes repeated
     * calls skip the teardown after the first.
     */
    public void exitRoom() {
        if (!isyuyin && isenter) {
            stopLocalPreview();
        }
        if (mTRTCCloudManager != null) {
            mTRTCCloudManager.exitRoom();
            mTRTCCloudManager.destroy();
            mTRTCRemoteUserManager.destroy();
            mTRTCCloudManager = null;
            mTRTCRemoteUserManager = null;
            TRTCCloud.destroySharedInstance();
        }
    }


    public void playmedia(ActBase activity) {
        MediaPlayerUtil.getInstance().start(activity, R.raw.lingsheng, true);
    }

    public void stopMedia() {
        MediaPlayerUtil.release();
    }

    public Disposable hintDisposable;

    /**
     * 一分钟后取消接听
     */
    private void setleft(long times, int roomId, String touserid, boolean isyuyin, boolean isBoda) {
        Log.e("==``", "========================");
        playmedia(activity);

        // Emits 0, 1, 2 and so on, first after 1 ms and then every 1000 ms, delivered on the main
        // thread.
        hintDisposable = Observable.interval(1, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (isBoda) {
                            // With times = 60, the tick aLong = 30 gives 60 - 30 = 30 <= 30, so
                            // the toast appears at the halfway point.
                            if (times - aLong <= times / 2 && ishint) {
                                ToastUtils.s(activity, "对方可能不在身边，请稍后再拨打");
                                ishint = false;
                            }
                            // At aLong = 60 the remaining time reaches 0. The timer disposes
                            // itself, sends the no-answer message and closes the call screen.
                            if (times - aLong <= 0) {

                                if (hintDisposable != null && !hintDisposable.isDisposed()) {
                                    hintDisposable.dispose();
                                    hintDisposable = null;
                                }
                                ImUtils.noResp(roomId, touserid, isyuyin);
                                activity.finish();
                            }
                        }
                    }
                });
    }


    public void enterRoom(ActBase activity,
                          TRTCVideoLayoutManager mTRTCVideoLayout, boolean isyuyin) {
        VideoConfig videoConfig = ConfigHelper.getInstance().getVideoConfig();
        AudioConfig audioConfig = ConfigHelper.getInstance().getAudioConfig();

        // A video call starts the camera preview and then audio; a voice call starts audio only
        // and marks video as disabled in the shared config.
        if (!isyuyin) {
            Log.e("==``", "视频");
            startLocalPreview(activity, mTRTCVideoLayout);
            videoConfig.setEnableVideo(true);

            mTRTCCloudManager.startLocalAudio();
            audioConfig.setEnableAudio(true);
        } else {
            Log.e("==``", "语音");
            //语音
            mTRTCCloudManager.startLocalAudio();
            audioConfig.setEnableAudio(true);
            videoConfig.setEnableVideo(false);
        }
        mTRTCCloudManager.enableEarMonitoring(false);
        // The join result arrives asynchronously in onEnterRoom.
        mTRTCCloudManager.enterRoom();
    }


    public Disposable mDisposable;

    /**
     * 获取通话时长
     */
    long data = 0;

    /**
     * Each tick adds one second and passes the view both the formatted text and the raw count, for
     * example 75 after 75 ticks.
     */
    private void getenterRoomTime() {
        mDisposable = Observable.interval(1, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        data = data + 1;
                        String time = TimeUtils.getfriendtime(data);
                        mBaseIView.setEnterRoomTime(time, data);
                    }
                });
    }

    private void startLocalPreview(ActBase activity, TRTCVideoLayoutManager mTRTCVideoLayout) {
        // Guards against a call made before the five-argument enterRoom has built the manager.
        if (mTRTCCloudManager == null) {
            ToastUtils.s(activity, "初始化失败，预览开启失败");
            return;
        }
        // Allocates the view for this user's own id with stream type 0 and binds it as the local
        // preview.
        TXCloudVideoView localVideoView = mTRTCVideoLayout.allocCloudVideoView(mTRTCParams.userId, 0);
        mTRTCCloudManager.setLocalPreviewView(localVideoView);
        mTRTCCloudManager.startLocalPreview();
    }

    private void stopLocalPreview() {
        // Does nothing before room entry or during a voice call.
        if (!isenter || isyuyin) {
            return;
        }
        if (mTRTCCloudManager != null) {
            mTRTCCloudManager.stopLocalPreview();
        }
    }

    @Override
    public void onAudioVolumeEvaluationChange(boolean isShow) {

    }

    @Override
    public void onStartLinkMic() {

    }

    @Override
    public void onMuteLocalVideo(boolean isMute) {

    }

    @Override
    public void onMuteLocalAudio(boolean isMute) {

    }

    @Override
    public void onEnterRoom(long elapsed) {
        // Ringing and the countdown stop on both outcomes, so a late timeout tick cannot close a
        // call that has already been answered.
        releaseHintDisposable();
        stopMedia();
        // A non-negative elapsed value means the join succeeded; a negative value means it failed.
        if (elapsed >= 0) {
            if (mBaseIView != null) mBaseIView.enterRoomSuc(elapsed);
            stopLocalPreview();
            // Starts the duration timer only after a successful entry.
            getenterRoomTime();
            isenter = true;
        } else {
            if (activity != null && !activity.isFinishing()) {
                ToastUtils.s(activity, "加入房间失败");
                activity.finish();
            }
        }
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        // Any SDK error shows its message and code, then closes the call, unless the activity is
        // already finishing.
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, "失败原因: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public void onUserEnter(String userId) {
        Log.e("==``", "onUserEnter" + userId);
    }

    @Override
    public void onUserExit(String userId, int reason) {
        // Any remote user leaving, for any reason, ends the call on this side.
        if (activity != null && !activity.isFinishing()) {
            ToastUtils.s(activity, "对方结束通话");
            activity.finish();
        }
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        Log.e("==``", "远端用户是否存在可播放的辅路画面（一般用于屏幕分享");
        Log.e("==``", "userid" + userId);
        Log.e("==``", "available" + available);
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        Log.e("==``", "远端用户是否存在可播放的主路画面（一般用于摄像头）。" + available);
        Log.e("==``", "userid" + userId);
        Log.e("==``", "id:" + LoginUtils.getInstance(activity).getUser().getUser_id());
        Log.e("==``", "available" + available);
        // Passes the remote user manager and stream type 0 to the view, which handles rendering
        // the remote video.
        if (mBaseIView != null)
            mBaseIView.onUserVideoAvailable(mTRTCRemoteUserManager, 0, userId, available);
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {

    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {

    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {

    }

    @Override
    public void onStatistics(TRTCStatistics statics) {

    }

    @Override
    public void onConnectOtherRoom(String userID, int err, String errMsg) {

    }

    @Override
    public void onDisConnectOtherRoom(int err, String errMsg) {

    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {

    }

    @Override
    public void onAudioEffectFinished(int effectId, int code) {

    }

    @Override
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {

    }

    @Override
    public void onRecvSEIMsg(String userId, byte[] data) {

    }

    @Override
    public TXCloudVideoView getRemoteUserViewById(String userId, int steamType) {
        return null;
    }

    @Override
    public void onRemoteViewStatusUpdate(String userId, boolean isParamChangeEvent) {

    }


    /**
     * Holds the profile returned by the info request; sendusermessage uses only nickname and
     * avatar.
     */
    public class Doctors {

        private String nickname;
        private String avatar;
        private String user_id;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    @Override
    public void dropView() {
        super.dropView();
        // Releases the ring, both timers and then the room. Cancelling the countdown first keeps a
        // pending tick from sending the no-answer message or finishing the activity during
        // teardown.
        stopMedia();
        releaseHintDisposable();
        releaseMDisposable();
        exitRoom();
    }

    private void releaseHintDisposable() {
        //结束拨打倒计时
        if (hintDisposable != null && !hintDisposable.isDisposed()) {
            hintDisposable.dispose();
            hintDisposable = null;
        }
    }

    private void releaseMDisposable() {
        // Uses the same idempotent release pattern for the call duration timer.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
