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
import com.pelnorio.android.mycommunity.data.entity.ManagerDetails;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the manager_details table, one row per property. A single insert replaces the
 * stored row of the same property.
 */
public final class ManagerDetailsDao_Impl extends ManagerDetailsDao {
  private final RoomDatabase __db;

  /**
   * OR IGNORE, used by insertAll: a row that conflicts with a stored one is skipped and the stored
   * row stays as it was.
   */
  private final EntityInsertionAdapter<ManagerDetails> __insertionAdapterOfManagerDetails;

  /**
   * OR REPLACE, used by insert: a conflicting stored row is deleted and the new one written.
   */
  private final EntityInsertionAdapter<ManagerDetails> __insertionAdapterOfManagerDetails_1;

  private final EntityDeletionOrUpdateAdapter<ManagerDetails> __updateAdapterOfManagerDetails;

  public ManagerDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagerDetails = new EntityInsertionAdapter<ManagerDetails>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a local id of 0 into NULL, so SQLite picks a new _id. Any other id is
        // written as given; localId 7 conflicts with a stored row 7.
        return "INSERT OR IGNORE INTO `manager_details` (`remote_id`,`name`,`phone`,`www`,`slogon`,`logo`,`fax`,`address`,`location`,`postcode`,`email`,`property_id`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagerDetails value) {
        // Bind indexes follow the column order in createQuery; a column change must update both.
        stmt.bindLong(1, value.getRemoteId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWebsite());
        }
        if (value.getSlogan() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSlogan());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogo());
        }
        if (value.getFax() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFax());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocation());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPostcode());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        stmt.bindLong(12, value.getPropertyId());
        stmt.bindLong(13, value.getLocalId());
        // is_dirty is stored as the int from BooleanTypeConverter and read back through toBoolean.
        stmt.bindLong(14, BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
    this.__insertionAdapterOfManagerDetails_1 = new EntityInsertionAdapter<ManagerDetails>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the IGNORE adapter; only the conflict rule differs.
        return "INSERT OR REPLACE INTO `manager_details` (`remote_id`,`name`,`phone`,`www`,`slogon`,`logo`,`fax`,`address`,`location`,`postcode`,`email`,`property_id`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagerDetails value) {
        stmt.bindLong(1, value.getRemoteId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWebsite());
        }
        if (value.getSlogan() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSlogan());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogo());
        }
        if (value.getFax() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFax());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocation());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPostcode());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        stmt.bindLong(12, value.getPropertyId());
        stmt.bindLong(13, value.getLocalId());
        stmt.bindLong(14, BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
    this.__updateAdapterOfManagerDetails = new EntityDeletionOrUpdateAdapter<ManagerDetails>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint conflict throws, and the surrounding transaction ends without
        // being marked successful, so it rolls back.
        return "UPDATE OR ABORT `manager_details` SET `remote_id` = ?,`name` = ?,`phone` = ?,`www` = ?,`slogon` = ?,`logo` = ?,`fax` = ?,`address` = ?,`location` = ?,`postcode` = ?,`email` = ?,`property_id` = ?,`_id` = ?,`is_dirty` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagerDetails value) {
        stmt.bindLong(1, value.getRemoteId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWebsite());
        }
        if (value.getSlogan() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSlogan());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogo());
        }
        if (value.getFax() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFax());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocation());
        }
        if (value.getPostcode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPostcode());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmail());
        }
        stmt.bindLong(12, value.getPropertyId());
        stmt.bindLong(13, value.getLocalId());
        stmt.bindLong(14, BooleanTypeConverter.toInt(value.isDirty()));
        // Index 15 is the WHERE key. The row is found by local id, so an entity whose _id is not
        // stored updates nothing and raises no error.
        stmt.bindLong(15, value.getLocalId());
      }
    };
  }

  @Override
  public long insert(final ManagerDetails managerDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the _id of the written row, including a new id picked for a local id of 0.
      long _result = __insertionAdapterOfManagerDetails_1.insertAndReturnId(managerDetails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<ManagerDetails> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order; a row skipped by IGNORE gives -1.
      long[] _result = __insertionAdapterOfManagerDetails.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ManagerDetails managerDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Changes nothing, without error, when no stored row has the entity's _id.
      __updateAdapterOfManagerDetails.handle(managerDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<ManagerDetails> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManagerDetails.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's flag, insert-or-update and delete passes in one transaction.
   */
  @Override
  public void syncEntities(final CommunityDatabase database, final List<ManagerDetails> entities) {
    // The base class's inserts and updates open their own transactions. These nest inside this
    // one, so nothing is committed until the outer one ends, and one exception rolls back every
    // pass.
    __db.beginTransaction();
    try {
      super.syncEntities(database, entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing is emitted while no row is stored for the property.
   */
  @Override
  public Flowable<ManagerDetails> observeManagerDetails(final long id) {
    // The argument is matched against property_id, not _id.
    final String _sql = "select * from manager_details where property_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The query re-runs on every change to manager_details, including rows of other properties.
    return RxRoom.createFlowable(__db, false, new String[]{"manager_details"}, new Callable<ManagerDetails>() {
      @Override
      public ManagerDetails call() throws Exception {
        // The cursor is closed in finally on every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
          final int _cursorIndexOfSlogon = CursorUtil.getColumnIndexOrThrow(_cursor, "slogon");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfPostcode = CursorUtil.getColumnIndexOrThrow(_cursor, "postcode");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final ManagerDetails _result;
          // Only the first row is read. With several rows for one property, the query does not fix
          // which one comes first.
          if(_cursor.moveToFirst()) {
            _result = new ManagerDetails();
            _result.setRemoteId(_cursor.getLong(_cursorIndexOfRemoteId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _result.setWebsite(_cursor.getString(_cursorIndexOfWww));
            _result.setSlogan(_cursor.getString(_cursorIndexOfSlogon));
            _result.setLogo(_cursor.getString(_cursorIndexOfLogo));
            _result.setFax(_cursor.getString(_cursorIndexOfFax));
            _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
            _result.setPostcode(_cursor.getString(_cursorIndexOfPostcode));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setPropertyId(_cursor.getLong(_cursorIndexOfPropertyId));
            _result.setLocalId(_cursor.getLong(_cursorIndexOfId));
            _result.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
          } else {
            _result = null;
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
