package com.ixdavo.infuneye.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of activities that have been created and not yet destroyed.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void pushOneActivity(Activity activity) {
        // A new activity goes on top, so finishTopActivity reaches the most recent ones first.
        activityStack.push(activity);
    }

    public void popOneActivity(Activity activity) {
        // Uses remove rather than pop, since the destroyed activity need not be on top. Removing
        // one that is absent does nothing.
        activityStack.remove(activity);
    }

    /**
     * Finishes the count topmost activities.
     */
    public void finishTopActivity(int count) {
        // Stops when the stack empties, so a count above its size is fine; zero or a negative
        // count finishes none.
        for (int i = 0; i < count && !activityStack.isEmpty(); i++) {
            activityStack.pop().finish();
        }
    }
}
