/*
 * Stand-in for the JPush SDK (cn.jpush.android), a push service that can't be had here: it keeps
 * the alias each call sets, as the push server would.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias = "";
    private static int lastSequence;

    private JPushInterface() {
    }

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
}
