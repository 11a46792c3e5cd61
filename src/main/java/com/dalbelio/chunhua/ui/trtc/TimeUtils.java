package com.dalbelio.chunhua.ui.trtc;

import com.dalbelio.chunhua.ui.conversation.ConversationAct;

public class TimeUtils {
    /** Seconds as "MM:SS", the same text the chat shows for a call's length. */
    public static String getfriendtime(long seconds) {
        return ConversationAct.getfriendtime(seconds);
    }
}
