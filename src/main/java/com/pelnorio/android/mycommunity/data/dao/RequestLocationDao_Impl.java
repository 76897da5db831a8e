/*
 * Stores and streams RequestLocation rows in the request_locations table; each row holds a remote
 * id, a type string, a local `_id` and a dirty flag. Single inserts use an OR ABORT adapter and
 * batch inserts an OR REPLACE one, while updates match rows on `_id`. Every write runs inside its
 * own transaction, which rolls back if the adapter throws. observeAll wraps a full-table select in
 * an RxJava Flowable that re-runs the query whenever the table changes.
 */
package com.pelnorio.android.mycommunity.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.RequestLocation;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequestLocationDao_Impl extends RequestLocationDao {
  private final RoomDatabase __db;

  /**
   * OR ABORT insert used by insert: a constraint conflict throws, and the transaction is rolled
   * back, leaving the table unchanged.
   */
  private final EntityInsertionAdapter<RequestLocation> __insertionAdapterOfRequestLocation;

  /**
   * OR REPLACE insert used by insertAll, so a batch overwrites conflicting rows instead of
   * failing.
   */
  private final EntityInsertionAdapter<RequestLocation> __insertionAdapterOfRequestLocation_1;

  /**
   * Update adapter for update and updateAll, matching rows on the local `_id`.
   */
  private final EntityDeletionOrUpdateAdapter<RequestLocation> __updateAdapterOfRequestLocation;

  public RequestLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequestLocation = new EntityInsertionAdapter<RequestLocation>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a local id of 0 into NULL, so a location without a local id does not write
        // an explicit `_id` of 0.
        return "INSERT OR ABORT INTO `request_locations` (`remote_id`,`type`,`_id`,`is_dirty`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestLocation value) {
        stmt.bindLong(1, value.getRemoteId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getLocalId());
        stmt.bindLong(4, BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
    this.__insertionAdapterOfRequestLocation_1 = new EntityInsertionAdapter<RequestLocation>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the insert above; both must change together with the
        // entity's fields.
        return "INSERT OR REPLACE INTO `request_locations` (`remote_id`,`type`,`_id`,`is_dirty`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestLocation value) {
        stmt.bindLong(1, value.getRemoteId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getLocalId());
        stmt.bindLong(4, BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
    this.__updateAdapterOfRequestLocation = new EntityDeletionOrUpdateAdapter<RequestLocation>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all four columns of the row with the same `_id`; when no row matches, nothing
        // changes and no error is raised.
        return "UPDATE OR ABORT `request_locations` SET `remote_id` = ?,`type` = ?,`_id` = ?,`is_dirty` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestLocation value) {
        stmt.bindLong(1, value.getRemoteId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getLocalId());
        stmt.bindLong(4, BooleanTypeConverter.toInt(value.isDirty()));
        // Local id for the WHERE clause
        stmt.bindLong(5, value.getLocalId());
      }
    };
  }

  @Override
  public long insert(RequestLocation item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; with OR ABORT a conflict throws here instead of returning.
      long _result = __insertionAdapterOfRequestLocation.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(List<RequestLocation> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id per item, in list order.
      long[] _result = __insertionAdapterOfRequestLocation_1.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RequestLocation item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRequestLocation.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<RequestLocation> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are updated in one transaction, so one failing update undoes the others.
      __updateAdapterOfRequestLocation.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void syncEntities(CommunityDatabase database, List<RequestLocation> entities) {
    // Wraps the base class's sync logic in a single transaction, so it commits as a whole or not
    // at all.
    __db.beginTransaction();
    try {
      super.syncEntities(database, entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<RequestLocation>> observeAll() {
    final String _sql = "select * from request_locations";
    // Zero-parameter query, acquired once when the Flowable is built rather than once per
    // emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the callable again whenever a write invalidates request_locations, emitting a
    // fresh full list each time; the false argument runs the query outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"request_locations"}, new Callable<List<RequestLocation>>() {
      @Override
      public List<RequestLocation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          // An empty table emits an empty list, not null.
          final List<RequestLocation> _result = new ArrayList<RequestLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RequestLocation _item;
            _item = new RequestLocation();
            _item.setRemoteId(_cursor.getLong(_cursorIndexOfRemoteId));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
            // The stored integer is turned back into the dirty flag by BooleanTypeConverter.
            _item.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is shared by every emission, so it is released only when the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
