/*
 * Wraps one TRTCCloud for a single room, keeping the enter parameters and scene given at
 * construction. initTRTCManager installs an SDK listener that forwards six room events (enter,
 * error, user enter and exit, video and audio availability) to whichever TRTCCloudManagerListener
 * is set when each event arrives. The caller gives the preview view before startLocalPreview, and
 * calls exitRoom and then destroy to stop audio, leave the room and detach both listeners.
 */
package com.dalbelio.chunhua.ui.trtc;

import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

/**
 * Drives one room of the TRTC SDK: local audio and preview, entering and leaving, and passes the
 * room events on to its TRTCCloudManagerListener.
 */
public class TRTCCloudManager {
    private final TRTCCloud trtcCloud;
    private final TRTCCloudDef.TRTCParams params;
    private final int appScene;
    /**
     * Read by the SDK callbacks at each event, so it may be set before or after initTRTCManager;
     * while it is null, events are dropped.
     */
    private TRTCCloudManagerListener listener;
    private TXCloudVideoView localPreviewView;

    public TRTCCloudManager(TRTCCloud trtcCloud, TRTCCloudDef.TRTCParams params, int appScene) {
        this.trtcCloud = trtcCloud;
        this.params = params;
        this.appScene = appScene;
    }

    public void setViewListener(IView viewListener) {
    }

    public void setTRTCListener(TRTCCloudManagerListener listener) {
        this.listener = listener;
    }

    public void initTRTCManager(boolean isCustomCapture, boolean receivedAudio, boolean receivedVideo) {
        // Each callback checks listener first, since destroy sets it to null.
        trtcCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                if (listener != null) listener.onEnterRoom(result);
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                if (listener != null) listener.onError(errCode, errMsg, extraInfo);
            }

            @Override
            public void onUserEnter(String userId) {
                if (listener != null) listener.onUserEnter(userId);
            }

            @Override
            public void onUserExit(String userId, int reason) {
                if (listener != null) listener.onUserExit(userId, reason);
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                if (listener != null) listener.onUserVideoAvailable(userId, available);
            }

            @Override
            public void onUserAudioAvailable(String userId, boolean available) {
                if (listener != null) listener.onUserAudioAvailable(userId, available);
            }
        });
    }

    public void setVideoFillMode(boolean fill) {
        // true crops the local picture to fill its view; false fits the whole picture inside the
        // view.
        trtcCloud.setLocalViewFillMode(fill ? TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL : TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
    }

    public void enableEarMonitoring(boolean enable) {
        trtcCloud.enableAudioEarMonitoring(enable);
    }

    public void startLocalAudio() {
        trtcCloud.startLocalAudio();
    }

    public void setLocalPreviewView(TXCloudVideoView view) {
        localPreviewView = view;
    }

    public void startLocalPreview() {
        // true selects the front camera; the view comes from setLocalPreviewView and is null if
        // that was not called first.
        trtcCloud.startLocalPreview(true, localPreviewView);
    }

    public void stopLocalPreview() {
        trtcCloud.stopLocalPreview();
    }

    public void enterRoom() {
        trtcCloud.enterRoom(params, appScene);
    }

    public void exitRoom() {
        // Stops microphone capture, then leaves the room; the camera preview is stopped separately
        // through stopLocalPreview.
        trtcCloud.stopLocalAudio();
        trtcCloud.exitRoom();
    }

    public void destroy() {
        // Clears the SDK listener as well as the forwarding target, so no event reaches the screen
        // after this.
        trtcCloud.setListener(null);
        listener = null;
    }

    public interface IView {
        void onAudioVolumeEvaluationChange(boolean isShow);

        void onStartLinkMic();

        void onMuteLocalVideo(boolean isMute);

        void onMuteLocalAudio(boolean isMute);
    }
}
