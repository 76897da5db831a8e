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
import com.pelnorio.android.mycommunity.data.entity.Meeting;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the meetings table: IGNORE inserts for the sync pass, REPLACE for single inserts.
 */
public final class MeetingDao_Impl extends MeetingDao {
  private final RoomDatabase __db;

  /**
   * OR IGNORE, used by insertAll: a meeting whose row conflicts with a stored one is skipped and
   * the stored row kept.
   */
  private final EntityInsertionAdapter<Meeting> __insertionAdapterOfMeeting;

  /**
   * OR REPLACE, used by insert: a conflicting stored row is deleted and the new one written.
   */
  private final EntityInsertionAdapter<Meeting> __insertionAdapterOfMeeting_1;

  private final EntityDeletionOrUpdateAdapter<Meeting> __updateAdapterOfMeeting;

  public MeetingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeeting = new EntityInsertionAdapter<Meeting>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0): a local id of 0 becomes NULL, so SQLite picks a new _id; any other id is
        // written as given.
        return "INSERT OR IGNORE INTO `meetings` (`type`,`time`,`location`,`file_url`,`file_name`,`file_type`,`is_downloaded`,`local_uri`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Meeting value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocation());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileType());
        }
        // Booleans are stored as ints through BooleanTypeConverter and read back with toBoolean.
        stmt.bindLong(7, BooleanTypeConverter.toInt(value.isDownloaded()));
        if (value.getLocalUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalUri());
        }
        stmt.bindLong(9, value.getLocalId());
        stmt.bindLong(10, BooleanTypeConverter.toInt(value.isDirty()));
        // PropertyId is spread over three columns. A null PropertyId writes NULL to all three, and
        // such a row matches no observeMeetings query.
        final PropertyId _tmpPropertyId = value.getPropertyId();
        if (_tmpPropertyId != null) {
          stmt.bindLong(11, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(12, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__insertionAdapterOfMeeting_1 = new EntityInsertionAdapter<Meeting>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the IGNORE adapter; only the conflict rule differs.
        return "INSERT OR REPLACE INTO `meetings` (`type`,`time`,`location`,`file_url`,`file_name`,`file_type`,`is_downloaded`,`local_uri`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Meeting value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocation());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileType());
        }
        stmt.bindLong(7, BooleanTypeConverter.toInt(value.isDownloaded()));
        if (value.getLocalUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalUri());
        }
        stmt.bindLong(9, value.getLocalId());
        stmt.bindLong(10, BooleanTypeConverter.toInt(value.isDirty()));
        final PropertyId _tmpPropertyId = value.getPropertyId();
        if (_tmpPropertyId != null) {
          stmt.bindLong(11, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(12, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__updateAdapterOfMeeting = new EntityDeletionOrUpdateAdapter<Meeting>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint conflict throws, and the surrounding transaction rolls back. The
        // property columns are rewritten too.
        return "UPDATE OR ABORT `meetings` SET `type` = ?,`time` = ?,`location` = ?,`file_url` = ?,`file_name` = ?,`file_type` = ?,`is_downloaded` = ?,`local_uri` = ?,`_id` = ?,`is_dirty` = ?,`property_id` = ?,`lot_id` = ?,`property_region` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Meeting value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocation());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileType());
        }
        stmt.bindLong(7, BooleanTypeConverter.toInt(value.isDownloaded()));
        if (value.getLocalUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalUri());
        }
        stmt.bindLong(9, value.getLocalId());
        stmt.bindLong(10, BooleanTypeConverter.toInt(value.isDirty()));
        final PropertyId _tmpPropertyId = value.getPropertyId();
        if (_tmpPropertyId != null) {
          stmt.bindLong(11, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(12, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // Index 14 is the WHERE key. An entity whose _id is not stored updates nothing and raises
        // no error.
        stmt.bindLong(14, value.getLocalId());
      }
    };
  }

  @Override
  public long insert(final Meeting meeting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the _id of the written row, including a new id picked for a local id of 0.
      long _result = __insertionAdapterOfMeeting_1.insertAndReturnId(meeting);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<Meeting> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order; a meeting skipped by IGNORE gives -1.
      long[] _result = __insertionAdapterOfMeeting.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Meeting meeting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMeeting.handle(meeting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Meeting> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMeeting.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's flag, insert-or-update and delete passes in one transaction.
   */
  @Override
  public void syncEntities(final CommunityDatabase database, final List<Meeting> entities) {
    // The base class's inserts and updates nest in this transaction, so all passes commit together
    // or, on an exception, none does.
    __db.beginTransaction();
    try {
      super.syncEntities(database, entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Meeting>> observeMeetings(final long propertyRefId, final long lotRefId, final String region) {
    // All three must match. With no ORDER BY, the query does not fix the list order.
    final String _sql = "select * from meetings where property_id = ? and lot_id = ? and property_region = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, propertyRefId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lotRefId);
    _argIndex = 3;
    // A null region binds NULL, and "= NULL" is never true in SQL, so a null region always yields
    // an empty list.
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    // The query re-runs on every change to the meetings table, including rows of other units.
    return RxRoom.createFlowable(__db, false, new String[]{"meetings"}, new Callable<List<Meeting>>() {
      @Override
      public List<Meeting> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
          final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_uri");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final int _cursorIndexOfPropertyRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
          final int _cursorIndexOfLotRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
          // Sized from the row count up front; the cursor is closed in finally on every run.
          final List<Meeting> _result = new ArrayList<Meeting>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Meeting _item;
            final PropertyId _tmpPropertyId;
            // PropertyId is null only when all three columns are NULL. When only some are NULL,
            // those fields read as 0 or null instead.
            if (_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion)) {
              _tmpPropertyId = null;
            } else {
              _tmpPropertyId = new PropertyId();
              _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
              _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
              _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
            }
            _item = new Meeting();
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setTime(_cursor.getString(_cursorIndexOfTime));
            _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
            _item.setFileUrl(_cursor.getString(_cursorIndexOfFileUrl));
            _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
            _item.setFileType(_cursor.getString(_cursorIndexOfFileType));
            _item.setIsDownloaded(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDownloaded)));
            _item.setLocalUri(_cursor.getString(_cursorIndexOfLocalUri));
            _item.setLocalId(_cursor.getLong(_cursorIndexOfId));
            _item.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
            _item.setPropertyId(_tmpPropertyId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released in finalize and not after call, because every re-query reuses this bound
        // statement.
        _statement.release();
      }
    });
  }
}
