// Stand-in for the TRTC SDK's definitions (see TRTCCloud).
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FIT = 1;

    public static class TRTCParams {
        public String userId;
        public String userSig;
        public int roomId;
        public int role;

        /**
         * sdkAppId, privateMapKey and businessInfo are dropped here, whereas the SDK's TRTCParams
         * keeps them in fields.
         */
        public TRTCParams(int sdkAppId, String userId, String userSig, int roomId, String privateMapKey, String businessInfo) {
            this.userId = userId;
            this.userSig = userSig;
            this.roomId = roomId;
        }
    }

    public static class TRTCVolumeInfo {
    }

    public static class TRTCQuality {
    }
}
