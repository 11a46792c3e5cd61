// Stand-in for the IM SDK's offline push settings of a message (see TIMManager).
package com.tencent.imsdk;

import android.net.Uri;

public class TIMMessageOfflinePushSettings {
    private boolean enabled = true;
    private String descr;
    private byte[] ext;
    private final IOSSettings iosSettings = new IOSSettings();
    private final AndroidSettings androidSettings = new AndroidSettings();

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public IOSSettings getIosSettings() {
        return iosSettings;
    }

    public AndroidSettings getAndroidSettings() {
        return androidSettings;
    }

    public static class IOSSettings {
        private String sound;

        public void setSound(String sound) {
            this.sound = sound;
        }
    }

    public static class AndroidSettings {
        private Uri sound;

        public Uri getSound() {
            return sound;
        }

        public void setSound(Uri sound) {
            this.sound = sound;
        }
    }
}
