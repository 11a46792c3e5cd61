/*
 * Keeps one shared instance, built when the class loads, so every getInstance caller reads and
 * changes the same video and audio settings objects.
 */
package com.dalbelio.chunhua.ui.trtc;

/**
 * The audio and video settings of the current call.
 */
public class ConfigHelper {
    private static final ConfigHelper instance = new ConfigHelper();
    private final VideoConfig videoConfig = new VideoConfig();
    private final AudioConfig audioConfig = new AudioConfig();

    public static ConfigHelper getInstance() {
        return instance;
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public AudioConfig getAudioConfig() {
        return audioConfig;
    }
}
