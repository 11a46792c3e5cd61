package com.dalbelio.chunhua.ui.trtc;

/**
 * The JSON of a call signal sent as a custom IM message. videoState: 0 invite, 1 cancel,
 * 2 reject, 3 no answer, 4 accept, 5 hang up, 6 busy; version: 3 voice, 2 video; duration in
 * seconds, on a hang-up only.
 */
public class CustomMessageData {
    private int roomID;
    private String requestUser;
    private int videoState;
    private int version;
    private long duration;

    public CustomMessageData() {
    }

    public CustomMessageData(int roomID, String requestUser, int videoState, int version) {
        this.roomID = roomID;
        this.requestUser = requestUser;
        this.videoState = videoState;
        this.version = version;
    }

    public int getRoomID() {
        return roomID;
    }

    public String getRequestUser() {
        return requestUser;
    }

    public int getVideoState() {
        return videoState;
    }

    public int getVersion() {
        return version;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
