// Stand-in for the chat UI kit's custom message holder (see TUIKit).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /** Replaces the whole message row; null hides it. */
    void addMessageItemView(View view);

    /** Puts the view inside the message bubble. */
    void addMessageContentView(View view);
}
