// Stand-in for the IM SDK's user status listener (see TIMManager).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();
}
