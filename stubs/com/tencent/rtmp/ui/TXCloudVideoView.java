// Stand-in for the TRTC SDK's video view (see com.tencent.trtc.TRTCCloud): a plain frame.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }
}
