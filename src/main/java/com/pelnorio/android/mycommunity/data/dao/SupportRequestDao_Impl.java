package com.pelnorio.android.mycommunity.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.SupportRequest;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.CalendarTypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the support_requests table. Inserts replace the stored request with the same
 * reference, so a fetched page refreshes the cached rows.
 */
public final class SupportRequestDao_Impl extends SupportRequestDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SupportRequest> __insertionAdapterOfSupportRequest;

  private final EntityDeletionOrUpdateAdapter<SupportRequest> __updateAdapterOfSupportRequest;

  public SupportRequestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSupportRequest = new EntityInsertionAdapter<SupportRequest>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds a local id of 0 as NULL, so a new request gets its _id from SQLite.
        // OR REPLACE deletes a row that clashes on a key and inserts this one in its place.
        return "INSERT OR REPLACE INTO `support_requests` (`summary`,`description`,`reference_text`,`creation_date_time`,`status`,`open`,`location_text`,`user`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SupportRequest value) {
        // Bind indexes 1 to 10 must follow the column order in createQuery. A null field binds SQL
        // NULL rather than being skipped.
        if (value.getSummary() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSummary());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getReferenceText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReferenceText());
        }
        if (value.getCreationDateTime() == null) {
          stmt.bindNull(4);
        } else {
          // The Calendar is stored as epoch milliseconds and must be read back with
          // CalendarTypeConverter.fromMillis.
          stmt.bindLong(4, CalendarTypeConverter.toMillis(value.getCreationDateTime()));
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        // Booleans are stored as integers, so queries on open and is_dirty must compare with the
        // converted value.
        stmt.bindLong(6, BooleanTypeConverter.toInt(value.isOpen()));
        if (value.getLocationText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocationText());
        }
        if (value.getUser() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUser());
        }
        // The raw local id is bound here. The nullif in the query turns 0 into NULL.
        stmt.bindLong(9, value.getLocalId());
        stmt.bindLong(10, BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
    this.__updateAdapterOfSupportRequest = new EntityDeletionOrUpdateAdapter<SupportRequest>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. Parameter 9
        // rewrites _id to the same local id that parameter 11 selects, so the key never changes.
        return "UPDATE OR ABORT `support_requests` SET `summary` = ?,`description` = ?,`reference_text` = ?,`creation_date_time` = ?,`status` = ?,`open` = ?,`location_text` = ?,`user` = ?,`_id` = ?,`is_dirty` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SupportRequest value) {
        if (value.getSummary() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSummary());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getReferenceText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReferenceText());
        }
        if (value.getCreationDateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, CalendarTypeConverter.toMillis(value.getCreationDateTime()));
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        stmt.bindLong(6, BooleanTypeConverter.toInt(value.isOpen()));
        if (value.getLocationText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocationText());
        }
        if (value.getUser() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUser());
        }
        stmt.bindLong(9, value.getLocalId());
        stmt.bindLong(10, BooleanTypeConverter.toInt(value.isDirty()));
        // This is the WHERE key. An entity whose local id matches no row updates nothing and
        // raises no error.
        stmt.bindLong(11, value.getLocalId());
      }
    };
  }

  @Override
  public long insert(final SupportRequest supportRequest) {
    // Room rejects this blocking call when made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSupportRequest.insertAndReturnId(supportRequest);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<SupportRequest> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so a failure on any element rolls back the whole list.
      long[] _result = __insertionAdapterOfSupportRequest.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SupportRequest supportRequest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of updated rows, and that count is dropped here.
      __updateAdapterOfSupportRequest.handle(supportRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<SupportRequest> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSupportRequest.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's flag, insert-or-update and delete passes in one transaction.
   */
  @Override
  public void syncEntities(final CommunityDatabase database, final List<SupportRequest> entities) {
    // The base class's passes run inside this transaction, so a failure in any pass undoes all of
    // them, not only the failing one.
    __db.beginTransaction();
    try {
      super.syncEntities(database, entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the user's requests whose open flag equals the completed argument, newest first.
   */
  @Override
  public List<SupportRequest> getFiltered(final String query, final boolean completed) {
    // The query argument is compared with user and completed with open. A null query binds NULL,
    // and user = NULL matches no row, so the result is then empty.
    final String _sql = "select * from support_requests where user = ? and open = ? order by creation_date_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    // This is converted the same way the open column is written, so the comparison matches the
    // stored 0 or 1.
    _statement.bindLong(_argIndex, BooleanTypeConverter.toInt(completed));
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread, without copying the cursor and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This throws if the table lacks a column, for example after a schema change without a
      // matching entity change.
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfReferenceText = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_text");
      final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfLocationText = CursorUtil.getColumnIndexOrThrow(_cursor, "location_text");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
      final List<SupportRequest> _result = new ArrayList<SupportRequest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SupportRequest _item;
        _item = new SupportRequest();
        _item.setSummary(_cursor.getString(_cursorIndexOfSummary));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setReferenceText(_cursor.getString(_cursorIndexOfReferenceText));
        // The NULL check keeps a missing date as null instead of converting whatever getLong
        // yields for NULL.
        if (_cursor.isNull(_cursorIndexOfCreationDateTime)) {
          _item.setCreationDateTime(null);
        } else {
          _item.setCreationDateTime(CalendarTypeConverter.fromMillis(_cursor.getLong(_cursorIndexOfCreationDateTime)));
        }
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setOpen(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfOpen)));
        _item.setLocationText(_cursor.getString(_cursorIndexOfLocationText));
        _item.setUser(_cursor.getString(_cursorIndexOfUser));
        // The row's _id becomes the local id, so a later update or replace targets this row.
        _item.setLocalId(_cursor.getLong(_cursorIndexOfId));
        _item.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when mapping throws.
      // The statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }
}
