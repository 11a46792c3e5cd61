package com.dalbelio.chunhua.ui.trtc;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

/**
 * The remote users of a room and the views that show them. The TRTC stand-in brings no remote
 * streams, so there is nothing to keep yet.
 */
public class TRTCRemoteUserManager {

    public TRTCRemoteUserManager(TRTCCloud trtcCloud, IView view, boolean isCustomCapture) {
    }

    public void setMixUserId(String userId) {
    }

    public void destroy() {
    }

    public interface IView {
        TXCloudVideoView getRemoteUserViewById(String userId, int streamType);

        void onRemoteViewStatusUpdate(String userId, boolean isParamChangeEvent);
    }
}
