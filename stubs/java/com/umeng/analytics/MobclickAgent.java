/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics), an analytics service that can't be
 * had here: it keeps the count of each event the app reports and which page is in front.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, Integer> eventCounts = new HashMap<>();
    private static String resumed;

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        resumed = context.getClass().getName();
    }

    public static void onPause(Context context) {
        resumed = null;
    }

    /**
     * Drops attributes and reports nothing, unlike the real SDK.
     */
    public static synchronized void onEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
        Integer count = eventCounts.get(eventId);
        eventCounts.put(eventId, (count == null ? 0 : count) + value);
    }

    public static synchronized int getEventCount(String eventId) {
        Integer count = eventCounts.get(eventId);
        return count == null ? 0 : count;
    }

    public static String getResumedPage() {
        return resumed;
    }
}
