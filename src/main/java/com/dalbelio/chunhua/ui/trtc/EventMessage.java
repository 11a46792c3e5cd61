package com.dalbelio.chunhua.ui.trtc;

/**
 * A call event posted under "NEMSSAGE": the videoState of the signal (8 for any one-to-one
 * message), and for an accepted call whether it is a voice call.
 */
public class EventMessage {
    private final int code;
    private final boolean isVoice;

    public EventMessage(int code) {
        this(code, false);
    }

    public EventMessage(int code, boolean isVoice) {
        this.code = code;
        this.isVoice = isVoice;
    }

    public int getCode() {
        return code;
    }

    public boolean isVoice() {
        return isVoice;
    }
}
