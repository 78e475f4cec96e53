package com.ixdavo.infuneye.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the PUBLISH_SUCCESS broadcast, sent when an edited item was resubmitted, to its callback.
 */
public class IntrestEditReceiver extends BroadcastReceiver {
    private final PublishReceiver callback;

    public interface PublishReceiver {
        void onPublishSuccess();
    }

    public IntrestEditReceiver(PublishReceiver callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is not checked here. The registration's filter decides which broadcasts
        // trigger the callback.
        callback.onPublishSuccess();
    }
}
