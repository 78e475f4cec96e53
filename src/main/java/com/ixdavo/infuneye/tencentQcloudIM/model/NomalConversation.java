/*
 * Adapts an SDK conversation for the conversation list. The constructor copies the type and peer
 * id into the base fields and, for a group, the group name when the group cache has it. The
 * summary and time read the newest message through lastMessage(), which builds a new wrapper only
 * when the SDK returns a different newest message. equals and hashCode rest on the type and the
 * peer id.
 */
package com.ixdavo.infuneye.tencentQcloudIM.model;

import android.content.Context;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.constant.GlobalVariable;
import com.ixdavo.infuneye.tencentQcloudIM.activity.ChatActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupAssistant;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;

/**
 * A chat with a user or a team.
 */
public class NomalConversation extends Conversation {
    private final TIMConversation conversation;
    /**
     * Cached wrapper of the newest message; it may be null when there is none or its kind is not
     * supported.
     */
    private ImMessage lastMessage;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        type = conversation.getType();
        identify = conversation.getPeer();
        if (type == TIMConversationType.Group) {
            // When the group is not in the cache, the name keeps the base class's value.
            TIMGroupCacheInfo group = TIMGroupAssistant.getInstance().queryGroupInfo(identify);
            if (group != null) {
                setName(group.getGroupInfo().getGroupName());
            }
        }
    }

    /**
     * A wrapper set here is kept only until getLastMsg returns a different message object.
     */
    public void setLastMessage(ImMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    /** The conversation's newest message, read again when a newer one has arrived. */
    private ImMessage lastMessage() {
        TIMMessage newest = conversation.getLastMsg();
        // Compared by identity, so a different TIMMessage object from the SDK builds a new
        // wrapper. When the SDK has no last message, the cached wrapper is kept.
        if (newest != null && (lastMessage == null || lastMessage.getMessage() != newest)) {
            // MessageFactory gives null for unsupported kinds, which the getters below treat as no
            // message.
            lastMessage = MessageFactory.getMessage(newest);
        }
        return lastMessage;
    }

    @Override
    public int getAvatar() {
        return type == TIMConversationType.Group ? R.mipmap.head_group : R.mipmap.default_protrait;
    }

    @Override
    public String getLastMessageSummary() {
        // Empty text when there is no message or its summary is null.
        if (lastMessage() == null || lastMessage().getSummary() == null) {
            return "";
        }
        // An invitation names the other user, as the message does when shown in the chat.
        return lastMessage().getSummary().replace(CustomMessage.KEY_REPLACE_TOUSER_NAME, GlobalVariable.getUserNickName(identify));
    }

    @Override
    public long getLastMessageTime() {
        // 0 stands for a conversation without a message.
        return lastMessage() == null ? 0 : lastMessage().getMessage().timestamp();
    }

    @Override
    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }

    @Override
    public void navToDetail(Context context) {
        ChatActivity.navToChat(context, identify, type);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only with the same type and the same non-null peer; a conversation with a null
        // peer equals nothing, not even itself.
        return o instanceof NomalConversation && ((NomalConversation) o).type == type
                && identify != null && identify.equals(((NomalConversation) o).identify);
    }

    @Override
    public int hashCode() {
        // Hashes the peer alone, which stays consistent with equals because equal conversations
        // share a peer.
        return identify == null ? 0 : identify.hashCode();
    }
}
