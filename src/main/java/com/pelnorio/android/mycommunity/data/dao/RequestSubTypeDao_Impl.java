/*
 * Carries out the sub-type DAO against a Room database, with each method running in its own
 * transaction. The constructor builds a reusable insert adapter and a shared DELETE statement.
 * insertAll pushes a whole list through the adapter, and deleteAll empties request_sub_types.
 */
package com.pelnorio.android.mycommunity.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.entity.RequestSubType;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestSubTypeDao_Impl extends RequestSubTypeDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<RequestSubType> __insertionAdapterOfRequestSubType;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RequestSubTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequestSubType = new EntityInsertionAdapter<RequestSubType>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that collides on a key instead of failing. nullif(?,
        // 0) binds NULL for a local id of 0 so SQLite assigns the _id, while a non-zero local id
        // targets that exact row.
        return "INSERT OR REPLACE INTO `request_sub_types` (`remote_id`,`name`,`type_id`,`_id`,`is_dirty`) VALUES (?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestSubType value) {
        stmt.bindLong(1, value.getRemoteId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getTypeId());
        stmt.bindLong(4, value.getLocalId());
        stmt.bindLong(5, BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM request_sub_types";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<RequestSubType> subTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction. If one fails part way, endTransaction runs without
      // setTransactionSuccessful and rolls back, so none of the rows are kept.
      __insertionAdapterOfRequestSubType.insert((Iterable)subTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it goes
    // back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
