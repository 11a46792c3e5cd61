// Stand-in for the chat UI kit's message list (see TUIKit): a column of message rows drawn by
// its MessageListAdapter.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Every row here is a plain child view of one vertical LinearLayout, unlike the kit's
 * MessageLayout, which is a RecyclerView.
 */
public class MessageLayout extends LinearLayout {
    private final MessageListAdapter adapter;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;

    public MessageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        adapter = new MessageListAdapter(this);
    }

    public MessageListAdapter getAdapter() {
        return adapter;
    }

    /**
     * The radius is ignored in this stub, unlike the kit, where it rounds the corners of the
     * avatars.
     */
    public void setAvatarRadius(int radius) {
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
    }

    IOnCustomMessageDrawListener getOnCustomMessageDrawListener() {
        return onCustomMessageDrawListener;
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }
}
