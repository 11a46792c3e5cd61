// Stand-in for the chat UI kit's one-to-one chat manager (see TUIKit): the open conversation.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class C2CChatManagerKit {
    private ChatInfo currentChatInfo;

    public ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    void setCurrentChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
    }
}
