// Stand-in for the IM SDK's TIMManager (the served SDK is JNI over phone-only native code and needs
// the vendor's cloud). An in-process IM: it logs one user in and out, keeps the conversations and
// routes each message to its receiver; messages for the logged-in user reach the message listeners.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMUserStatusListener userStatusListener;
    private TIMUserConfig userConfig;
    private String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError(6017, "invalid identifier or userSig");
            return;
        }
        if (!identifier.equals(loginUser)) {
            conversations.clear();
        }
        loginUser = identifier;
        callBack.onSuccess();
    }

    public void logout(TIMCallBack callBack) {
        if (loginUser == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        loginUser = null;
        conversations.clear();
        callBack.onSuccess();
    }

    /** The user logged in now, or "" when none is. */
    public String getLoginUser() {
        return loginUser == null ? "" : loginUser;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(TIMUserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public void initStorage(String identifier, TIMCallBack callBack) {
        if (identifier == null || !identifier.equals(loginUser)) {
            callBack.onError(6013, "not logged in as " + identifier);
        } else {
            callBack.onSuccess();
        }
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        TIMConversation conversation = conversations.get(type + "/" + peer);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(type + "/" + peer, conversation);
        }
        return conversation;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    /**
     * The router: hands a message from its sender to the receiver. A message for the logged-in
     * user is kept in the conversation with the sender and passed to the message listeners; the
     * peer's side (a doctor) sends through here too.
     */
    public void deliver(TIMMessage message, String receiver) {
        deliver(Collections.singletonList(message), receiver);
    }

    /** Messages that arrive together reach the listeners as one batch. */
    public void deliver(List<TIMMessage> batch, String receiver) {
        if (loginUser == null || !loginUser.equals(receiver)) {
            return;
        }
        List<TIMMessage> messages = new ArrayList<>();
        for (TIMMessage message : batch) {
            TIMConversation conversation = getConversation(TIMConversationType.C2C, message.getSender());
            message.setConversation(conversation);
            conversation.add(message);
            messages.add(message);
        }
        for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
            if (listener.onNewMessages(messages)) {
                break;
            }
        }
    }

    /** The server ends this session because the account logged in on another device. */
    public void forceOffline() {
        loginUser = null;
        conversations.clear();
        if (userStatusListener != null) {
            userStatusListener.onForceOffline();
        }
    }
}
