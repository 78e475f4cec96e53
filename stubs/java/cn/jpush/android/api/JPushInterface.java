/*
 * Stand-in for the JPush SDK (cn.jpush.android), a push service that can't be had here: it keeps
 * the alias each call sets and gives this install a registration id, as the push server would, and
 * shows local notifications through the system's notification manager.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.UUID;

public class JPushInterface {
    private static String alias = "";
    private static int lastSequence;
    private static String registrationId;

    private JPushInterface() {
    }

    /**
     * Only stores the alias; JPush sends it to its server and reports the outcome to a receiver
     * later.
     */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias == null ? "" : newAlias;
        lastSequence = sequence;
    }

    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized int getLastSequence() {
        return lastSequence;
    }

    public static synchronized String getRegistrationID(Context context) {
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        return registrationId;
    }

    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("jpush", "JPush", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify((int) notification.getNotificationId(), new Notification.Builder(context, "jpush")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getContent())
                .build());
    }
}
