// Stand-in for the TRTC SDK (native, camera, microphone and a media server, none of which can
// run here): it keeps the rooms of this process, with what each member sends and which view shows
// which remote user, and reports entering and leaving a room and the other members' comings,
// goings and streams to the listeners. No media flows.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class TRTCCloud {
    private static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;
    private static final Map<Integer, List<TRTCCloud>> rooms = new HashMap<>();
    private static TRTCCloud instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private TXCloudVideoView previewView;
    private boolean sendingAudio;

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

    /**
     * Reports onEnterRoom with the milliseconds taken, or onError and a negative code for bad
     * parameters. The members already in the room and this one then hear of each other.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        boolean valid = params.userId != null && !params.userId.isEmpty() && params.userSig != null && !params.userSig.isEmpty();
        leaveRoom();
        post(this, listener -> {
            if (!valid) listener.onError(ERR_ENTER_ROOM_PARAM_NULL, "invalid room parameters", null);
            listener.onEnterRoom(valid ? SystemClock.elapsedRealtime() - start : ERR_ENTER_ROOM_PARAM_NULL);
        });
        if (!valid) return;
        this.params = params;
        List<TRTCCloud> room = rooms.computeIfAbsent(params.roomId, id -> new ArrayList<>());
        for (TRTCCloud member : room) {
            announce(member, this, true);
            announce(this, member, true);
        }
        room.add(this);
    }

    public void exitRoom() {
        boolean wasIn = params != null;
        leaveRoom();
        if (wasIn) post(this, listener -> listener.onExitRoom(0));
    }

    public boolean isInRoom() {
        return params != null;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        if (previewView == null) tellRoom((listener, me) -> listener.onUserVideoAvailable(me, true));
        previewView = view;
    }

    public void stopLocalPreview() {
        if (previewView != null) tellRoom((listener, me) -> listener.onUserVideoAvailable(me, false));
        previewView = null;
    }

    public boolean isPreviewing() {
        return previewView != null;
    }

    public void startLocalAudio() {
        if (!sendingAudio) tellRoom((listener, me) -> listener.onUserAudioAvailable(me, true));
        sendingAudio = true;
    }

    public void stopLocalAudio() {
        if (sendingAudio) tellRoom((listener, me) -> listener.onUserAudioAvailable(me, false));
        sendingAudio = false;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    public void stopAllRemoteView() {
        remoteViews.clear();
    }

    /** The view that shows this remote user's video, or null. */
    public TXCloudVideoView getRemoteView(String userId) {
        return remoteViews.get(userId);
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void enableAudioEarMonitoring(boolean enable) {
    }

    private void leaveRoom() {
        if (params == null) return;
        List<TRTCCloud> room = rooms.get(params.roomId);
        room.remove(this);
        for (TRTCCloud member : room) {
            announce(member, this, false);
        }
        remoteViews.clear();
        params = null;
    }

    /** Tells the listener of one member that another entered or left, with what it sends. */
    private static void announce(TRTCCloud to, TRTCCloud member, boolean entered) {
        String userId = member.params.userId;
        boolean video = member.previewView != null;
        boolean audio = member.sendingAudio;
        post(to, listener -> {
            if (entered) listener.onUserEnter(userId);
            if (video) listener.onUserVideoAvailable(userId, entered);
            if (audio) listener.onUserAudioAvailable(userId, entered);
            if (!entered) listener.onUserExit(userId, 0);
        });
    }

    /** Tells the room's other members of a change in what this one sends. */
    private void tellRoom(BiConsumer<TRTCCloudListener, String> event) {
        if (params == null) return;
        String me = params.userId;
        for (TRTCCloud member : rooms.get(params.roomId)) {
            if (member != this) post(member, listener -> event.accept(listener, me));
        }
    }

    private static void post(TRTCCloud to, Consumer<TRTCCloudListener> event) {
        to.handler.post(() -> {
            if (to.listener != null) event.accept(to.listener);
        });
    }
}
