/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose cloud can't be had here: a message: its elements, who sent it, to whom, and when.
 * One object is shared by the sender's and the receivers' conversations, so isSelf and
 * getConversation answer for whoever is logged in.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    String sender;
    TIMConversationType type = TIMConversationType.C2C;
    String target;
    long timestamp = System.currentTimeMillis() / 1000;
    TIMMessageStatus status = TIMMessageStatus.Sending;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int index) {
        return elements.get(index);
    }

    public long getElementCount() {
        return elements.size();
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    /** The conversation this message is in, as the logged-in user sees it. */
    public TIMConversation getConversation() {
        String peer = type == TIMConversationType.C2C && !isSelf() ? sender : target;
        return new TIMConversation(type, peer);
    }
}
