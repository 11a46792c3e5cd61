// Stand-in for the IM SDK's configuration (see TIMManager); the in-process IM needs no app id.
package com.tencent.imsdk;

public class TIMSdkConfig {
    public TIMSdkConfig(int sdkAppId) {
    }
}
