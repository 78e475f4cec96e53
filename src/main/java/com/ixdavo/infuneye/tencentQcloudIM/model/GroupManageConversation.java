/*
 * The conversation-list row for requests to join the user's teams, built from the latest
 * TIMGroupPendencyItem and an unread count set from outside. The summary names the requester by
 * the nickname in GlobalVariable, falling back to the user id. The row's time is the latest of
 * that request and every collected invitation, so a new invitation also moves the row up the list.
 * Tapping it opens TeamStatusActivity.
 */
package com.ixdavo.infuneye.tencentQcloudIM.model;

import android.content.Context;
import android.content.Intent;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.tencentQcloudIM.CustomInviteImMsg;
import com.ixdavo.infuneye.ui.me.activity.TeamStatusActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;

/**
 * The row of requests to join the user's teams; it opens the screen that answers them.
 */
public class GroupManageConversation extends Conversation {
    private TIMGroupPendencyItem lastMessage;
    private long unreadCount;

    public GroupManageConversation(TIMGroupPendencyItem lastMessage) {
        this.lastMessage = lastMessage;
        type = TIMConversationType.System;
        name = "群组消息";
    }

    public void setLastMessage(TIMGroupPendencyItem lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public int getAvatar() {
        return R.mipmap.head_group;
    }

    @Override
    public String getLastMessageSummary() {
        if (lastMessage == null) {
            return "";
        }
        String name = GlobalVariable.getUserNickName(lastMessage.getFromUser());
        // An empty nickname falls back to the raw user id.
        return (name.isEmpty() ? lastMessage.getFromUser() : name) + "申请加入小队";
    }

    @Override
    public long getLastMessageTime() {
        // With no request held, the time starts at 0, so only the invitations set it.
        long time = lastMessage == null ? 0 : lastMessage.getAddTime();
        // Invitations keep milliseconds, requests seconds.
        for (CustomInviteImMsg invite : GlobalVariable.getCustomInviteImMsgGlobalList()) {
            // Integer division turns milliseconds into seconds: an addTime of 5123 ms becomes 5,
            // and against a request time of 4 the row's time is 5.
            time = Math.max(time, invite.getAddTime() / 1000L);
        }
        return time;
    }

    @Override
    public long getUnreadNum() {
        return unreadCount;
    }

    @Override
    public void navToDetail(Context context) {
        context.startActivity(new Intent(context, TeamStatusActivity.class));
    }
}
