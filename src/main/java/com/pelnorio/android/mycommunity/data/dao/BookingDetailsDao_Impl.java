/*
 * Stores BookingDetails rows in the booking_details table and reads them back as an RxJava Single.
 * Three statement adapters share one twelve-column bind layout: insert uses the aborting insert,
 * insertAll uses the replacing insert, and update and updateAll use the update keyed on _id. Every
 * write runs inside a transaction on the shared RoomDatabase, and syncEntities wraps the inherited
 * sync logic in one transaction. findBookings builds its SQL at call time because the status list
 * varies in length. It binds every argument at once and leaves reading the cursor until the Single
 * is subscribed.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.BookingDetails;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.CalendarTypeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BookingDetailsDao_Impl extends BookingDetailsDao {
  /**
   * Shared by all adapters and queries, so a transaction begun here covers whichever adapter call
   * follows it on this thread.
   */
  private final RoomDatabase database;

  /**
   * Used only by insert; with INSERT OR ABORT, a row that conflicts on a unique key makes the
   * statement throw instead of overwriting.
   */
  private final EntityInsertionAdapter<BookingDetails> insertAdapter;

  /**
   * Used only by insertAll; with INSERT OR REPLACE, any existing row that conflicts on a unique
   * key is deleted before the new one is inserted.
   */
  private final EntityInsertionAdapter<BookingDetails> replaceAdapter;

  /**
   * Used by update and updateAll; it binds the same twelve values plus the _id used as the WHERE
   * key.
   */
  private final EntityDeletionOrUpdateAdapter<BookingDetails> updateAdapter;

  public BookingDetailsDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<BookingDetails>(database) {
      @Override
      public void bind(SupportSQLiteStatement stmt, BookingDetails value) {
        // Parameter indexes 1 to 12 must follow the column list in createQuery; reordering either
        // side alone would store values in the wrong columns.
        stmt.bindLong(1, value.getBookingID());
        // Nullable strings are bound as an explicit NULL because bindString does not accept a null
        // value.
        if (value.getPersonFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPersonFirstName());
        }
        if (value.getPersonLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPersonLastName());
        }
        // Check-in and check-out are written as the long that the converter returns for each
        // Calendar.
        stmt.bindLong(4, CalendarTypeConverter.toMillis(value.getCheckInAt()));
        stmt.bindLong(5, CalendarTypeConverter.toMillis(value.getCheckOutAt()));
        if (value.getPropertyExternalID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPropertyExternalID());
        }
        if (value.getRoomName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoomName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getComments() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getComments());
        }
        stmt.bindLong(10, value.getPropertyRefId());
        // Index 11 feeds nullif(?, 0) in the query, so a local id of 0 is written as NULL and any
        // other value, such as 42, is written unchanged.
        stmt.bindLong(11, value.getLocalId());
        // The flag is stored as the integer that the converter gives for the boolean.
        stmt.bindLong(12, BooleanTypeConverter.toInt(value.isDirty()));
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `booking_details` (`booking_id`,`person_first_name`,`person_last_name`,`check_in_at`,`check_out_at`,`property_external_id`,`room_name`,`status`,`comments`,`property_ref_id`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }
    };
    this.replaceAdapter = new EntityInsertionAdapter<BookingDetails>(database) {
      @Override
      public void bind(SupportSQLiteStatement stmt, BookingDetails value) {
        // Same binding as insertAdapter; both must stay in step with each other and with the
        // shared column list.
        stmt.bindLong(1, value.getBookingID());
        if (value.getPersonFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPersonFirstName());
        }
        if (value.getPersonLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPersonLastName());
        }
        stmt.bindLong(4, CalendarTypeConverter.toMillis(value.getCheckInAt()));
        stmt.bindLong(5, CalendarTypeConverter.toMillis(value.getCheckOutAt()));
        if (value.getPropertyExternalID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPropertyExternalID());
        }
        if (value.getRoomName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoomName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getComments() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getComments());
        }
        stmt.bindLong(10, value.getPropertyRefId());
        stmt.bindLong(11, value.getLocalId());
        stmt.bindLong(12, BooleanTypeConverter.toInt(value.isDirty()));
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `booking_details` (`booking_id`,`person_first_name`,`person_last_name`,`check_in_at`,`check_out_at`,`property_external_id`,`room_name`,`status`,`comments`,`property_ref_id`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BookingDetails>(database) {
      @Override
      public void bind(SupportSQLiteStatement stmt, BookingDetails value) {
        stmt.bindLong(1, value.getBookingID());
        if (value.getPersonFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPersonFirstName());
        }
        if (value.getPersonLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPersonLastName());
        }
        stmt.bindLong(4, CalendarTypeConverter.toMillis(value.getCheckInAt()));
        stmt.bindLong(5, CalendarTypeConverter.toMillis(value.getCheckOutAt()));
        if (value.getPropertyExternalID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPropertyExternalID());
        }
        if (value.getRoomName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoomName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getComments() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getComments());
        }
        stmt.bindLong(10, value.getPropertyRefId());
        stmt.bindLong(11, value.getLocalId());
        stmt.bindLong(12, BooleanTypeConverter.toInt(value.isDirty()));
        // Index 13 is the WHERE key, so the row whose _id equals the entity's local id is
        // rewritten; an entity with local id 7 updates row 7, and if no such row exists nothing
        // changes.
        stmt.bindLong(13, value.getLocalId());
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `booking_details` SET `booking_id` = ?,`person_first_name` = ?,`person_last_name` = ?,`check_in_at` = ?,`check_out_at` = ?,`property_external_id` = ?,`room_name` = ?,`status` = ?,`comments` = ?,`property_ref_id` = ?,`_id` = ?,`is_dirty` = ? WHERE `_id` = ?";
      }
    };
  }

  @Override
  public long insert(final BookingDetails entity) {
    // Each write first checks that the database may be used from this thread, then opens a
    // transaction. setTransactionSuccessful() marks it successful only when the adapter did not throw, and endTransaction() in finally
    // ends it, so a failure rolls back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The result is the SQLite row id of the inserted row.
      long _result = insertAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<BookingDetails> list) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // One id is returned per entity, in list order, and the whole list commits or rolls back
      // together.
      long[] _result = replaceAdapter.insertAndReturnIdsArray(list);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final BookingDetails entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The number of rows changed is not passed back to the caller.
      updateAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<BookingDetails> list) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All entities are updated in this one transaction, so a failure on any of them also rolls
      // back the earlier ones.
      updateAdapter.handleMultiple(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void syncEntities(final CommunityDatabase db, final List<BookingDetails> entities) {
    // The inherited sync logic runs inside this transaction, so its writes on this database commit
    // together or not at all.
    database.beginTransaction();
    try {
      super.syncEntities(db,entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<BookingDetails>> findBookings(final String propertyExternalId,
      final long propertyRefId, final String[] statuses) {
    // The statement text is built on each call because the IN clause needs one placeholder per
    // status.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from booking_details where property_external_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and property_ref_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and status in (");
    // statuses must not be null; for {"a","b"} this yields "status in (?,?)" and an argument count
    // of 4.
    final int _inputSize = statuses.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    // Takes a pooled statement sized for every argument; it is released in finalize below, not
    // when the query finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null id is bound as NULL, and because "= NULL" is never true in SQL, such a call matches
    // no rows.
    if (propertyExternalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyExternalId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, propertyRefId);
    _argIndex = 3;
    // Statuses are bound from index 3 onward in array order, after the two fixed arguments.
    for (String _item : statuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Nothing is read yet; the callable runs on each subscription and reuses the statement already
    // bound here.
    return RxRoom.createSingle(new Callable<List<BookingDetails>>() {
      @Override
      public List<BookingDetails> call() throws Exception {
        // The cursor is closed in finally, even when mapping a row throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once before the loop, so a missing column throws before
          // any row is read.
          final int _cursorIndexOfBookingID = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_id");
          final int _cursorIndexOfPersonFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "person_first_name");
          final int _cursorIndexOfPersonLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "person_last_name");
          final int _cursorIndexOfCheckInAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_at");
          final int _cursorIndexOfCheckOutAt = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_at");
          final int _cursorIndexOfPropertyExternalID = CursorUtil.getColumnIndexOrThrow(_cursor, "property_external_id");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfPropertyRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_ref_id");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          // The list is presized to the row count so it does not need to grow while rows are
          // added.
          final List<BookingDetails> _result = new ArrayList<BookingDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookingDetails _item;
            _item = new BookingDetails();
            // booking_id is read with getInt, while the other numeric columns use getLong.
            _item.setBookingID(_cursor.getInt(_cursorIndexOfBookingID));
            _item.setPersonFirstName(_cursor.getString(_cursorIndexOfPersonFirstName));
            _item.setPersonLastName(_cursor.getString(_cursorIndexOfPersonLastName));
            // Dates are rebuilt from the stored longs through the converter, mirroring the write
            // side.
            _item.setCheckInAt(CalendarTypeConverter.fromMillis(_cursor.getLong(_cursorIndexOfCheckInAt)));
            _item.setCheckOutAt(CalendarTypeConverter.fromMillis(_cursor.getLong(_cursorIndexOfCheckOutAt)));
            _item.setPropertyExternalID(_cursor.getString(_cursorIndexOfPropertyExternalID));
            _item.setRoomName(_cursor.getString(_cursorIndexOfRoomName));
            _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _item.setComments(_cursor.getString(_cursorIndexOfComments));
            _item.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
            _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
            _item.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
