// Stand-in for the chat UI kit's message builders (see TUIKit).
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    /**
     * The compressed flag is ignored in this stub, which always sends the file at the URI path;
     * the kit's builder uses the flag to choose whether to compress the image first.
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(uri.getPath());
        return build(elem);
    }

    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        return build(elem);
    }

    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return build(elem);
    }

    /** Wraps a received message. */
    public static MessageInfo convert(TIMMessage message) {
        MessageInfo info = new MessageInfo(message);
        info.setSelf(message.isSelf());
        return info;
    }

    private static MessageInfo build(TIMElem elem) {
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        MessageInfo info = new MessageInfo(message);
        info.setSelf(true);
        return info;
    }
}
