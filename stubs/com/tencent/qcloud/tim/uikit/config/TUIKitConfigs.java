// Stand-in for the chat UI kit's configuration (see TUIKit); nothing here reads it, so the
// setters keep nothing.
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.TIMSdkConfig;

public class TUIKitConfigs {
    public TUIKitConfigs setSdkConfig(TIMSdkConfig sdkConfig) {
        return this;
    }

    public TUIKitConfigs setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
        return this;
    }

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        return this;
    }
}
