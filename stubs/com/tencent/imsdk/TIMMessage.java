// Stand-in for the IM SDK's message (see TIMManager): its elements, sender and conversation.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String sender = "";
    private TIMConversation conversation;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i < elements.size() ? elements.get(i) : null;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    /** Sent by the user logged in now. */
    public boolean isSelf() {
        return sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** No device push here, so the settings are not kept. */
    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
    }
}
