package com.ixdavo.infuneye.tencentQcloudIM.util;

import android.app.NotificationManager;
import android.content.Context;

import com.ixdavo.infuneye.app.BaseApplication;

/**
 * The notification of new chat messages.
 */
public class PushUtil {
    /**
     * Posting and cancelling must use this same id, or reset leaves the notification up.
     */
    public static final int NOTIFICATION_ID = 520;
    private static final PushUtil instance = new PushUtil();

    public static PushUtil getInstance() {
        return instance;
    }

    /** Clears the notification once the user looks at the messages. */
    public void reset() {
        NotificationManager manager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, and then there is nothing to cancel.
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
