/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose cloud can't be had here: the logged-in user's conversation with a user (C2C), a group,
 * or the system.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Names a conversation by type and peer only. Each query reads the logged-in user's messages from
 * TIMCloud on every call, and the callbacks are deferred through TIMCloud.later.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    public TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        int error = TIMCloud.get().send(TIMManager.getInstance().getLoginUser(), type, peer, message);
        TIMCloud.later(() -> {
            if (error == 0) {
                callBack.onSuccess(message);
            } else {
                callBack.onError(error, TIMCloud.describe(error));
            }
        });
    }

    /** Up to count messages before lastMsg (or the newest), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> all = TIMCloud.get().messages(TIMManager.getInstance().getLoginUser(), type, peer);
        int end = lastMsg == null ? all.size() : all.indexOf(lastMsg);
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(all.get(i));
        }
        TIMCloud.later(() -> callBack.onSuccess(page));
    }

    public TIMMessage getLastMsg() {
        List<TIMMessage> all = TIMCloud.get().messages(TIMManager.getInstance().getLoginUser(), type, peer);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public long getUnreadMessageNum() {
        return TIMCloud.get().unread(TIMManager.getInstance().getLoginUser(), type, peer);
    }

    public void setReadMessage() {
        TIMCloud.get().markRead(TIMManager.getInstance().getLoginUser(), type, peer);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TIMConversation && ((TIMConversation) o).type == type
                && (peer == null ? ((TIMConversation) o).peer == null : peer.equals(((TIMConversation) o).peer));
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + (peer == null ? 0 : peer.hashCode());
    }
}
