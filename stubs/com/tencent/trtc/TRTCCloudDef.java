// Stand-in for the TRTC SDK's definitions (see TRTCCloud).
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0;
    public static final int TRTC_VIDEO_RENDER_MODE_FIT = 1;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public String privateMapKey;
        public String businessInfo;
        public int role;

        public TRTCParams(int sdkAppId, String userId, String userSig, int roomId, String privateMapKey, String businessInfo) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
            this.roomId = roomId;
            this.privateMapKey = privateMapKey;
            this.businessInfo = businessInfo;
        }
    }

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }

    public static class TRTCQuality {
        public String userId;
        public int quality;
    }
}
