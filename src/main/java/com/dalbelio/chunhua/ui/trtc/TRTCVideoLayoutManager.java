/*
 * Gives each user's stream its own TXCloudVideoView inside this FrameLayout, keyed by
 * "userId/streamType". The first view allocated while the map is empty fills the layout. Each
 * later one is a third of the screen width wide with a 4:3 height, placed at the top-left corner
 * as FrameLayout does by default.
 */
package com.dalbelio.chunhua.ui.trtc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the video views of a call: the first one fills the screen, later ones sit in a corner.
 */
public class TRTCVideoLayoutManager extends FrameLayout {
    private final Map<String, TXCloudVideoView> views = new HashMap<>();

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TXCloudVideoView allocCloudVideoView(String userId, int streamType) {
        // The same user and stream type get back the same view, so a repeated availability event
        // adds no second view.
        String key = userId + "/" + streamType;
        TXCloudVideoView view = views.get(key);
        if (view == null) {
            view = new TXCloudVideoView(getContext());
            // On a 1080-pixel-wide screen a corner view is 360 wide and 360 * 4 / 3 = 480 high.
            int width = views.isEmpty() ? LayoutParams.MATCH_PARENT : getResources().getDisplayMetrics().widthPixels / 3;
            LayoutParams params = new LayoutParams(width, views.isEmpty() ? LayoutParams.MATCH_PARENT : width * 4 / 3);
            addView(view, params);
            views.put(key, view);
        }
        return view;
    }

    public void recycleCloudVideoView(String userId, int streamType) {
        removeView(views.remove(userId + "/" + streamType));
    }
}
