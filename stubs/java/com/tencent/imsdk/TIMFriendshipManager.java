/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose cloud can't be had here: users' profiles.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> result = new ArrayList<>();
        for (String identifier : identifiers) {
            result.add(TIMCloud.get().profile(identifier));
        }
        TIMCloud.later(() -> callBack.onSuccess(result));
    }
}
