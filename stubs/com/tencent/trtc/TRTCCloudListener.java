// Stand-in for the TRTC SDK's listener (see TRTCCloud).
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }
}
