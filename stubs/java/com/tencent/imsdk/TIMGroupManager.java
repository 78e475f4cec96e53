/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose cloud can't be had here: groups: asking to join one sends a request to its owner.
 */
package com.tencent.imsdk;

public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        int error = user == null ? 6014 : TIMCloud.get().applyJoin(user, groupId);
        TIMCloud.later(() -> {
            if (error == 0) {
                callBack.onSuccess();
            } else {
                callBack.onError(error, user == null ? "not logged in" : TIMCloud.describe(error));
            }
        });
    }
}
