// Stand-in for the IM SDK's per-user configuration (see TIMManager).
package com.tencent.imsdk;

public class TIMUserConfig {
    private boolean storage = true;
    private boolean readReceipt;

    public TIMUserConfig disableStorage() {
        storage = false;
        return this;
    }

    public TIMUserConfig enableReadReceipt(boolean enable) {
        readReceipt = enable;
        return this;
    }
}
