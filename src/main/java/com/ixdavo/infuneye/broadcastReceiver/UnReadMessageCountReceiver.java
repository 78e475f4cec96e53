/*
 * Passes the unread count carried by the home screen's broadcast to a callback.
 */
package com.ixdavo.infuneye.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixdavo.infuneye.activity.HomeMainActivity;

/**
 * Hands the unread message count that Home broadcasts to its callback.
 */
public class UnReadMessageCountReceiver extends BroadcastReceiver {
    private final RefreshUnReadReceiver callback;

    public interface RefreshUnReadReceiver {
        void onRefreshUnReadSuccess(long count);
    }

    public UnReadMessageCountReceiver(RefreshUnReadReceiver callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives 0, and the key is HomeMainActivity's own constant, so sender and
        // reader use the same name.
        callback.onRefreshUnReadSuccess(intent.getLongExtra(HomeMainActivity.EXTRA_UNREAD_COUNT, 0));
    }
}
