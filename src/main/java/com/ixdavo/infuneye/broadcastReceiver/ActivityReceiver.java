package com.ixdavo.infuneye.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the REFRESH_ACTIVITY broadcast, sent when an activity starts or ends, to its callback.
 */
public class ActivityReceiver extends BroadcastReceiver {
    private final RefreshStatusReceiver callback;

    public interface RefreshStatusReceiver {
        void onRefresh();
    }

    public ActivityReceiver(RefreshStatusReceiver callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is not checked here. Whatever filter this receiver is registered with decides
        // what reaches the callback.
        callback.onRefresh();
    }
}
