package com.ixdavo.infuneye.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import io.rong.imkit.RongIM;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class RongPushMessageReceiver extends PushMessageReceiver {
    /**
     * Set at the start of each callback; the start helpers depend on it being assigned before they
     * run.
     */
    private Context context;

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        this.context = context;
        JPushLocalNotification ln = new JPushLocalNotification();
        ln.setBuilderId(0L);
        ln.setContent(pushNotificationMessage.getPushContent());
        ln.setTitle(pushNotificationMessage.getSenderName());
        ln.setNotificationId(new Random(100).nextInt());

        // Builds {badge, content, extras: {rc: {fId, tId}}, rongyun: true}, which JSONObject turns
        // into the extras string.
        Map<String, Object> obj = new HashMap<>();
        Map<String, Object> extra = new HashMap<>();
        Map<String, Object> rc = new HashMap<>();
        rc.put("fId", pushNotificationMessage.getSenderId());
        rc.put("tId", pushNotificationMessage.getTargetId());
        extra.put("rc", rc);

        // The unread count is stored as a string, e.g. 5 becomes "5".
        obj.put("badge", "" + RongIM.getInstance().getTotalUnreadCount());
        obj.put("content", pushNotificationMessage.getPushContent());
        obj.put("extras", extra);
        obj.put("rongyun", true);

        ln.setExtras(new JSONObject(obj).toString());

        JPushInterface.addLocalNotification(context, ln);

        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        this.context = context;
        // Either value may be null; each branch checks before use, and a null type with an
        // ordinary object name opens nothing.
        RongPushClient.ConversationType conversationType = message.getConversationType();
        String objectName = message.getObjectName();
        String isFromPush = message.getPushFlag();
        // Push-service messages open the push_message URI, video-call invite and membership
        // messages open nothing, and everything else with a known type opens the conversation.
        if (conversationType != null && conversationType.equals(RongPushClient.ConversationType.PUSH_SERVICE)) {
            startPushServiceActivity(message.getTargetId(), message.getPushContent(), message.getPushData(),
                    message.getPushId(), message.getExtra(), isFromPush);
        } else if (objectName != null && (objectName.equals("RC:VCInvite") || objectName.equals("RC:VCModifyMem"))) {
            // video call messages do not open a conversation
        } else if (conversationType != null) {
            startConversationActivity(message.getConversationType(), message.getTargetId(), message.getTargetUserName(),
                    isFromPush);
        }

        return true;
    }

    private void startConversationActivity(RongPushClient.ConversationType type, String targetId, String targetName, String isFromPush) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity Context;
        // setFlags below replaces this value.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri.Builder builder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
        builder.appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", targetName)
                .appendQueryParameter("isFromPush", isFromPush);
        Uri uri = builder.build();

        intent.setData(uri);
        // Final flags are SINGLE_TOP with NEW_TASK, so an existing top instance receives the new
        // URI instead of a duplicate being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void startPushServiceActivity(String targetId, String pushContent, String pushData, String pushId, String extra, String isFromPush) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri.Builder uriBuilder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
        // Every push field travels as an encoded query parameter on the push_message path for the
        // receiving activity to parse.
        uriBuilder.appendPath("push_message").appendQueryParameter("targetId", targetId)
                .appendQueryParameter("pushContent", pushContent)
                .appendQueryParameter("pushData", pushData)
                .appendQueryParameter("pushId", pushId)
                .appendQueryParameter("extra", extra)
                .appendQueryParameter("isFromPush", isFromPush);

        Uri uri = uriBuilder.build();

        intent.setData(uri);
        // Same flag pair as for conversations, overwriting the earlier setFlags call.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
