/*
 * Callbacks for friend requests: the newest one with an unread count, or a list of them.
 */
package com.ixdavo.infuneye.tencentQcloudIM.ui;

import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

import java.util.List;

/**
 * A screen that shows friend requests.
 */
public interface FriendshipMessageView {
    void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unreadCount);

    void onGetFriendshipMessage(List<TIMFriendFutureItem> message);
}
