/*
 * Callbacks of a conversation-list screen. ConversationPresenter calls initConversationView with
 * the SDK's list and updateMessage once for each new message.
 */
package com.ixdavo.infuneye.tencentQcloudIM.ui;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;

import java.util.List;

/**
 * A screen that lists the user's conversations.
 */
public interface ConversationView {
    void initConversationView(List<TIMConversation> conversationList);

    void updateMessage(TIMMessage message);

    void updateFriendshipMessage();

    void removeConversation(String identify);

    void updateGroupInfo(TIMGroupCacheInfo info);

    void refresh();
}
