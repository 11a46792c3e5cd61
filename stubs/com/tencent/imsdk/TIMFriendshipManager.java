// Stand-in for the IM SDK's profile manager (see TIMManager): accepts the logged-in user's profile,
// which nothing here reads.
package com.tencent.imsdk;

import java.util.HashMap;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            callBack.onError(6014, "not logged in");
            return;
        }
        callBack.onSuccess();
    }
}
