// Stand-in for the IM SDK's new-message listener (see TIMManager); true stops the hand-on.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
