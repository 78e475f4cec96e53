/*
 * A Room database of CustomInviteImMsg rows in the file custominviteimmsg.db, held as one shared
 * instance built on first use; callers get the dao from it.
 */
package com.ixdavo.infuneye.tencentQcloudIM.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.ixdavo.infuneye.tencentQcloudIM.CustomInviteImMsg;

/**
 * The team invitations received over IM.
 */
@Database(entities = {CustomInviteImMsg.class}, version = 1)
public abstract class CustomInviteImMsgDatabase extends RoomDatabase {
    private static CustomInviteImMsgDatabase sInstance;

    public abstract CustomInviteImMsgDao getCustomInviteImMsgDao();

    public static CustomInviteImMsgDatabase getDatabaseInstance(Context context) {
        if (sInstance == null) {
            // Built from the application context, so the shared instance keeps no activity alive.
            sInstance = Room
                    .databaseBuilder(context.getApplicationContext(), CustomInviteImMsgDatabase.class, "custominviteimmsg.db")
                    .build();
        }
        return sInstance;
    }

    // Only forgets the instance; the next getDatabaseInstance call builds a new one.
    public static void onDestroy() {
        sInstance = null;
    }
}
