package com.ixdavo.infuneye.tencentQcloudIM.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.ixdavo.infuneye.tencentQcloudIM.CustomInviteImMsg;

import java.util.List;

/**
 * Rows are keyed by the invitation id; storing an id again overwrites its answer and every other
 * field.
 */
@Dao
public interface CustomInviteImMsgDao {

    /**
     * Stores the invitations, replacing those already stored; one row id per invitation.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertCustomInviteImMsgList(List<CustomInviteImMsg> list);

    /**
     * The invitation stored under the id, with its answer, or null.
     */
    @Query("SELECT * FROM CustomInviteImMsg WHERE id = :id")
    CustomInviteImMsg findCustomInviteImMsg(String id);
}
