/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose cloud can't be had here: the local
 * cache of the logged-in user's groups, answered at once.
 */
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMCloud;
import com.tencent.imsdk.TIMManager;

public class TIMGroupAssistant {
    private static final TIMGroupAssistant instance = new TIMGroupAssistant();

    public static TIMGroupAssistant getInstance() {
        return instance;
    }

    /** The cached information of a group the user is in, or null. */
    public TIMGroupCacheInfo queryGroupInfo(String groupId) {
        String name = TIMCloud.get().groupName(groupId);
        if (name == null || !TIMCloud.get().isGroupMember(groupId, TIMManager.getInstance().getLoginUser())) {
            return null;
        }
        return new TIMGroupCacheInfo(new TIMGroupDetailInfo(groupId, name));
    }
}
