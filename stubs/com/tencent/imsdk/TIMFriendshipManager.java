// Stand-in for the IM SDK's profile manager (see TIMManager): keeps the logged-in user's profile.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            callBack.onError(6014, "not logged in");
            return;
        }
        Map<String, Object> own = profiles.get(user);
        if (own == null) {
            own = new HashMap<>();
            profiles.put(user, own);
        }
        own.putAll(profile);
        callBack.onSuccess();
    }
}
