/*
 * Implements the Room database that stores user records in one table, `userInfoDataResult`.
 * `createOpenHelper` supplies a callback that does three jobs: it creates the table and the
 * schema-hash row on first creation, drops the table on a destructive reset, and checks the
 * table's real shape against the expected one after a migration. On every open, the callback
 * records the database and starts invalidation tracking before notifying registered callbacks.
 * `clearAllTables` deletes every row inside a transaction, then checkpoints and vacuums the file.
 * The DAO is built lazily, once per database instance.
 */
package com.ixdavo.infuneye.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class UserInfoDatabase_Impl extends UserInfoDatabase {
  /**
   * Cached DAO; volatile so the unlocked read in getUserInfoDataResultDao never sees a half-built
   * object published by another thread.
   */
  private volatile UserInfoDataResultDao _userInfoDataResultDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; RoomOpenHelper compares the stored hash with the two
    // hash strings passed after this delegate to decide whether the file's schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only `_id`, `expireDate` and `expires` are NOT NULL; every other column is nullable
        // TEXT. This column list must stay identical to the map built in validateMigration, or
        // opening after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userInfoDataResult` (`_id` INTEGER NOT NULL, `attentionNumber` TEXT, `isSupplier` TEXT, `pageSize` TEXT, `previousPageNo` TEXT, `topPageNo` TEXT, `type` TEXT, `isOfficer` TEXT, `finallyLoginSource` TEXT, `password` TEXT, `modifyTime` TEXT, `pageNo` TEXT, `userMobile` TEXT, `isSupplierManager` TEXT, `id` TEXT, `headPortraitDfs` TEXT, `isStore` TEXT, `ronghubToken` TEXT, `loginToken` TEXT, `priority` TEXT, `goodsCount` TEXT, `name` TEXT, `finallyLoginTime` TEXT, `begin` TEXT, `followedNumber` TEXT, `status` TEXT, `storeLevel` TEXT, `isFinder` TEXT, `localStorage` TEXT, `isPayPassword` TEXT, `remark` TEXT, `total` TEXT, `jiguangRegistrationId` TEXT, `unreadMessage` TEXT, `end` TEXT, `headPortrait` TEXT, `isStoreManager` TEXT, `isShop` TEXT, `finallyLoginIp` TEXT, `totalScore` TEXT, `bottonPageNo` TEXT, `isBlack` TEXT, `isShopManager` TEXT, `modifySource` TEXT, `totalPages` TEXT, `nextPageNo` TEXT, `isDel` TEXT, `payPassword` TEXT, `account` TEXT, `sign` TEXT, `accessToken` TEXT, `expireDate` INTEGER NOT NULL, `expires` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // The master table holds the schema hash, so later opens can detect a schema change
        // without inspecting every table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row. The hash written here is the same string passed as
        // the first hash argument below, so a freshly created file matches on its next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"61606d06817c9d79c4b2d7e592db4054\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table is left in place and its row is
        // rewritten when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `userInfoDataResult`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the null check guards the loop;
        // callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker and callbacks run, so anything they trigger
        // through this instance already sees the open connection.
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
        // The capacity of 53 equals the number of columns put below, so the map does not resize
        // while it is filled.
        final HashMap<String, TableInfo.Column> _columnsUserInfoDataResult = new HashMap<String, TableInfo.Column>(53);
        // `_id` is the only column with a primary-key position (1); all the others use 0, meaning
        // not part of the key.
        _columnsUserInfoDataResult.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsUserInfoDataResult.put("attentionNumber", new TableInfo.Column("attentionNumber", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("isSupplier", new TableInfo.Column("isSupplier", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("pageSize", new TableInfo.Column("pageSize", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("previousPageNo", new TableInfo.Column("previousPageNo", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("topPageNo", new TableInfo.Column("topPageNo", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("isOfficer", new TableInfo.Column("isOfficer", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("finallyLoginSource", new TableInfo.Column("finallyLoginSource", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("pageNo", new TableInfo.Column("pageNo", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("userMobile", new TableInfo.Column("userMobile", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("isSupplierManager", new TableInfo.Column("isSupplierManager", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("headPortraitDfs", new TableInfo.Column("headPortraitDfs", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("isStore", new TableInfo.Column("isStore", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("ronghubToken", new TableInfo.Column("ronghubToken", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("loginToken", new TableInfo.Column("loginToken", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("priority", new TableInfo.Column("priority", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("goodsCount", new TableInfo.Column("goodsCount", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("finallyLoginTime", new TableInfo.Column("finallyLoginTime", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("begin", new TableInfo.Column("begin", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("followedNumber", new TableInfo.Column("followedNumber", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("storeLevel", new TableInfo.Column("storeLevel", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("isFinder", new TableInfo.Column("isFinder", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("localStorage", new TableInfo.Column("localStorage", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("isPayPassword", new TableInfo.Column("isPayPassword", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("total", new TableInfo.Column("total", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("jiguangRegistrationId", new TableInfo.Column("jiguangRegistrationId", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("unreadMessage", new TableInfo.Column("unreadMessage", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("end", new TableInfo.Column("end", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("headPortrait", new TableInfo.Column("headPortrait", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("isStoreManager", new TableInfo.Column("isStoreManager", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("isShop", new TableInfo.Column("isShop", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("finallyLoginIp", new TableInfo.Column("finallyLoginIp", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("totalScore", new TableInfo.Column("totalScore", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("bottonPageNo", new TableInfo.Column("bottonPageNo", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("isBlack", new TableInfo.Column("isBlack", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("isShopManager", new TableInfo.Column("isShopManager", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("modifySource", new TableInfo.Column("modifySource", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("totalPages", new TableInfo.Column("totalPages", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("nextPageNo", new TableInfo.Column("nextPageNo", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("isDel", new TableInfo.Column("isDel", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("payPassword", new TableInfo.Column("payPassword", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("sign", new TableInfo.Column("sign", "TEXT", false, 0));
        _columnsUserInfoDataResult.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0));
        // `expireDate` and `expires` are the only non-key columns marked not-null, matching their
        // INTEGER NOT NULL definitions in createAllTables.
        _columnsUserInfoDataResult.put("expireDate", new TableInfo.Column("expireDate", "INTEGER", true, 0));
        _columnsUserInfoDataResult.put("expires", new TableInfo.Column("expires", "INTEGER", true, 0));
        // The expected foreign-key and index sets are empty, so an existing table that has any
        // foreign key or index fails the equality check below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoDataResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoDataResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoDataResult = new TableInfo("userInfoDataResult", _columnsUserInfoDataResult, _foreignKeysUserInfoDataResult, _indicesUserInfoDataResult);
        // Reads the live column, foreign-key and index definitions of the table from the opened
        // file.
        final TableInfo _existingUserInfoDataResult = TableInfo.read(_db, "userInfoDataResult");
        // Any difference in a column's name, type, nullability or key position makes the check
        // fail; the exception message prints both descriptions so the mismatch can be read off
        // directly.
        if (! _infoUserInfoDataResult.equals(_existingUserInfoDataResult)) {
          throw new IllegalStateException("Migration didn't properly handle userInfoDataResult(com.ixdavo.infuneye.entity.UserInfoDataResult).\n"
                  + " Expected:\n" + _infoUserInfoDataResult + "\n"
                  + " Found:\n" + _existingUserInfoDataResult);
        }
      }
    }, "61606d06817c9d79c4b2d7e592db4054", "ea3acd1d0f51c9206f7350296decbe45");
    // The helper is configured with the context and database name from the Room configuration, and
    // with the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory decides the concrete SQLite helper, so this method does not
    // depend on a specific implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only `userInfoDataResult` is registered, so observers can be notified only for writes to
    // that table.
    return new InvalidationTracker(this, "userInfoDataResult");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction so observers see the table emptied in one step.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `userInfoDataResult`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction. VACUUM cannot run inside a
      // transaction, so it is skipped when an outer transaction is still open. The checkpoint
      // cursor is closed at once because only its side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserInfoDataResultDao getUserInfoDataResultDao() {
    // Fast path: once the DAO exists it is returned without taking the lock.
    if (_userInfoDataResultDao != null) {
      return _userInfoDataResultDao;
    } else {
      synchronized(this) {
        // The check is repeated inside the lock, so two threads that both saw null still create
        // only one DAO.
        if(_userInfoDataResultDao == null) {
          _userInfoDataResultDao = new UserInfoDataResultDao_Impl(this);
        }
        return _userInfoDataResultDao;
      }
    }
  }
}
