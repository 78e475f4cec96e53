package com.ixdavo.infuneye.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the SHARE_SUCCESS broadcast, sent when an item was shared, to its callback.
 */
public class IntrestDetailReceiver extends BroadcastReceiver {
    private final ShareSuccessReceiver callback;

    public interface ShareSuccessReceiver {
        void onShareSuccess();
    }

    public IntrestDetailReceiver(ShareSuccessReceiver callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is not checked here. The registration's filter decides which broadcasts
        // trigger the callback.
        callback.onShareSuccess();
    }
}
