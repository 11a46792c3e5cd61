// Stand-in for the IM SDK's conversation (see TIMManager): keeps its messages and sends through
// the in-process router.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        String sender = TIMManager.getInstance().getLoginUser();
        if (sender.isEmpty()) {
            callBack.onError(6014, "not logged in");
            return;
        }
        message.setSender(sender);
        message.setConversation(this);
        add(message);
        callBack.onSuccess(message);
        TIMManager.getInstance().deliver(message, peer);
    }

    /** Delivered only to a peer that is online; the in-process router has no offline store. */
    public void sendOnlineMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        sendMessage(message, callBack);
    }

    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public List<TIMMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    void add(TIMMessage message) {
        messages.add(message);
    }
}
