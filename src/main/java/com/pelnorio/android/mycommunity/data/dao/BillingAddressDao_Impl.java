/*
 * Stores and reads BillingAddress rows in the billing_addresses table through Room. Three
 * statement adapters bind an entity's fields to positional parameters, and each write method runs
 * its adapter inside its own transaction. insertAll skips rows that conflict, while insert
 * replaces them, and update and updateAll match rows by local id. syncEntities runs the parent
 * class's sync logic inside one transaction. findByKey returns a Single that reads the first row
 * for a user value and maps its columns back into a new entity.
 */
package com.pelnorio.android.mycommunity.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.BillingAddress;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BillingAddressDao_Impl extends BillingAddressDao {
  /**
   * Database that every adapter and query uses; all transactions begin and end on this instance.
   */
  private final RoomDatabase database;

  /**
   * Used only by insertAll; OR IGNORE keeps the existing row when a constraint conflicts, so a
   * batch is not aborted by one duplicate.
   */
  private final EntityInsertionAdapter<BillingAddress> insertAdapter;

  /**
   * Used only by insert; OR REPLACE removes the conflicting row and writes this entity in its
   * place.
   */
  private final EntityInsertionAdapter<BillingAddress> replaceAdapter;

  /**
   * Shared by update and updateAll; it identifies the target row by the entity's local id.
   */
  private final EntityDeletionOrUpdateAdapter<BillingAddress> updateAdapter;

  public BillingAddressDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<BillingAddress>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a local id of 0 as NULL, so an entity that has not been stored yet
        // lets the database supply the _id instead of storing 0.
        return "INSERT OR IGNORE INTO `billing_addresses` (`line_1`,`line_2`,`city`,`state`,`postcode`,`country_code`,`building_name`,`phone`,`user`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillingAddress value) {
        // Positions 1 to 9 follow the column order in the query above, and a null getter result is
        // bound with bindNull rather than bindString.
        if (value.getLine1() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLine1());
        }
        if (value.getLine2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLine2());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getState());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPostcode());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountryCode());
        }
        if (value.getBuildingName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBuildingName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getUser() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUser());
        }
        // The raw local id is bound here; the nullif in the SQL is what turns 0 into NULL.
        stmt.bindLong(10, value.getLocalId());
        // The flag is stored as an integer, and findByKey reverses the mapping with
        // BooleanTypeConverter.toBoolean.
        stmt.bindLong(11, BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
    this.replaceAdapter = new EntityInsertionAdapter<BillingAddress>(database) {
      @Override
      public String createQuery() {
        // Same column list and binding as the ignore adapter; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `billing_addresses` (`line_1`,`line_2`,`city`,`state`,`postcode`,`country_code`,`building_name`,`phone`,`user`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillingAddress value) {
        if (value.getLine1() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLine1());
        }
        if (value.getLine2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLine2());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getState());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPostcode());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountryCode());
        }
        if (value.getBuildingName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBuildingName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getUser() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUser());
        }
        stmt.bindLong(10, value.getLocalId());
        stmt.bindLong(11, BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BillingAddress>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement. _id is set to the same value
        // that the WHERE matches, so the key stays unchanged.
        return "UPDATE OR ABORT `billing_addresses` SET `line_1` = ?,`line_2` = ?,`city` = ?,`state` = ?,`postcode` = ?,`country_code` = ?,`building_name` = ?,`phone` = ?,`user` = ?,`_id` = ?,`is_dirty` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillingAddress value) {
        if (value.getLine1() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLine1());
        }
        if (value.getLine2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLine2());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getState());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPostcode());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountryCode());
        }
        if (value.getBuildingName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBuildingName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getUser() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUser());
        }
        stmt.bindLong(10, value.getLocalId());
        stmt.bindLong(11, BooleanTypeConverter.toInt(value.isDirty()));
        // Parameter 12 feeds the WHERE clause, so the row whose _id equals this entity's local id
        // is the one rewritten.
        stmt.bindLong(12, value.getLocalId());
      }
    };
  }

  @Override
  public long[] insertAll(List<BillingAddress> billingAddres) {
    // Rejects calls made on the main thread, unless the database was built to allow them.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // The whole list is written in one transaction, and the ids come back in list order. If an
      // insert throws, setTransactionSuccessful is skipped and endTransaction rolls back every
      // row.
      long[] _result = insertAdapter.insertAndReturnIdsArray(billingAddres);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insert(BillingAddress billingAddres) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Returns the rowid that the replace statement produced.
      long _result = replaceAdapter.insertAndReturnId(billingAddres);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(BillingAddress billingAddres) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // The count of affected rows is not used, so an entity whose id matches no row changes
      // nothing and raises no error.
      updateAdapter.handle(billingAddres);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateAll(List<BillingAddress> billingAddress) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      updateAdapter.handleMultiple(billingAddress);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The CommunityDatabase parameter shadows the field, so the transaction uses this.database while
   * the parameter is passed on to the parent. Writes the parent makes through this DAO join this
   * outer transaction and commit or roll back together.
   */
  @Override
  public void syncEntities(final CommunityDatabase database,
      final List<BillingAddress> remoteEntities) {
    this.database.beginTransaction();
    try {
      super.syncEntities(database, remoteEntities);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Single<BillingAddress> findByKey(String key) {
    // Matches on the user column; the value passed as key is compared with user.
    final String _sql = "select * from billing_addresses where user = ?";
    // Takes a pooled statement sized for one argument; finalize below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and user = NULL is never true in SQL, so the Single then fails with
    // EmptyResultSetException.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The query runs on each subscription, not when findByKey is called.
    return RxRoom.createSingle(new Callable<BillingAddress>() {
      @Override
      public BillingAddress call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are resolved by name, and a missing column throws before any row is
          // read.
          final int _cursorIndexOfLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_1");
          final int _cursorIndexOfLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "line_2");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "building_name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final BillingAddress _result;
          // Only the first matching row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new BillingAddress();
            _result.setLine1(_cursor.getString(_cursorIndexOfLine1));
            _result.setLine2(_cursor.getString(_cursorIndexOfLine2));
            _result.setCity(_cursor.getString(_cursorIndexOfCity));
            _result.setState(_cursor.getString(_cursorIndexOfState));
            _result.setPostcode(_cursor.getString(_cursorIndexOfPostcode));
            _result.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
            _result.setBuildingName(_cursor.getString(_cursorIndexOfBuildingName));
            _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _result.setUser(_cursor.getString(_cursorIndexOfUser));
            _result.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
            _result.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result becomes an error carrying the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage collected, which keeps
      // the Single reusable across subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
