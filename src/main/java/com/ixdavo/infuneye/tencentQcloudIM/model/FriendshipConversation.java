/*
 * The conversation-list row for friend requests, built from the latest TIMFriendFutureItem and an
 * unread count set from outside. Its summary is that item's identifier and its time the item's add
 * time. With no item held these are empty and 0, so the row sorts after any row with a later time.
 */
package com.ixdavo.infuneye.tencentQcloudIM.model;

import android.content.Context;

import com.ixdavo.infuneye.R;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

/**
 * The row of friend requests.
 */
public class FriendshipConversation extends Conversation {
    private TIMFriendFutureItem lastMessage;
    private long unreadCount;

    public FriendshipConversation(TIMFriendFutureItem lastMessage) {
        this.lastMessage = lastMessage;
        // Shares the System type with the team-request row, so the type alone does not tell the
        // two apart.
        type = TIMConversationType.System;
        name = "好友请求";
    }

    public void setLastMessage(TIMFriendFutureItem lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public int getAvatar() {
        return R.mipmap.default_protrait;
    }

    @Override
    public String getLastMessageSummary() {
        return lastMessage == null ? "" : lastMessage.getIdentifier();
    }

    @Override
    public long getLastMessageTime() {
        return lastMessage == null ? 0 : lastMessage.getAddTime();
    }

    @Override
    public long getUnreadNum() {
        return unreadCount;
    }

    @Override
    public void navToDetail(Context context) {
    }
}
