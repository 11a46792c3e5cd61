// Stand-in for the chat UI kit's general configuration (see TUIKit); the defaults are kept.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
