// Stand-in for the chat UI kit's conversation description (see TUIKit).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

public class ChatInfo {
    private TIMConversationType type = TIMConversationType.C2C;
    private String id;

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The screen sets its own title, so the name is not kept. */
    public void setChatName(String chatName) {
    }
}
