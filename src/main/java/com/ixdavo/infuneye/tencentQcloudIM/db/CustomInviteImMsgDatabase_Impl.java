/*
 * Gives Room the schema and the open logic for CustomInviteImMsgDatabase. createOpenHelper hands
 * RoomOpenHelper a delegate with several jobs: it creates the CustomInviteImMsg table and Room's
 * master table, and checks after a migration that the table has the expected columns. It also runs
 * registered callbacks on create and on open. The identity hash it stores lets Room tell whether a
 * file on disk was made for this schema. The dao is built on first request, once per database
 * instance.
 */
package com.ixdavo.infuneye.tencentQcloudIM.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of CustomInviteImMsgDatabase, in the form Room's compiler writes it: one
 * table, CustomInviteImMsg, keyed by id.
 */
public class CustomInviteImMsgDatabase_Impl extends CustomInviteImMsgDatabase {
  /**
   * Written to room_master_table on create and compared by RoomOpenHelper on each open, so a file
   * made for another schema is caught.
   */
  private static final String IDENTITY_HASH = "5f1c8e0b2a7d4c6e9b3a1f0d8c7e6b5a";

  private volatile CustomInviteImMsgDao _customInviteImMsgDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is schema version 1 and must equal the version in the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primitive fields are NOT NULL and the strings nullable, as the insert binds them. id
        // is the primary key, which is what lets INSERT OR REPLACE overwrite an invitation by its
        // id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomInviteImMsg` (`groupId` TEXT, `groupName` TEXT, `fromUser` TEXT, `fromUserName` TEXT, `fromUserIcon` TEXT, `toUser` TEXT, `addTime` INTEGER NOT NULL, `msgTpye` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `accept` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"" + IDENTITY_HASH + "\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; the master table stays.
        _db.execSQL("DROP TABLE IF EXISTS `CustomInviteImMsg`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker set up before the callbacks
        // run, so they see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The expected shape of the table. The last Column argument is the position in the primary
        // key: 0 for no key, 1 for the first key column, here only id.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(11);
        _columns.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0));
        _columns.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        _columns.put("fromUser", new TableInfo.Column("fromUser", "TEXT", false, 0));
        _columns.put("fromUserName", new TableInfo.Column("fromUserName", "TEXT", false, 0));
        _columns.put("fromUserIcon", new TableInfo.Column("fromUserIcon", "TEXT", false, 0));
        _columns.put("toUser", new TableInfo.Column("toUser", "TEXT", false, 0));
        _columns.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0));
        _columns.put("msgTpye", new TableInfo.Column("msgTpye", "INTEGER", true, 0));
        _columns.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0));
        _columns.put("accept", new TableInfo.Column("accept", "INTEGER", true, 0));
        _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        final TableInfo _info = new TableInfo("CustomInviteImMsg", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "CustomInviteImMsg");
        // A mismatch throws and stops the open, rather than running on a table of another shape.
        if (!_info.equals(_existing)) {
          throw new IllegalStateException("Migration didn't properly handle CustomInviteImMsg.\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper opens the file named in the configuration, custominviteimmsg.db when built
    // through getDatabaseInstance.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches the one table, so observers of the database learn when its rows change.
    return new InvalidationTracker(this, "CustomInviteImMsg");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted in a transaction; the table and schema stay.
      _db.execSQL("DELETE FROM `CustomInviteImMsg`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public CustomInviteImMsgDao getCustomInviteImMsgDao() {
    // The first read is unsynchronized, and the field is volatile so it sees a fully built dao.
    // The lock with a second check makes sure only one dao is created.
    if (_customInviteImMsgDao != null) {
      return _customInviteImMsgDao;
    }
    synchronized (this) {
      if (_customInviteImMsgDao == null) {
        _customInviteImMsgDao = new CustomInviteImMsgDao_Impl(this);
      }
      return _customInviteImMsgDao;
    }
  }
}
