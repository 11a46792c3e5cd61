/*
 * Holds one flag, whether video is on, which starts true until it is set otherwise.
 */
package com.dalbelio.chunhua.ui.trtc;

public class VideoConfig {
    private boolean enableVideo = true;

    public boolean isEnableVideo() {
        return enableVideo;
    }

    public void setEnableVideo(boolean enableVideo) {
        this.enableVideo = enableVideo;
    }
}
