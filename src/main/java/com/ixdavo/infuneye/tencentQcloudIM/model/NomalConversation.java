package com.ixdavo.infuneye.tencentQcloudIM.model;

import android.content.Context;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.tencentQcloudIM.activity.ChatActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.Collections;
import java.util.List;

/**
 * A chat with a user or a team.
 */
public class NomalConversation extends Conversation {
    private final TIMConversation conversation;
    private ImMessage lastMessage;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        type = conversation.getType();
        identify = conversation.getPeer();
        if (type == TIMConversationType.Group) {
            TIMGroupManagerExt.getInstance().getGroupPublicInfo(Collections.singletonList(identify), new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMGroupDetailInfo> result) {
                    if (!result.isEmpty()) {
                        setName(result.get(0).getGroupName());
                    }
                }
            });
        }
    }

    public void setLastMessage(ImMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    private ImMessage lastMessage() {
        if (lastMessage == null) {
            lastMessage = MessageFactory.getMessage(conversation.getLastMsg());
        }
        return lastMessage;
    }

    @Override
    public int getAvatar() {
        return type == TIMConversationType.Group ? R.mipmap.head_group : R.mipmap.default_protrait;
    }

    @Override
    public String getLastMessageSummary() {
        return lastMessage() == null ? "" : lastMessage().getSummary();
    }

    @Override
    public long getLastMessageTime() {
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
        return o instanceof NomalConversation && ((NomalConversation) o).type == type
                && identify != null && identify.equals(((NomalConversation) o).identify);
    }

    @Override
    public int hashCode() {
        return identify == null ? 0 : identify.hashCode();
    }
}
