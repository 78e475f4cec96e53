/*
 * Reads the SDK's group pendency list for two uses: the list entry gets the first item and an
 * unread count, and a page gets the first pageSize items. Both answers reach the view only on the
 * callback; errors are dropped, so on failure the view gets nothing.
 */
package com.ixdavo.infuneye.tencentQcloudIM.presenter;

import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.tencentQcloudIM.CustomInviteImMsg;
import com.ixdavo.infuneye.tencentQcloudIM.ui.GroupManageMessageView;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;

import java.util.List;

/**
 * Requests to join groups and invitations to them: the newest request with the number still to
 * answer, or a page of requests.
 */
public class GroupManagerPresenter {
    private final GroupManageMessageView view;

    public GroupManagerPresenter(GroupManageMessageView view) {
        this.view = view;
    }

    public void getGroupManageLastMessage() {
        TIMGroupManagerExt.getInstance().getGroupPendencyList(new TIMValueCallBack<List<TIMGroupPendencyItem>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupPendencyItem> items) {
                List<CustomInviteImMsg> invites = GlobalVariable.getCustomInviteImMsgGlobalList();
                // When both lists are empty, nothing reaches the view.
                if (items.isEmpty() && invites.isEmpty()) {
                    return;
                }
                String me = TIMManager.getInstance().getLoginUser();
                long unread = 0;
                for (TIMGroupPendencyItem item : items) {
                    // Counts only unhandled items addressed to the logged-in user; with no login
                    // user, none count.
                    if (!item.isHandled() && me != null && me.equals(item.getToUser())) {
                        unread++;
                    }
                }
                // The invitations to the user's own teams are answered there too.
                for (CustomInviteImMsg invite : invites) {
                    if (!invite.isCompleted()) {
                        unread++;
                    }
                }
                // For example, 2 unhandled items for the user and 1 uncompleted invitation give 3.
                // With no items, the view gets a null item and a count from the invitations alone.
                view.onGetGroupManageLastMessage(items.isEmpty() ? null : items.get(0), unread);
            }
        });
    }

    public void getGroupManageMessage(final int pageSize) {
        TIMGroupManagerExt.getInstance().getGroupPendencyList(new TIMValueCallBack<List<TIMGroupPendencyItem>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupPendencyItem> items) {
                // pageSize must not be negative. A pageSize larger than the list gives the whole
                // list, as a view backed by the SDK's list.
                view.onGetGroupManageMessage(items.subList(0, Math.min(pageSize, items.size())));
            }
        });
    }
}
