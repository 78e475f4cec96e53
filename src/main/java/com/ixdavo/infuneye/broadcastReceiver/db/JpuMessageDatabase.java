package com.ixdavo.infuneye.broadcastReceiver.db;

import android.arch.persistence.room.RoomDatabase;

/**
 * The store of push messages. Logging out drops the open instance.
 */
public abstract class JpuMessageDatabase extends RoomDatabase {
    private static JpuMessageDatabase sInstance;

    /**
     * Only clears the reference held here; the database is not closed.
     */
    public static void onDestroy() {
        sInstance = null;
    }
}
