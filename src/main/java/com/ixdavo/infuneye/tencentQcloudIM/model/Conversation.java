package com.ixdavo.infuneye.tencentQcloudIM.model;

import android.content.Context;

import com.tencent.imsdk.TIMConversationType;

/**
 * A row of the conversation list; rows sort newest first.
 */
public abstract class Conversation implements Comparable<Conversation> {
    protected String identify;
    protected TIMConversationType type;
    /**
     * Both start empty, and the setters turn null into empty.
     */
    protected String name = "";
    protected String headUrl = "";

    public String getIdentify() {
        return identify;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl == null ? "" : headUrl;
    }

    /** The picture shown when there is no head address. */
    public abstract int getAvatar();

    public abstract String getLastMessageSummary();

    /** Seconds since the epoch. */
    public abstract long getLastMessageTime();

    public abstract long getUnreadNum();

    /** Opens the row: its chat, or the screen that answers its requests. */
    public abstract void navToDetail(Context context);

    @Override
    public int compareTo(Conversation other) {
        // The operands are reversed to sort newest first: times 200 and 100 put the 200 row ahead.
        return Long.compare(other.getLastMessageTime(), getLastMessageTime());
    }
}
