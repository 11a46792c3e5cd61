// Stand-in for the chat UI kit's message wrapper (see TUIKit).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    private final TIMMessage timMessage;
    private boolean self;

    public MessageInfo(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public TIMElem getElement() {
        return timMessage.getElement(0);
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /** Nothing here shows read receipts, so the flag is not kept. */
    public void setRead(boolean read) {
    }
}
