// Stand-in for the chat UI kit (not served): TUIKit hands what the in-process IM of stubs/
// com/tencent/imsdk receives for the logged-in user to the app's IMEventListeners.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static final TUIKitConfigs configs = new TUIKitConfigs();
    private static final List<IMEventListener> listeners = new ArrayList<>();
    private static Context appContext;
    private static final TIMMessageListener forwarder = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (IMEventListener listener : new ArrayList<>(listeners)) {
                listener.onNewMessages(msgs);
            }
            return false;
        }
    };

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * In this stub sdkAppId and configs are ignored and init only hooks listeners to the
     * in-process IM, unlike TUIKit, whose init starts the IM SDK with them.
     */
    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        listeners.clear();
        TIMManager.getInstance().removeMessageListener(forwarder);
        TIMManager.getInstance().addMessageListener(forwarder);
        TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                for (IMEventListener listener : new ArrayList<>(listeners)) {
                    listener.onForceOffline();
                }
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        listeners.add(listener);
    }
}
