/*
 * Carries out the two CustomInviteImMsgDao operations on the RoomDatabase it is given. Inserts go
 * through one EntityInsertionAdapter that binds the eleven fields of each invitation to an INSERT
 * OR REPLACE, inside a transaction. The lookup binds the id, reads the first matching row, and
 * copies each column back through the setters. Column names and order here must match the table
 * created in CustomInviteImMsgDatabase_Impl.
 */
package com.ixdavo.infuneye.tencentQcloudIM.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ixdavo.infuneye.tencentQcloudIM.CustomInviteImMsg;

import java.util.List;

/**
 * Room implementation of CustomInviteImMsgDao, in the form Room's compiler writes it.
 */
public class CustomInviteImMsgDao_Impl implements CustomInviteImMsgDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it runs its statement once per invitation in the list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCustomInviteImMsg;

  public CustomInviteImMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomInviteImMsg = new EntityInsertionAdapter<CustomInviteImMsg>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders are filled by bind in the same order. REPLACE means an
        // invitation whose id is already stored overwrites the whole row, completed and accept
        // included.
        return "INSERT OR REPLACE INTO `CustomInviteImMsg`(`groupId`,`groupName`,`fromUser`,`fromUserName`,`fromUserIcon`,`toUser`,`addTime`,`msgTpye`,`completed`,`accept`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomInviteImMsg value) {
        bindText(stmt, 1, value.getGroupId());
        bindText(stmt, 2, value.getGroupName());
        bindText(stmt, 3, value.getFromUser());
        bindText(stmt, 4, value.getFromUserName());
        bindText(stmt, 5, value.getFromUserIcon());
        bindText(stmt, 6, value.getToUser());
        stmt.bindLong(7, value.getAddTime());
        stmt.bindLong(8, value.getMsgTpye());
        // Booleans are stored as 1 or 0; findCustomInviteImMsg reads any nonzero value as true.
        stmt.bindLong(9, value.isCompleted() ? 1 : 0);
        stmt.bindLong(10, value.isAccept() ? 1 : 0);
        bindText(stmt, 11, value.getId());
      }
    };
  }

  /**
   * Null text is bound as SQL NULL, since the statement's bindString does not take null.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public List<Long> insertCustomInviteImMsgList(List<CustomInviteImMsg> list) {
    // The whole list is written in one transaction. If any row throws, endTransaction runs without
    // setTransactionSuccessful and rolls back every row of the list. The returned row ids follow
    // the list's order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCustomInviteImMsg.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CustomInviteImMsg findCustomInviteImMsg(String id) {
    // acquire takes a statement from Room's pool, so it must be released, which the finally below
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CustomInviteImMsg WHERE id = ?", 1);
    // A null id binds NULL, and "id = NULL" matches no row in SQL, so a null id always yields
    // null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // No row gives null. id is the primary key, so at most one row can match.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final CustomInviteImMsg _result = new CustomInviteImMsg();
      _result.setGroupId(_cursor.getString(_cursor.getColumnIndexOrThrow("groupId")));
      _result.setGroupName(_cursor.getString(_cursor.getColumnIndexOrThrow("groupName")));
      _result.setFromUser(_cursor.getString(_cursor.getColumnIndexOrThrow("fromUser")));
      _result.setFromUserName(_cursor.getString(_cursor.getColumnIndexOrThrow("fromUserName")));
      _result.setFromUserIcon(_cursor.getString(_cursor.getColumnIndexOrThrow("fromUserIcon")));
      _result.setToUser(_cursor.getString(_cursor.getColumnIndexOrThrow("toUser")));
      _result.setAddTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("addTime")));
      _result.setMsgTpye(_cursor.getInt(_cursor.getColumnIndexOrThrow("msgTpye")));
      _result.setCompleted(_cursor.getInt(_cursor.getColumnIndexOrThrow("completed")) != 0);
      _result.setAccept(_cursor.getInt(_cursor.getColumnIndexOrThrow("accept")) != 0);
      _result.setId(_cursor.getString(_cursor.getColumnIndexOrThrow("id")));
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on every path, including the
      // early null return.
      _cursor.close();
      _statement.release();
    }
  }
}
