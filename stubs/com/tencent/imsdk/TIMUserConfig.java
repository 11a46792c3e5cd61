// Stand-in for the IM SDK's per-user configuration (see TIMManager).
package com.tencent.imsdk;

public class TIMUserConfig {
    public TIMUserConfig disableStorage() {
        return this;
    }

    public TIMUserConfig enableReadReceipt(boolean enable) {
        return this;
    }
}
