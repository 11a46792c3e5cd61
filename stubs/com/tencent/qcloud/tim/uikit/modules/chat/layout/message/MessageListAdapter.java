// Stand-in for the chat UI kit's message adapter (see TUIKit), with the members this app's kit
// adds: the avatars, the doctor's greeting, the health-record prompt and their listeners.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter {
    private final MessageLayout layout;
    private final List<MessageInfo> messages = new ArrayList<>();
    private String peerAvatar;
    private String selfAvatar;
    private String hintAvatar;
    private boolean archives;
    private ArchivesListener archivesListener;
    private UserImgListener userImgListener;
    private MessageLayout.OnItemClickListener onItemClickListener;

    MessageListAdapter(MessageLayout layout) {
        this.layout = layout;
    }

    public void setImg(String peerAvatar, String selfAvatar) {
        this.peerAvatar = peerAvatar;
        this.selfAvatar = selfAvatar;
        notifyDataSetChanged();
    }

    /** Shows the doctor's greeting, with this avatar, above the messages. */
    public void showHint(String avatar) {
        hintAvatar = avatar == null ? "" : avatar;
        notifyDataSetChanged();
    }

    /** Shows or hides the prompt that opens the health record. */
    public void showArchives(boolean show) {
        archives = show;
        notifyDataSetChanged();
    }

    public void setArchivesListener(ArchivesListener listener) {
        archivesListener = listener;
    }

    public void setUserImgListener(UserImgListener listener) {
        userImgListener = listener;
    }

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void add(MessageInfo message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return messages.size();
    }

    /**
     * Each change here removes every row and builds them all again, unlike the kit's RecyclerView
     * adapter.
     */
    public void notifyDataSetChanged() {
        layout.removeAllViews();
        Context context = layout.getContext();
        if (hintAvatar != null) {
            TextView hint = text(context, "您好，我是您的私人医生，有健康问题可以随时咨询我");
            layout.addView(row(context, hintAvatar, hint, false, v -> {
                if (userImgListener != null) userImgListener.onUserImgListener();
            }));
        }
        if (archives) {
            TextView prompt = text(context, "完善健康档案，医生可以更好地为您服务 >");
            prompt.setOnClickListener(v -> {
                if (archivesListener != null) archivesListener.onArchivesListener();
            });
            layout.addView(row(context, hintAvatar, prompt, false, null));
        }
        for (int i = 0; i < messages.size(); i++) {
            MessageInfo message = messages.get(i);
            int position = i;
            Bubble bubble = new Bubble(context);
            TIMElem elem = message.getElement();
            if (elem instanceof TIMCustomElem && layout.getOnCustomMessageDrawListener() != null) {
                layout.getOnCustomMessageDrawListener().onDraw(bubble, message);
            } else if (elem instanceof TIMTextElem) {
                bubble.addMessageContentView(text(context, ((TIMTextElem) elem).getText()));
            } else if (elem instanceof TIMImageElem) {
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                image.setMaxHeight(400);
                image.setImageBitmap(BitmapFactory.decodeFile(((TIMImageElem) elem).getPath()));
                bubble.addMessageContentView(image);
            }
            if (bubble.hidden) {
                continue;
            }
            if (bubble.item != null) {
                layout.addView(bubble.item);
                continue;
            }
            View row = row(context, message.isSelf() ? selfAvatar : peerAvatar, bubble, message.isSelf(), v -> {
                if (onItemClickListener != null) onItemClickListener.onUserIconClick(v, position, message);
            });
            row.setOnLongClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onMessageLongClick(v, position, message);
                return true;
            });
            layout.addView(row);
        }
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(15);
        return view;
    }

    private static View row(Context context, String avatar, View content, boolean self, View.OnClickListener onAvatar) {
        LinearLayout row = new LinearLayout(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(self ? Gravity.END : Gravity.START);
        ImageView head = new ImageView(context);
        int size = pad * 5;
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(context).load(avatar).into(head);
        }
        head.setOnClickListener(onAvatar);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        content.setPadding(pad, pad, pad, pad);
        if (self) {
            row.addView(content);
            row.addView(head, params);
        } else {
            row.addView(head, params);
            row.addView(content);
        }
        return row;
    }

    private static class Bubble extends LinearLayout implements ICustomMessageViewGroup {
        View item;
        boolean hidden;

        Bubble(Context context) {
            super(context);
        }

        @Override
        public void addMessageItemView(View view) {
            item = view;
            hidden = view == null;
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }

    public interface ArchivesListener {
        void onArchivesListener();
    }

    public interface UserImgListener {
        void onUserImgListener();
    }
}
