/*
 * Stand-in for RongCloud's push message (io.rong.push.notification): what one push carries.
 */
package io.rong.push.notification;

import io.rong.push.RongPushClient;

/**
 * Nothing here sets these fields, so every getter returns null in this stub, unlike RongCloud's
 * class, whose messages carry the push's values.
 */
public class PushNotificationMessage {
    private RongPushClient.ConversationType conversationType;
    private String objectName;
    private String pushFlag;
    private String pushContent;
    private String pushData;
    private String pushId;
    private String extra;
    private String senderId;
    private String senderName;
    private String targetId;
    private String targetUserName;

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getPushFlag() {
        return pushFlag;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public String getPushId() {
        return pushId;
    }

    public String getExtra() {
        return extra;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }
}
