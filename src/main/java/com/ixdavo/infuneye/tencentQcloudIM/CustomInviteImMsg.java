/*
 * A Room entity that stores one team invitation exchanged over IM, with the sending user, the
 * team, the time and the receiver's own handling of it. Plain accessors carry every field. The
 * primary key comes from getId, which builds it from three of those fields instead of returning
 * the stored id.
 */
package com.ixdavo.infuneye.tencentQcloudIM;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A team invitation sent as an IM custom message: msgTpye 1 invites, 2 accepts, 3 refuses; completed and accept are the receiver's own state.
 */
@Entity
public class CustomInviteImMsg {
    private String groupId;
    private String groupName;
    private String fromUser;
    private String fromUserName;
    private String fromUserIcon;
    private String toUser;
    /**
     * addTime is part of the key that getId builds. Two invitations with the same sender and team
     * but different times get separate rows.
     */
    private long addTime;
    private int msgTpye;
    private boolean completed;
    private boolean accept;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserIcon() {
        return fromUserIcon;
    }

    public void setFromUserIcon(String fromUserIcon) {
        this.fromUserIcon = fromUserIcon;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getMsgTpye() {
        return msgTpye;
    }

    public void setMsgTpye(int msgTpye) {
        this.msgTpye = msgTpye;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isAccept() {
        return accept;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    @PrimaryKey
    @NonNull
    private String id = "";

    /** One row per invitation: the sender, the team and the time it was sent. */
    @NonNull
    public String getId() {
        // Room reads the private key through this getter, so the stored key is built from these
        // fields; setId writes a field this getter never reads. For fromUser "u1", groupId "g9"
        // and addTime 1000, the key is "u1_g9_1000". A null part shows up as the text "null", and
        // a repeat of all three values maps to the same key.
        return fromUser + "_" + groupId + "_" + addTime;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "CustomInviteImMsg{groupId='" + groupId + "', groupName='" + groupName + "', fromUser='" + fromUser
                + "', toUser='" + toUser + "', addTime=" + addTime + ", msgTpye=" + msgTpye + ", completed="
                + completed + ", accept=" + accept + '}';
    }
}
