/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose cloud can't be had here: groups' information and the join requests of the
 * logged-in user.
 */
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMCloud;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManagerExt {
    private static final TIMGroupManagerExt instance = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return instance;
    }

    /** The groups that exist among groupIds. */
    public void getGroupPublicInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> callBack) {
        List<TIMGroupDetailInfo> result = new ArrayList<>();
        for (String groupId : groupIds) {
            String name = TIMCloud.get().groupName(groupId);
            if (name != null) {
                result.add(new TIMGroupDetailInfo(groupId, name));
            }
        }
        TIMCloud.later(() -> callBack.onSuccess(result));
    }

    /** The join requests the logged-in user made or may answer, newest first. */
    public void getGroupPendencyList(TIMValueCallBack<List<TIMGroupPendencyItem>> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        TIMCloud.later(() -> {
            if (user == null) {
                callBack.onError(6014, "not logged in");
            } else {
                callBack.onSuccess(TIMCloud.get().pendencies(user));
            }
        });
    }
}
