/*
 * Holds whether audio is on; it starts enabled and changes only through setEnableAudio.
 */
package com.dalbelio.chunhua.ui.trtc;

public class AudioConfig {
    private boolean enableAudio = true;

    public boolean isEnableAudio() {
        return enableAudio;
    }

    public void setEnableAudio(boolean enableAudio) {
        this.enableAudio = enableAudio;
    }
}
