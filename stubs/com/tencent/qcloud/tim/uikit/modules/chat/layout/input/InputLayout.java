// Stand-in for the chat UI kit's input area (see TUIKit): a text row with send and "more" buttons,
// and the panel of more actions.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the UI kit's input, which also offers voice, emoji, video and file input, this stub has
 * only a text field with send and "+" buttons. Its more panel holds just photo, capture and the
 * added actions.
 */
public class InputLayout extends LinearLayout {
    public static final int REQUEST_CODE_PHOTO = 1011;
    public static final int REQUEST_CODE_CAPTURE = 1012;
    private final LinearLayout inputRow;
    private final LinearLayout morePanel;
    private final List<InputMoreActionUnit> actions = new ArrayList<>();
    private boolean sendPhotoDisabled;
    private boolean captureDisabled;

    public InputLayout(Context context, ChatLayout chatLayout) {
        super(context);
        inputRow = new LinearLayout(context);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        EditText text = new EditText(context);
        text.setHint("请输入消息");
        inputRow.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView more = button("+");
        more.setOnClickListener(v -> toggleMore());
        inputRow.addView(more);
        TextView send = button("发送");
        send.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(text.getText())) {
                chatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text.getText().toString()), false);
                text.setText("");
            }
        });
        inputRow.addView(send);
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        morePanel = new LinearLayout(context);
        morePanel.setVisibility(GONE);
        addView(morePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(16);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private void toggleMore() {
        morePanel.removeAllViews();
        if (!sendPhotoDisabled) {
            addMore("图片", v -> startSendPhoto());
        }
        if (!captureDisabled) {
            addMore("拍照", v -> startCapture());
        }
        for (InputMoreActionUnit unit : actions) {
            TextView item = addMore(getResources().getString(unit.getTitleId()), unit.getOnClickListener());
            item.setCompoundDrawablesWithIntrinsicBounds(0, unit.getIconResId(), 0, 0);
        }
        morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    private TextView addMore(String title, OnClickListener listener) {
        TextView item = button(title);
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(listener);
        morePanel.addView(item);
        return item;
    }

    public void disableSendPhotoAction(boolean disable) {
        sendPhotoDisabled = disable;
    }

    public void disableCaptureAction(boolean disable) {
        captureDisabled = disable;
    }

    /** This input has no such control; nothing to disable. */
    public void disableSendFileAction(boolean disable) {
    }

    /** This input has no such control; nothing to disable. */
    public void disableVideoRecordAction(boolean disable) {
    }

    /** This input has no such control; nothing to disable. */
    public void disableAudioInput(boolean disable) {
    }

    /** This input has no such control; nothing to disable. */
    public void disableEmojiInput(boolean disable) {
    }

    public void addAction(InputMoreActionUnit action) {
        actions.add(action);
    }

    /** Shows or hides the text row and the more panel (View.VISIBLE or View.GONE). */
    public void showChatView(int visibility) {
        inputRow.setVisibility(visibility);
        if (visibility != VISIBLE) {
            morePanel.setVisibility(GONE);
        }
    }

    public boolean isChatViewShown() {
        return inputRow.getVisibility() == VISIBLE;
    }

    public void startSendPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ((Activity) getContext()).startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    public void startCapture() {
        ((Activity) getContext()).startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAPTURE);
    }
}
