/*
 * Declares the table operations for the stored user record: a deferred read of the row whose _id
 * is 1, and two inserts that replace a clashing row.
 */
package com.ixdavo.infuneye.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.ixdavo.infuneye.entity.UserInfoDataResult;

import io.reactivex.Single;

@Dao
public interface UserInfoDataResultDao {

    /**
     * The Single fails with an error, rather than emitting, when no row has _id 1.
     */
    @Query("SELECT * from userInfoDataResult where _id = 1")
    Single<UserInfoDataResult> findUserInfoDataResult();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertUserInfoDataResult(UserInfoDataResult userInfoDataResult);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertNullUserInfoData(UserInfoDataResult userInfoDataResult);

}
