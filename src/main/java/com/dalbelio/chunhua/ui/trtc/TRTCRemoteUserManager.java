package com.dalbelio.chunhua.ui.trtc;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

/**
 * Shows the remote users' video of a room through the SDK, each in the view the screen gives it.
 */
public class TRTCRemoteUserManager {
    private final TRTCCloud trtcCloud;

    public TRTCRemoteUserManager(TRTCCloud trtcCloud, IView view, boolean isCustomCapture) {
        this.trtcCloud = trtcCloud;
    }

    /** Streams are not mixed in the cloud here, so the mix user is not kept. */
    public void setMixUserId(String userId) {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        trtcCloud.startRemoteView(userId, view);
    }

    public void stopRemoteView(String userId) {
        trtcCloud.stopRemoteView(userId);
    }

    public void destroy() {
        trtcCloud.stopAllRemoteView();
    }

    public interface IView {
        TXCloudVideoView getRemoteUserViewById(String userId, int streamType);

        void onRemoteViewStatusUpdate(String userId, boolean isParamChangeEvent);
    }
}
