/*
 * Receives the room events of TRTCCloudManager. Of its sixteen methods, the manager's SDK listener
 * calls only onEnterRoom, onError, onUserEnter, onUserExit, onUserVideoAvailable and
 * onUserAudioAvailable, so an implementer must still provide the others even though the manager
 * never calls them.
 */
package com.dalbelio.chunhua.ui.trtc;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;

/**
 * The room events TRTCCloudManager passes on.
 */
public interface TRTCCloudManagerListener {
    /**
     * elapsed is the SDK's onEnterRoom result passed on unchanged: a positive time in milliseconds
     * on success, a negative error code on failure.
     */
    void onEnterRoom(long elapsed);

    void onError(int errCode, String errMsg, Bundle extraInfo);

    void onUserEnter(String userId);

    /**
     * reason is the SDK's exit reason, forwarded unchanged.
     */
    void onUserExit(String userId, int reason);

    void onUserSubStreamAvailable(String userId, boolean available);

    void onUserVideoAvailable(String userId, boolean available);

    void onFirstVideoFrame(String userId, int streamType, int width, int height);

    void onUserAudioAvailable(String userId, boolean available);

    void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume);

    void onStatistics(TRTCStatistics statics);

    void onConnectOtherRoom(String userID, int err, String errMsg);

    void onDisConnectOtherRoom(int err, String errMsg);

    void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);

    void onAudioEffectFinished(int effectId, int code);

    void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message);

    void onRecvSEIMsg(String userId, byte[] data);
}
