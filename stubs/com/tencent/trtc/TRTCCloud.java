// Stand-in for the TRTC SDK (native, camera, microphone and a media server, none of which can
// run here): it keeps the room state and reports entering and leaving a room to its listener.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    private static TRTCCloud instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private TXCloudVideoView previewView;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** Reports onEnterRoom with the milliseconds taken, or a negative code for bad parameters. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        boolean valid = params.userId != null && !params.userId.isEmpty() && params.userSig != null && !params.userSig.isEmpty();
        this.params = valid ? params : null;
        handler.post(() -> {
            if (listener != null) listener.onEnterRoom(valid ? SystemClock.elapsedRealtime() - start : -3316);
        });
    }

    public void exitRoom() {
        boolean wasIn = params != null;
        params = null;
        handler.post(() -> {
            if (listener != null && wasIn) listener.onExitRoom(0);
        });
    }

    public boolean isInRoom() {
        return params != null;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        previewView = view;
    }

    public void stopLocalPreview() {
        previewView = null;
    }

    public boolean isPreviewing() {
        return previewView != null;
    }

    public void startLocalAudio() {
    }

    public void stopLocalAudio() {
    }
}
