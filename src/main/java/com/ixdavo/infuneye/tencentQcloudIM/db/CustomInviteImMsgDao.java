package com.ixdavo.infuneye.tencentQcloudIM.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;

import com.ixdavo.infuneye.tencentQcloudIM.CustomInviteImMsg;

import java.util.List;

@Dao
public interface CustomInviteImMsgDao {

    /**
     * Stores the invitations, replacing those already stored; one row id per invitation.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertCustomInviteImMsgList(List<CustomInviteImMsg> list);
}
