// Stand-in for the chat UI kit's title bar type (see TUIKit).
package com.tencent.qcloud.tim.uikit.base;

import android.widget.ImageView;

public interface ITitleBarLayout {
    ImageView getRightIcon();

    void setLeftIcon(int resId);

    void setTitle(String title, POSITION position);

    enum POSITION {
        LEFT, MIDDLE, RIGHT
    }
}
