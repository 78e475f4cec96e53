package com.ixdavo.infuneye.util;

import android.util.Log;

/**
 * Debug log with one tag for the whole app.
 */
public class DebugLog {
    private static final String TAG = "infuneye";

    public static void i(String msg) {
        // String.valueOf turns a null message into the text "null" before Log gets it.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
