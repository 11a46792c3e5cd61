// Stand-in for the chat UI kit's title bar (see TUIKit): back icon, title and a right icon.
package com.tencent.qcloud.tim.uikit.component;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

/**
 * Unlike the UI kit, which has separate left, middle and right titles, this stub has one title for
 * all three, and RIGHT is placed at the start like LEFT.
 */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final ImageView leftIcon;
    private final TextView title;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        leftIcon = new ImageView(context);
        leftIcon.setPadding(size / 4, size / 4, size / 4, size / 4);
        addView(leftIcon, new LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(17);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightIcon = new ImageView(context);
        addView(rightIcon, new LayoutParams(size, size));
        leftIcon.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    @Override
    public ImageView getRightIcon() {
        return rightIcon;
    }

    @Override
    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    @Override
    public void setTitle(String text, POSITION position) {
        title.setText(text);
        title.setGravity(position == POSITION.MIDDLE ? Gravity.CENTER : Gravity.START);
    }
}
