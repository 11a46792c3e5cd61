// Stand-in for the IM SDK's offline push settings of a message (see TIMManager). No device push
// runs here, so nothing reads them and the setters keep nothing.
package com.tencent.imsdk;

import android.net.Uri;

public class TIMMessageOfflinePushSettings {
    private final IOSSettings iosSettings = new IOSSettings();
    private final AndroidSettings androidSettings = new AndroidSettings();

    public void setEnabled(boolean enabled) {
    }

    public void setDescr(String descr) {
    }

    public void setExt(byte[] ext) {
    }

    public IOSSettings getIosSettings() {
        return iosSettings;
    }

    public AndroidSettings getAndroidSettings() {
        return androidSettings;
    }

    public static class IOSSettings {
        public void setSound(String sound) {
        }
    }

    public static class AndroidSettings {
        public void setSound(Uri sound) {
        }
    }
}
