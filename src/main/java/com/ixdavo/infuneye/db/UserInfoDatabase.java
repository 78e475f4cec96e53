/*
 * Declares the Room database holding the userInfoDataResult entity at schema version 1 and hands
 * out one shared instance, built lazily in file userinfo.db from the application context.
 * onDestroy only drops the cached reference, so the next call builds a new instance.
 */
package com.ixdavo.infuneye.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.ixdavo.infuneye.entity.UserInfoDataResult;

@Database(entities = {UserInfoDataResult.class}, version = 1)
public abstract class UserInfoDatabase extends RoomDatabase {

    private static UserInfoDatabase sInstance;

    public abstract UserInfoDataResultDao getUserInfoDataResultDao();

    public static UserInfoDatabase getDatabaseInstance(Context context) {
        if (sInstance == null) {
            sInstance = Room
                    .databaseBuilder(context.getApplicationContext(), UserInfoDatabase.class, "userinfo.db")
                    .build();
        }
        return sInstance;
    }

    public static void onDestroy() {
        sInstance = null;
    }

}
