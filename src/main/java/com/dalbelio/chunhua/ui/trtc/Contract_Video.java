package com.dalbelio.chunhua.ui.trtc;

import com.dalbelio.chunhua.ui.base.ActBase;

/**
 * What the call screen and its presenter call on each other.
 */
public class Contract_Video {

    public interface View {
        void getuserinfosuc(String nickname, String avatar);

        /** Whether the camera, microphone and storage permissions are granted. */
        void shouquan(boolean granted);

        void enterRoomSuc(long elapsed);

        void setEnterRoomTime(String time, long seconds);

        void onUserVideoAvailable(TRTCRemoteUserManager manager, int streamType, String userId, boolean available);
    }

    public interface Presenter {
        void sendusermessage(ActBase activity, int roomId, String touserid, boolean isBoda, boolean isyuyin);

        void stopLocalPreview(ActBase activity);

        void enterRoom(ActBase activity, String userId, String userSig, int roomId, TRTCVideoLayoutManager layout, boolean isyuyin);

        void quanxian(ActBase activity);
    }
}
