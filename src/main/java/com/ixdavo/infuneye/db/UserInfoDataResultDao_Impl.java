/*
 * Maps UserInfoDataResult objects to and from the userInfoDataResult table through a RoomDatabase
 * handed to the constructor. Both insert methods run the same INSERT OR REPLACE statement, each
 * inside its own transaction. That statement is built once by an EntityInsertionAdapter whose bind
 * step copies 53 values from the object's getters into numbered placeholders. The lookup wraps a
 * fixed query for the row whose _id is 1 in a Single, so nothing is read until subscription; each
 * run opens a cursor, copies the columns back through the setters and closes it. The column order
 * in the INSERT text, the bind positions and the column names read from the cursor must all stay
 * in step.
 */
package com.ixdavo.infuneye.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.ixdavo.infuneye.entity.UserInfoDataResult;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Implements each DAO method against the shared database object and holds no per-call state, apart
 * from the pooled query statement captured by each Single returned from the lookup.
 */
public class UserInfoDataResultDao_Impl implements UserInfoDataResultDao {
  /**
   * Database that every statement runs on: the insert methods use it for transaction boundaries
   * and the lookup uses it to open cursors, and the constructor passes the same instance to the
   * insertion adapter.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by both insert methods; it prepares the INSERT text
   * from createQuery and calls bind for each object it writes.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserInfoDataResult;

  /**
   * Both fields are final and set here, so the adapter exists before any insert method can be
   * called; the anonymous subclass below supplies the SQL text and maps one object onto its
   * placeholders.
   */
  public UserInfoDataResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfoDataResult = new EntityInsertionAdapter<UserInfoDataResult>(__db) {
      @Override
      public String createQuery() {
        // Lists 53 columns and 53 placeholders, and placeholder n receives whatever bind passes
        // for index n. Adding, removing or reordering a column therefore means changing this list
        // and the bind indices together. OR REPLACE makes SQLite delete any existing row that
        // clashes with the new one on a unique or primary-key constraint and then insert, instead
        // of failing.
        return "INSERT OR REPLACE INTO `userInfoDataResult`(`_id`,`attentionNumber`,`isSupplier`,`pageSize`,`previousPageNo`,`topPageNo`,`type`,`isOfficer`,`finallyLoginSource`,`password`,`modifyTime`,`pageNo`,`userMobile`,`isSupplierManager`,`id`,`headPortraitDfs`,`isStore`,`ronghubToken`,`loginToken`,`priority`,`goodsCount`,`name`,`finallyLoginTime`,`begin`,`followedNumber`,`status`,`storeLevel`,`isFinder`,`localStorage`,`isPayPassword`,`remark`,`total`,`jiguangRegistrationId`,`unreadMessage`,`end`,`headPortrait`,`isStoreManager`,`isShop`,`finallyLoginIp`,`totalScore`,`bottonPageNo`,`isBlack`,`isShopManager`,`modifySource`,`totalPages`,`nextPageNo`,`isDel`,`payPassword`,`account`,`sign`,`accessToken`,`expireDate`,`expires`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoDataResult value) {
        // Index 1 is the _id column, bound as a number straight from get_id(); because the lookup
        // reads only _id = 1, a row stored with any other value is never returned by
        // findUserInfoDataResult.
        stmt.bindLong(1, value.get_id());
        // From here through index 51 each value is a String that may be null, bound as SQL NULL
        // when null and as text otherwise. For example, a null attention number leaves column
        // attentionNumber NULL, and the lookup reads it back as null.
        if (value.getAttentionNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttentionNumber());
        }
        if (value.getIsSupplier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIsSupplier());
        }
        if (value.getPageSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPageSize());
        }
        if (value.getPreviousPageNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPreviousPageNo());
        }
        if (value.getTopPageNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTopPageNo());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getIsOfficer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIsOfficer());
        }
        if (value.getFinallyLoginSource() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFinallyLoginSource());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassword());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModifyTime());
        }
        if (value.getPageNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPageNo());
        }
        if (value.getUserMobile() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserMobile());
        }
        if (value.getIsSupplierManager() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIsSupplierManager());
        }
        // Index 15 is the separate text column id, not the numeric _id bound at index 1; the
        // lookup keeps the two apart with distinct cursor indices.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
        if (value.getHeadPortraitDfs() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHeadPortraitDfs());
        }
        if (value.getIsStore() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIsStore());
        }
        if (value.getRonghubToken() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRonghubToken());
        }
        if (value.getLoginToken() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLoginToken());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPriority());
        }
        if (value.getGoodsCount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGoodsCount());
        }
        if (value.getName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getName());
        }
        if (value.getFinallyLoginTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFinallyLoginTime());
        }
        if (value.getBegin() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBegin());
        }
        if (value.getFollowedNumber() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFollowedNumber());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getStatus());
        }
        if (value.getStoreLevel() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getStoreLevel());
        }
        if (value.getIsFinder() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getIsFinder());
        }
        if (value.getLocalStorage() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLocalStorage());
        }
        if (value.getIsPayPassword() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getIsPayPassword());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRemark());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTotal());
        }
        if (value.getJiguangRegistrationId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getJiguangRegistrationId());
        }
        if (value.getUnreadMessage() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUnreadMessage());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEnd());
        }
        if (value.getHeadPortrait() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getHeadPortrait());
        }
        if (value.getIsStoreManager() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getIsStoreManager());
        }
        if (value.getIsShop() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getIsShop());
        }
        if (value.getFinallyLoginIp() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getFinallyLoginIp());
        }
        if (value.getTotalScore() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTotalScore());
        }
        if (value.getBottonPageNo() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getBottonPageNo());
        }
        if (value.getIsBlack() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getIsBlack());
        }
        if (value.getIsShopManager() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getIsShopManager());
        }
        if (value.getModifySource() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getModifySource());
        }
        if (value.getTotalPages() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getTotalPages());
        }
        if (value.getNextPageNo() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getNextPageNo());
        }
        if (value.getIsDel() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getIsDel());
        }
        if (value.getPayPassword() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getPayPassword());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getAccount());
        }
        if (value.getSign() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getSign());
        }
        // Index 51 is the last text column; the two after it are numeric and are bound without a
        // null check.
        if (value.getAccessToken() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getAccessToken());
        }
        // Indices 52 and 53 take the two numeric columns through bindLong with no null branch; the
        // lookup reads them back with getLong and getInt.
        stmt.bindLong(52, value.getExpireDate());
        stmt.bindLong(53, value.getExpires());
      }
    };
  }

  @Override
  public long insertUserInfoDataResult(UserInfoDataResult userInfoDataResult) {
    // Starts a transaction so the insert commits only if it finishes. setTransactionSuccessful
    // runs after the insert returns, and endTransaction in the finally block commits when that
    // flag is set and rolls back otherwise, for example when bind or the insert throws.
    __db.beginTransaction();
    try {
      // Runs the adapter's statement for this one object. The result is the rowid SQLite reports
      // for the inserted row, or -1 if the insert did not take place, and that value becomes the
      // method's return value.
      long _result = __insertionAdapterOfUserInfoDataResult.insertAndReturnId(userInfoDataResult);
      // Must come after the insert and before the return; if it were skipped, the finally block
      // would roll the insert back even though a rowid was returned.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, including exceptions, so the transaction begun above is always closed
      // and any exception still reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public long insertNullUserInfoData(UserInfoDataResult userInfoDataResult) {
    // Same steps and same adapter as insertUserInfoDataResult, so the two methods store an object
    // identically, and a row written by either replaces a clashing row written by the other.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserInfoDataResult.insertAndReturnId(userInfoDataResult);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<UserInfoDataResult> findUserInfoDataResult() {
    // Same fixed text as the interface annotation; it takes no arguments, so it always looks for
    // the row with _id 1.
    final String _sql = "SELECT * from userInfoDataResult where _id = 1";
    // Takes a statement from Room's shared pool, sized for 0 bound arguments. The callable below
    // captures it and reuses it on every subscription, and it goes back to the pool only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the read, so nothing touches the database when this method returns. Each
    // subscription runs call() again, on the subscribing thread or on whatever scheduler the
    // caller applies, and reads the table as it is at that moment.
    return Single.fromCallable(new Callable<UserInfoDataResult>() {
      @Override
      public UserInfoDataResult call() throws Exception {
        // Opens a cursor over the result; the finally block below closes it whether mapping
        // succeeds or throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each column index is looked up by name before any row is touched.
          // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks that column,
          // which ends the Single with an error instead of mapping a partial object.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfAttentionNumber = _cursor.getColumnIndexOrThrow("attentionNumber");
          final int _cursorIndexOfIsSupplier = _cursor.getColumnIndexOrThrow("isSupplier");
          final int _cursorIndexOfPageSize = _cursor.getColumnIndexOrThrow("pageSize");
          final int _cursorIndexOfPreviousPageNo = _cursor.getColumnIndexOrThrow("previousPageNo");
          final int _cursorIndexOfTopPageNo = _cursor.getColumnIndexOrThrow("topPageNo");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfIsOfficer = _cursor.getColumnIndexOrThrow("isOfficer");
          final int _cursorIndexOfFinallyLoginSource = _cursor.getColumnIndexOrThrow("finallyLoginSource");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfModifyTime = _cursor.getColumnIndexOrThrow("modifyTime");
          final int _cursorIndexOfPageNo = _cursor.getColumnIndexOrThrow("pageNo");
          final int _cursorIndexOfUserMobile = _cursor.getColumnIndexOrThrow("userMobile");
          final int _cursorIndexOfIsSupplierManager = _cursor.getColumnIndexOrThrow("isSupplierManager");
          // The text column id gets its own index variable, suffixed _1, because the name for _id
          // is already taken above.
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfHeadPortraitDfs = _cursor.getColumnIndexOrThrow("headPortraitDfs");
          final int _cursorIndexOfIsStore = _cursor.getColumnIndexOrThrow("isStore");
          final int _cursorIndexOfRonghubToken = _cursor.getColumnIndexOrThrow("ronghubToken");
          final int _cursorIndexOfLoginToken = _cursor.getColumnIndexOrThrow("loginToken");
          final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
          final int _cursorIndexOfGoodsCount = _cursor.getColumnIndexOrThrow("goodsCount");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfFinallyLoginTime = _cursor.getColumnIndexOrThrow("finallyLoginTime");
          final int _cursorIndexOfBegin = _cursor.getColumnIndexOrThrow("begin");
          final int _cursorIndexOfFollowedNumber = _cursor.getColumnIndexOrThrow("followedNumber");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfStoreLevel = _cursor.getColumnIndexOrThrow("storeLevel");
          final int _cursorIndexOfIsFinder = _cursor.getColumnIndexOrThrow("isFinder");
          final int _cursorIndexOfLocalStorage = _cursor.getColumnIndexOrThrow("localStorage");
          final int _cursorIndexOfIsPayPassword = _cursor.getColumnIndexOrThrow("isPayPassword");
          final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
          final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
          final int _cursorIndexOfJiguangRegistrationId = _cursor.getColumnIndexOrThrow("jiguangRegistrationId");
          final int _cursorIndexOfUnreadMessage = _cursor.getColumnIndexOrThrow("unreadMessage");
          final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
          final int _cursorIndexOfHeadPortrait = _cursor.getColumnIndexOrThrow("headPortrait");
          final int _cursorIndexOfIsStoreManager = _cursor.getColumnIndexOrThrow("isStoreManager");
          final int _cursorIndexOfIsShop = _cursor.getColumnIndexOrThrow("isShop");
          final int _cursorIndexOfFinallyLoginIp = _cursor.getColumnIndexOrThrow("finallyLoginIp");
          final int _cursorIndexOfTotalScore = _cursor.getColumnIndexOrThrow("totalScore");
          final int _cursorIndexOfBottonPageNo = _cursor.getColumnIndexOrThrow("bottonPageNo");
          final int _cursorIndexOfIsBlack = _cursor.getColumnIndexOrThrow("isBlack");
          final int _cursorIndexOfIsShopManager = _cursor.getColumnIndexOrThrow("isShopManager");
          final int _cursorIndexOfModifySource = _cursor.getColumnIndexOrThrow("modifySource");
          final int _cursorIndexOfTotalPages = _cursor.getColumnIndexOrThrow("totalPages");
          final int _cursorIndexOfNextPageNo = _cursor.getColumnIndexOrThrow("nextPageNo");
          final int _cursorIndexOfIsDel = _cursor.getColumnIndexOrThrow("isDel");
          final int _cursorIndexOfPayPassword = _cursor.getColumnIndexOrThrow("payPassword");
          final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
          final int _cursorIndexOfSign = _cursor.getColumnIndexOrThrow("sign");
          final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("accessToken");
          final int _cursorIndexOfExpireDate = _cursor.getColumnIndexOrThrow("expireDate");
          final int _cursorIndexOfExpires = _cursor.getColumnIndexOrThrow("expires");
          final UserInfoDataResult _result;
          // Only the first row is read; moveToFirst returns false when the query matched nothing,
          // which selects the null branch below.
          if(_cursor.moveToFirst()) {
            _result = new UserInfoDataResult();
            // _id comes back through getInt and set_id. Each text column after it goes through a
            // temporary String, and getString returns null for a NULL column, so fields stored as
            // null are restored as null.
            _result.set_id(_cursor.getInt(_cursorIndexOfId));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAttentionNumber);
            _result.setAttentionNumber(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfIsSupplier);
            _result.setIsSupplier(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPageSize);
            _result.setPageSize(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPreviousPageNo);
            _result.setPreviousPageNo(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTopPageNo);
            _result.setTopPageNo(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmp_5);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfIsOfficer);
            _result.setIsOfficer(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfFinallyLoginSource);
            _result.setFinallyLoginSource(_tmp_7);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfPassword);
            _result.setPassword(_tmp_8);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfModifyTime);
            _result.setModifyTime(_tmp_9);
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfPageNo);
            _result.setPageNo(_tmp_10);
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfUserMobile);
            _result.setUserMobile(_tmp_11);
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfIsSupplierManager);
            _result.setIsSupplierManager(_tmp_12);
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfId_1);
            _result.setId(_tmp_13);
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfHeadPortraitDfs);
            _result.setHeadPortraitDfs(_tmp_14);
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfIsStore);
            _result.setIsStore(_tmp_15);
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfRonghubToken);
            _result.setRonghubToken(_tmp_16);
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfLoginToken);
            _result.setLoginToken(_tmp_17);
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfPriority);
            _result.setPriority(_tmp_18);
            final String _tmp_19;
            _tmp_19 = _cursor.getString(_cursorIndexOfGoodsCount);
            _result.setGoodsCount(_tmp_19);
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmp_20);
            final String _tmp_21;
            _tmp_21 = _cursor.getString(_cursorIndexOfFinallyLoginTime);
            _result.setFinallyLoginTime(_tmp_21);
            final String _tmp_22;
            _tmp_22 = _cursor.getString(_cursorIndexOfBegin);
            _result.setBegin(_tmp_22);
            final String _tmp_23;
            _tmp_23 = _cursor.getString(_cursorIndexOfFollowedNumber);
            _result.setFollowedNumber(_tmp_23);
            final String _tmp_24;
            _tmp_24 = _cursor.getString(_cursorIndexOfStatus);
            _result.setStatus(_tmp_24);
            final String _tmp_25;
            _tmp_25 = _cursor.getString(_cursorIndexOfStoreLevel);
            _result.setStoreLevel(_tmp_25);
            final String _tmp_26;
            _tmp_26 = _cursor.getString(_cursorIndexOfIsFinder);
            _result.setIsFinder(_tmp_26);
            final String _tmp_27;
            _tmp_27 = _cursor.getString(_cursorIndexOfLocalStorage);
            _result.setLocalStorage(_tmp_27);
            final String _tmp_28;
            _tmp_28 = _cursor.getString(_cursorIndexOfIsPayPassword);
            _result.setIsPayPassword(_tmp_28);
            final String _tmp_29;
            _tmp_29 = _cursor.getString(_cursorIndexOfRemark);
            _result.setRemark(_tmp_29);
            final String _tmp_30;
            _tmp_30 = _cursor.getString(_cursorIndexOfTotal);
            _result.setTotal(_tmp_30);
            final String _tmp_31;
            _tmp_31 = _cursor.getString(_cursorIndexOfJiguangRegistrationId);
            _result.setJiguangRegistrationId(_tmp_31);
            final String _tmp_32;
            _tmp_32 = _cursor.getString(_cursorIndexOfUnreadMessage);
            _result.setUnreadMessage(_tmp_32);
            final String _tmp_33;
            _tmp_33 = _cursor.getString(_cursorIndexOfEnd);
            _result.setEnd(_tmp_33);
            final String _tmp_34;
            _tmp_34 = _cursor.getString(_cursorIndexOfHeadPortrait);
            _result.setHeadPortrait(_tmp_34);
            final String _tmp_35;
            _tmp_35 = _cursor.getString(_cursorIndexOfIsStoreManager);
            _result.setIsStoreManager(_tmp_35);
            final String _tmp_36;
            _tmp_36 = _cursor.getString(_cursorIndexOfIsShop);
            _result.setIsShop(_tmp_36);
            final String _tmp_37;
            _tmp_37 = _cursor.getString(_cursorIndexOfFinallyLoginIp);
            _result.setFinallyLoginIp(_tmp_37);
            final String _tmp_38;
            _tmp_38 = _cursor.getString(_cursorIndexOfTotalScore);
            _result.setTotalScore(_tmp_38);
            final String _tmp_39;
            _tmp_39 = _cursor.getString(_cursorIndexOfBottonPageNo);
            _result.setBottonPageNo(_tmp_39);
            final String _tmp_40;
            _tmp_40 = _cursor.getString(_cursorIndexOfIsBlack);
            _result.setIsBlack(_tmp_40);
            final String _tmp_41;
            _tmp_41 = _cursor.getString(_cursorIndexOfIsShopManager);
            _result.setIsShopManager(_tmp_41);
            final String _tmp_42;
            _tmp_42 = _cursor.getString(_cursorIndexOfModifySource);
            _result.setModifySource(_tmp_42);
            final String _tmp_43;
            _tmp_43 = _cursor.getString(_cursorIndexOfTotalPages);
            _result.setTotalPages(_tmp_43);
            final String _tmp_44;
            _tmp_44 = _cursor.getString(_cursorIndexOfNextPageNo);
            _result.setNextPageNo(_tmp_44);
            final String _tmp_45;
            _tmp_45 = _cursor.getString(_cursorIndexOfIsDel);
            _result.setIsDel(_tmp_45);
            final String _tmp_46;
            _tmp_46 = _cursor.getString(_cursorIndexOfPayPassword);
            _result.setPayPassword(_tmp_46);
            final String _tmp_47;
            _tmp_47 = _cursor.getString(_cursorIndexOfAccount);
            _result.setAccount(_tmp_47);
            final String _tmp_48;
            _tmp_48 = _cursor.getString(_cursorIndexOfSign);
            _result.setSign(_tmp_48);
            final String _tmp_49;
            _tmp_49 = _cursor.getString(_cursorIndexOfAccessToken);
            _result.setAccessToken(_tmp_49);
            // The two numeric columns close the mapping, expireDate through getLong and expires
            // through getInt, matching indices 52 and 53 of the insert.
            _result.setExpireDate(_cursor.getLong(_cursorIndexOfExpireDate));
            _result.setExpires(_cursor.getInt(_cursorIndexOfExpires));
          } else {
            // An empty result leaves _result null, which the next check turns into an exception.
            _result = null;
          }
          // A Single cannot emit null, so a missing row is reported as EmptyResultSetException
          // through onError. For an empty table the message is Query returned empty result set:
          // followed by the SQL text, and subscribers must handle that error to cope with no
          // stored row.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closes the cursor on success and on every exception path, including the missing-column
          // and empty-result cases above.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement when the callable is garbage-collected, not after each run,
        // because the same Single may be subscribed again and would need the statement then.
        _statement.release();
      }
    });
  }
}
