// Stand-in for the chat UI kit's chat screen (see TUIKit): title bar, the messages of one
// conversation and the input area, sending through the in-process IM.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class ChatLayout extends LinearLayout implements TIMMessageListener {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final C2CChatManagerKit chatManager = new C2CChatManagerKit();

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(context);
        messageLayout = new MessageLayout(context);
        scroll.addView(messageLayout);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context, this);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initDefault() {
        titleBar.setTitle("", TitleBarLayout.POSITION.MIDDLE);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public C2CChatManagerKit getChatManager() {
        return chatManager;
    }

    /** Shows the conversation with this peer and keeps showing what arrives in it. */
    public void setChatInfo(ChatInfo chatInfo) {
        chatManager.setCurrentChatInfo(chatInfo);
        TIMConversation conversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        for (TIMMessage message : conversation.getMessages()) {
            messageLayout.getAdapter().add(MessageInfoUtil.convert(message));
        }
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().addMessageListener(this);
    }

    /**
     * The retry flag is ignored in this stub, and the message joins the list only after the send
     * succeeds, unlike the kit, which shows it first as sending.
     */
    public void sendMessage(MessageInfo message, boolean retry) {
        ChatInfo chatInfo = chatManager.getCurrentChatInfo();
        if (chatInfo == null) {
            ToastUtil.toastShortMessage("发送失败");
            return;
        }
        TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId())
                .sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage("发送失败 " + desc);
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        messageLayout.getAdapter().add(message);
                    }
                });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        ChatInfo chatInfo = chatManager.getCurrentChatInfo();
        for (TIMMessage message : msgs) {
            if (chatInfo != null && message.getConversation().getPeer().equals(chatInfo.getId())) {
                messageLayout.getAdapter().add(MessageInfoUtil.convert(message));
            }
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TIMManager.getInstance().removeMessageListener(this);
    }
}
