// Stand-in for the IM SDK's conversation types (see TIMManager).
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
