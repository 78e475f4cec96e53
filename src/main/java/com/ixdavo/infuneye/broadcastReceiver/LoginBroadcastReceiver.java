/*
 * Turns the log-in and log-out broadcasts into calls on one callback. The action strings are
 * public so that senders and other filters, such as the home screen's, use the same values.
 */
package com.ixdavo.infuneye.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the LOGIN_SUCCESS and LOGOUT_SUCCESS broadcasts to its callback.
 */
public class LoginBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_LOGIN_SUCCESS = "android.intent.action.infuneye.LOGIN_SUCCESS";
    public static final String ACTION_LOGOUT_SUCCESS = "android.intent.action.infuneye.LOGOUT_SUCCESS";
    private final LoginSuccessReceiver callback;

    public interface LoginSuccessReceiver {
        void onLoginSuccess();

        void onLogouSuccess();
    }

    public LoginBroadcastReceiver(LoginSuccessReceiver callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the constant means a null action matches nothing; any action other than
        // these two is ignored.
        if (ACTION_LOGIN_SUCCESS.equals(intent.getAction())) {
            callback.onLoginSuccess();
        } else if (ACTION_LOGOUT_SUCCESS.equals(intent.getAction())) {
            callback.onLogouSuccess();
        }
    }
}
