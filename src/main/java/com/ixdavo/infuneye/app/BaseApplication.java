package com.ixdavo.infuneye.app;

import com.ixdavo.infuneye.App;
import com.ixdavo.infuneye.util.UncacheSharedPreferencesManager;

/**
 * The application: keeps the running instance for the classes that need an application context,
 * and sets up the preferences every screen reads.
 */
public class BaseApplication extends App {
    /**
     * Separate from App's field; after onCreate both point at this object.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs during application creation, so the preferences are ready before any screen reads
        // them.
        UncacheSharedPreferencesManager.getInstance().init(this);
    }
}
