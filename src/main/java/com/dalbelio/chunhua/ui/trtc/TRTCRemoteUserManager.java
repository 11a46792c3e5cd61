package com.dalbelio.chunhua.ui.trtc;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

/**
 * The remote users of a room and the views that show them.
 */
public class TRTCRemoteUserManager {
    private TRTCCloud trtcCloud;
    private IView view;
    private final boolean isCustomCapture;
    private String mixUserId;

    public TRTCRemoteUserManager(TRTCCloud trtcCloud, IView view, boolean isCustomCapture) {
        this.trtcCloud = trtcCloud;
        this.view = view;
        this.isCustomCapture = isCustomCapture;
    }

    public void setMixUserId(String userId) {
        mixUserId = userId;
    }

    public void destroy() {
        trtcCloud = null;
        view = null;
    }

    public interface IView {
        TXCloudVideoView getRemoteUserViewById(String userId, int streamType);

        void onRemoteViewStatusUpdate(String userId, boolean isParamChangeEvent);
    }
}
