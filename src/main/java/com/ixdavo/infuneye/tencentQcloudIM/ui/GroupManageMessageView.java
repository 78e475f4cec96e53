package com.ixdavo.infuneye.tencentQcloudIM.ui;

import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;

import java.util.List;

/**
 * A screen that shows requests to join groups.
 */
public interface GroupManageMessageView {
    /**
     * message is null when only invitations are pending; the count includes them.
     */
    void onGetGroupManageLastMessage(TIMGroupPendencyItem message, long unreadCount);

    void onGetGroupManageMessage(List<TIMGroupPendencyItem> message);
}
