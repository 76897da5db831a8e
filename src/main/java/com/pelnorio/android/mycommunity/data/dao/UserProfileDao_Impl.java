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
import com.pelnorio.android.mycommunity.data.entity.UserProfile;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the user_profiles table. A single insert replaces the stored profile with the same
 * user name.
 */
public final class UserProfileDao_Impl extends UserProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserProfile> __insertionAdapterOfUserProfile;

  private final EntityInsertionAdapter<UserProfile> __insertionAdapterOfUserProfile_1;

  private final EntityDeletionOrUpdateAdapter<UserProfile> __updateAdapterOfUserProfile;

  public UserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // This OR IGNORE adapter backs insertAll. A row that clashes on a key is skipped and the
    // stored profile is left unchanged.
    this.__insertionAdapterOfUserProfile = new EntityInsertionAdapter<UserProfile>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds a local id of 0 as NULL, letting SQLite assign _id for a new profile.
        return "INSERT OR IGNORE INTO `user_profiles` (`user_id`,`email`,`first_name`,`last_name`,`date_of_birth`,`home_community_id`,`avatar_url`,`phone`,`mobile`,`company_name`,`job_title`,`user_name`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        // Bind indexes 1 to 14 must follow the column order in createQuery.
        stmt.bindLong(1, value.getUserId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        // Date of birth and home community id are primitive longs, so they are always bound as
        // numbers and never as NULL.
        stmt.bindLong(5, value.getDateOfBirth());
        stmt.bindLong(6, value.getHomeCommunityId());
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatarUrl());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobile());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCompanyName());
        }
        if (value.getJobTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getJobTitle());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserName());
        }
        stmt.bindLong(13, value.getLocalId());
        stmt.bindLong(14, BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
    // This OR REPLACE adapter backs the single insert. A row that clashes on a key is deleted and
    // replaced by this one.
    this.__insertionAdapterOfUserProfile_1 = new EntityInsertionAdapter<UserProfile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_profiles` (`user_id`,`email`,`first_name`,`last_name`,`date_of_birth`,`home_community_id`,`avatar_url`,`phone`,`mobile`,`company_name`,`job_title`,`user_name`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        stmt.bindLong(5, value.getDateOfBirth());
        stmt.bindLong(6, value.getHomeCommunityId());
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatarUrl());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobile());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCompanyName());
        }
        if (value.getJobTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getJobTitle());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserName());
        }
        stmt.bindLong(13, value.getLocalId());
        stmt.bindLong(14, BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
    this.__updateAdapterOfUserProfile = new EntityDeletionOrUpdateAdapter<UserProfile>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement with an exception on a constraint violation. _id is set to
        // the same local id that the WHERE clause matches.
        return "UPDATE OR ABORT `user_profiles` SET `user_id` = ?,`email` = ?,`first_name` = ?,`last_name` = ?,`date_of_birth` = ?,`home_community_id` = ?,`avatar_url` = ?,`phone` = ?,`mobile` = ?,`company_name` = ?,`job_title` = ?,`user_name` = ?,`_id` = ?,`is_dirty` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        stmt.bindLong(5, value.getDateOfBirth());
        stmt.bindLong(6, value.getHomeCommunityId());
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatarUrl());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobile());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCompanyName());
        }
        if (value.getJobTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getJobTitle());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserName());
        }
        stmt.bindLong(13, value.getLocalId());
        stmt.bindLong(14, BooleanTypeConverter.toInt(value.isDirty()));
        // This is the WHERE key. A profile whose local id is absent from the table updates nothing
        // and raises no error.
        stmt.bindLong(15, value.getLocalId());
      }
    };
  }

  @Override
  public long insert(final UserProfile userProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single insert uses the OR REPLACE adapter, so it overwrites a stored profile with the
      // same key.
      long _result = __insertionAdapterOfUserProfile_1.insertAndReturnId(userProfile);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<UserProfile> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAll uses the OR IGNORE adapter, so stored profiles are kept. SQLite reports -1 in
      // the returned array for each skipped row, because no row was inserted.
      long[] _result = __insertionAdapterOfUserProfile.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserProfile userProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserProfile.handle(userProfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<UserProfile> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserProfile.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's flag, insert-or-update and delete passes in one transaction.
   */
  @Override
  public void syncEntities(final CommunityDatabase database, final List<UserProfile> entities) {
    // The base class's passes share this transaction, so one failure rolls all of them back.
    __db.beginTransaction();
    try {
      super.syncEntities(database, entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<UserProfile> getByUserName(final String userName) {
    // The statement is bound now but runs only when the Single is subscribed. Each subscription
    // runs the query again.
    final String _sql = "select * from user_profiles where user_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    // The callable runs on whichever thread subscribes, not on the caller of getByUserName.
    return RxRoom.createSingle(new Callable<UserProfile>() {
      @Override
      public UserProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfHomeCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_community_id");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final UserProfile _result;
          // Only the first row is read. If several profiles share a user name, the one SQLite
          // returns first wins.
          if(_cursor.moveToFirst()) {
            _result = new UserProfile();
            _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _result.setDateOfBirth(_cursor.getLong(_cursorIndexOfDateOfBirth));
            _result.setHomeCommunityId(_cursor.getLong(_cursorIndexOfHomeCommunityId));
            _result.setAvatarUrl(_cursor.getString(_cursorIndexOfAvatarUrl));
            _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
            _result.setCompanyName(_cursor.getString(_cursorIndexOfCompanyName));
            _result.setJobTitle(_cursor.getString(_cursorIndexOfJobTitle));
            _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
            _result.setLocalId(_cursor.getLong(_cursorIndexOfId));
            _result.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result is delivered as an
          // EmptyResultSetException error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays bound so the Single can be
          // subscribed again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
