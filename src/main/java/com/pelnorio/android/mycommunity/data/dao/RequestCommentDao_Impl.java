/*
 * Stores and reads RequestComment rows in the request_comments table through a RoomDatabase. The
 * constructor builds three statement adapters and one shared delete statement. Each write method
 * wraps its work in a transaction that is marked successful only after the work returns, so a
 * thrown exception rolls it back. Nested Author and PropertyId values are flattened into prefixed
 * columns on write and rebuilt on read. The two query methods return one page of a request's
 * comments, highest remote id first, and queryCommentsSince continues paging below a given remote
 * id.
 */
package com.pelnorio.android.mycommunity.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.Author;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.RequestComment;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.StringListTypeConverter;

import java.util.ArrayList;
import java.util.List;

public final class RequestCommentDao_Impl extends RequestCommentDao {
  /**
   * Database that owns the connection and the transactions; every adapter and statement below is
   * bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with OR IGNORE conflict handling, used only by insertAll: a row that breaks a
   * constraint is skipped instead of failing the whole batch.
   */
  private final EntityInsertionAdapter<RequestComment> __insertionAdapterOfRequestComment;

  /**
   * Insert adapter with OR REPLACE conflict handling, used only by insert: a conflicting row is
   * deleted and the new one is written in its place.
   */
  private final EntityInsertionAdapter<RequestComment> __insertionAdapterOfRequestComment_1;

  /**
   * Update adapter used by update and updateAll; it matches rows on the local `_id` and rewrites
   * all fifteen columns.
   */
  private final EntityDeletionOrUpdateAdapter<RequestComment> __updateAdapterOfRequestComment;

  /**
   * Reusable delete statement; each acquire must be paired with a release so the next call can
   * take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteComments;

  public RequestCommentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequestComment = new EntityInsertionAdapter<RequestComment>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns in entity order. nullif turns a local id of 0 into NULL, so an entity
        // without a local id never writes an explicit `_id` of 0.
        return "INSERT OR IGNORE INTO `request_comments` (`remote_id`,`posted_date`,`comment`,`parent_request_id`,`_id`,`is_dirty`,`author_first_name`,`author_last_name`,`author_small_picture_url`,`author_big_picture_url`,`author_roles`,`author_id`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds parameters 1 to 15 in the same order as the column list. The entity's id goes to
      // remote_id and its local id to `_id`, so swapping these two lines would corrupt both keys.
      @Override
      public void bind(SupportSQLiteStatement stmt, RequestComment value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPostedTimestamp());
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        stmt.bindLong(4, value.getParentRequestId());
        stmt.bindLong(5, value.getLocalId());
        // The dirty flag is stored as an integer through BooleanTypeConverter and turned back with
        // toBoolean on read.
        stmt.bindLong(6, BooleanTypeConverter.toInt(value.isDirty()));
        // Author is embedded in the row, not kept in a separate table. Its six fields fill
        // parameters 7 to 12, and a null author binds all six as NULL.
        Author _tmpAuthor = value.getAuthor();
        if (_tmpAuthor != null) {
          if (_tmpAuthor.getFirstName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAuthor.getFirstName());
          }
          if (_tmpAuthor.getLastName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAuthor.getLastName());
          }
          if (_tmpAuthor.getSmallPictureUrl() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAuthor.getSmallPictureUrl());
          }
          if (_tmpAuthor.getBigPictureUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAuthor.getBigPictureUrl());
          }
          String _tmp_1;
          // The role list is flattened to one string; when the converter returns null, NULL is
          // bound instead of a string.
          _tmp_1 = StringListTypeConverter.listToString(_tmpAuthor.getUserRoles());
          if (_tmp_1 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_1);
          }
          stmt.bindLong(12, _tmpAuthor.getUserId());
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // PropertyId fills parameters 13 to 15. When it is null the three columns are NULL, which
        // the query methods read back as a null PropertyId.
        PropertyId _tmpPropertyId = value.getPropertyId();
        if (_tmpPropertyId != null) {
          stmt.bindLong(13, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(14, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__insertionAdapterOfRequestComment_1 = new EntityInsertionAdapter<RequestComment>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the OR IGNORE adapter above; only the conflict clause
        // differs, so a change to the column list must be made in all three adapters.
        return "INSERT OR REPLACE INTO `request_comments` (`remote_id`,`posted_date`,`comment`,`parent_request_id`,`_id`,`is_dirty`,`author_first_name`,`author_last_name`,`author_small_picture_url`,`author_big_picture_url`,`author_roles`,`author_id`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestComment value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPostedTimestamp());
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        stmt.bindLong(4, value.getParentRequestId());
        stmt.bindLong(5, value.getLocalId());
        stmt.bindLong(6, BooleanTypeConverter.toInt(value.isDirty()));
        Author _tmpAuthor = value.getAuthor();
        if (_tmpAuthor != null) {
          if (_tmpAuthor.getFirstName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAuthor.getFirstName());
          }
          if (_tmpAuthor.getLastName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAuthor.getLastName());
          }
          if (_tmpAuthor.getSmallPictureUrl() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAuthor.getSmallPictureUrl());
          }
          if (_tmpAuthor.getBigPictureUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAuthor.getBigPictureUrl());
          }
          String _tmp_1;
          _tmp_1 = StringListTypeConverter.listToString(_tmpAuthor.getUserRoles());
          if (_tmp_1 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_1);
          }
          stmt.bindLong(12, _tmpAuthor.getUserId());
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        PropertyId _tmpPropertyId = value.getPropertyId();
        if (_tmpPropertyId != null) {
          stmt.bindLong(13, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(14, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__updateAdapterOfRequestComment = new EntityDeletionOrUpdateAdapter<RequestComment>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, `_id` included, and then matches the row by `_id`. A comment whose
        // local id has no row updates nothing and raises no error.
        return "UPDATE OR ABORT `request_comments` SET `remote_id` = ?,`posted_date` = ?,`comment` = ?,`parent_request_id` = ?,`_id` = ?,`is_dirty` = ?,`author_first_name` = ?,`author_last_name` = ?,`author_small_picture_url` = ?,`author_big_picture_url` = ?,`author_roles` = ?,`author_id` = ?,`property_id` = ?,`lot_id` = ?,`property_region` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestComment value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPostedTimestamp());
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        stmt.bindLong(4, value.getParentRequestId());
        stmt.bindLong(5, value.getLocalId());
        stmt.bindLong(6, BooleanTypeConverter.toInt(value.isDirty()));
        Author _tmpAuthor = value.getAuthor();
        if (_tmpAuthor != null) {
          if (_tmpAuthor.getFirstName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAuthor.getFirstName());
          }
          if (_tmpAuthor.getLastName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAuthor.getLastName());
          }
          if (_tmpAuthor.getSmallPictureUrl() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAuthor.getSmallPictureUrl());
          }
          if (_tmpAuthor.getBigPictureUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAuthor.getBigPictureUrl());
          }
          String _tmp_1;
          _tmp_1 = StringListTypeConverter.listToString(_tmpAuthor.getUserRoles());
          if (_tmp_1 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_1);
          }
          stmt.bindLong(12, _tmpAuthor.getUserId());
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        PropertyId _tmpPropertyId = value.getPropertyId();
        if (_tmpPropertyId != null) {
          stmt.bindLong(13, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(14, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Local id for the WHERE clause
        stmt.bindLong(16, value.getLocalId());
      }
    };
    this.__preparedStmtOfDeleteComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All five keys must match, so only comments with that remote id under that request and
        // property are removed. A call that matches no row is not an error.
        final String _query = "delete from request_comments where property_id = ? and lot_id = ? and property_region = ? and parent_request_id = ? and remote_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(final List<RequestComment> requests) {
    // Room's check against running this blocking call while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input comment, in list order; with OR IGNORE a skipped row yields
      // -1.
      long[] _result = __insertionAdapterOfRequestComment.insertAndReturnIdsArray(requests);
      // Must come after the insert: endTransaction commits only if this was called, so an
      // exception before it rolls back every row of the batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(RequestComment request) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row id of the written row; with OR REPLACE any earlier row that conflicted is deleted
      // first.
      long _result = __insertionAdapterOfRequestComment_1.insertAndReturnId(request);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RequestComment request) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed; this method discards that count.
      __updateAdapterOfRequestComment.handle(request);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<RequestComment> requests) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All comments are updated in one transaction, so a failure on any of them undoes the ones
      // written before it.
      __updateAdapterOfRequestComment.handleMultiple(requests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void syncEntities(CommunityDatabase database, List<RequestComment> entities) {
    // Runs the base class's sync logic inside one transaction, so all of its reads and writes
    // commit together or not at all.
    __db.beginTransaction();
    try {
      // Unlike the other methods, no call to __db.assertNotSuspendingTransaction() comes first here.
      super.syncEntities(database, entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteComments(long propertyRefId, long lotRefId, String region,
      long parentRequestId, long remoteId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. Binding happens before the transaction starts, and the release
    // in the finally block returns the statement for reuse even when the delete throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComments.acquire();
    _stmt.bindLong(1, propertyRefId);
    _stmt.bindLong(2, lotRefId);
    if (region == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, region);
    }
    _stmt.bindLong(4, parentRequestId);
    _stmt.bindLong(5, remoteId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete yields the number of deleted rows; this method does not pass it back
      // to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteComments.release(_stmt);
    }
  }

  @Override
  public List<RequestComment> queryComments(long propertyRefId, long lotRefId, String region,
      long parentRequestId, int limit) {
    // Highest remote_id first, capped at limit rows. For example, limit 20 on a request with 35
    // comments returns the 20 comments with the highest remote ids.
    final String _sql = "select * from request_comments where property_id = ? and lot_id = ? and property_region = ? and parent_request_id = ? order by remote_id desc limit ?";
    // Acquires a pooled query with five parameters; it is released in the finally block after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, propertyRefId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lotRefId);
    _argIndex = 3;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, parentRequestId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Plain read, with no transaction and no cancellation signal; the cursor is closed in finally
    // even if mapping throws.
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; getColumnIndexOrThrow throws if the
      // result lacks any of these columns.
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfPostedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_date");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfParentRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_request_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
      final int _cursorIndexOfAuthorFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_first_name");
      final int _cursorIndexOfAuthorLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_last_name");
      final int _cursorIndexOfAuthorSmallPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_small_picture_url");
      final int _cursorIndexOfAuthorBigPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_big_picture_url");
      final int _cursorIndexOfAuthorUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "author_roles");
      final int _cursorIndexOfAuthorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfPropertyRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
      final int _cursorIndexOfLotRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
      // Sized from the cursor's row count, so a query that matches nothing returns an empty list
      // rather than null.
      final List<RequestComment> _result = new ArrayList<RequestComment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // An embedded object stays null when all of its columns are null
        final Author _tmpAuthor;
        if (!(_cursor.isNull(_cursorIndexOfAuthorFirstName) && _cursor.isNull(_cursorIndexOfAuthorLastName) && _cursor.isNull(_cursorIndexOfAuthorSmallPictureUrl) && _cursor.isNull(_cursorIndexOfAuthorBigPictureUrl) && _cursor.isNull(_cursorIndexOfAuthorUserRoles) && _cursor.isNull(_cursorIndexOfAuthorUserId))) {
          _tmpAuthor = new Author();
          _tmpAuthor.setFirstName(_cursor.getString(_cursorIndexOfAuthorFirstName));
          _tmpAuthor.setLastName(_cursor.getString(_cursorIndexOfAuthorLastName));
          _tmpAuthor.setSmallPictureUrl(_cursor.getString(_cursorIndexOfAuthorSmallPictureUrl));
          _tmpAuthor.setBigPictureUrl(_cursor.getString(_cursorIndexOfAuthorBigPictureUrl));
          String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfAuthorUserRoles);
          _tmpAuthor.setUserRoles(StringListTypeConverter.stringToList(_tmp));
          _tmpAuthor.setUserId(_cursor.getLong(_cursorIndexOfAuthorUserId));
        }  else  {
          _tmpAuthor = null;
        }
        final PropertyId _tmpPropertyId;
        if (!(_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion))) {
          _tmpPropertyId = new PropertyId();
          _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
          _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
          _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
        }  else  {
          _tmpPropertyId = null;
        }
        final RequestComment _item;
        _item = new RequestComment();
        // remote_id maps back to the entity id and `_id` to its local id, mirroring the binding
        // order in the adapters.
        _item.setId(_cursor.getLong(_cursorIndexOfRemoteId));
        _item.setPostedTimestamp(_cursor.getLong(_cursorIndexOfPostedTimestamp));
        _item.setComment(_cursor.getString(_cursorIndexOfComment));
        _item.setParentRequestId(_cursor.getLong(_cursorIndexOfParentRequestId));
        _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
        _item.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
        _item.setAuthor(_tmpAuthor);
        _item.setPropertyId(_tmpPropertyId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RequestComment> queryCommentsSince(long propertyRefId, long lotRefId, String region,
      long parentRequestId, long remoteId, int limit) {
    // Keyset paging: only rows with remote_id below the given one. For example, if the last page
    // ended at remote_id 120, passing 120 with limit 20 returns up to 20 older comments from 119
    // downward, and an empty list once none are left.
    final String _sql = "select * from request_comments where property_id = ? and lot_id = ? and property_region = ? and parent_request_id = ? and remote_id < ? order by remote_id desc limit ?";
    // Six parameters this time: the remote id is bound at index 5, before the limit at index 6.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, propertyRefId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lotRefId);
    _argIndex = 3;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, parentRequestId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, remoteId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // From here on, rows are mapped to RequestComment objects exactly as in queryComments.
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfPostedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_date");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfParentRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_request_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
      final int _cursorIndexOfAuthorFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_first_name");
      final int _cursorIndexOfAuthorLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_last_name");
      final int _cursorIndexOfAuthorSmallPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_small_picture_url");
      final int _cursorIndexOfAuthorBigPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_big_picture_url");
      final int _cursorIndexOfAuthorUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "author_roles");
      final int _cursorIndexOfAuthorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfPropertyRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
      final int _cursorIndexOfLotRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
      final List<RequestComment> _result = new ArrayList<RequestComment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // An embedded object stays null when all of its columns are null
        final Author _tmpAuthor;
        if (!(_cursor.isNull(_cursorIndexOfAuthorFirstName) && _cursor.isNull(_cursorIndexOfAuthorLastName) && _cursor.isNull(_cursorIndexOfAuthorSmallPictureUrl) && _cursor.isNull(_cursorIndexOfAuthorBigPictureUrl) && _cursor.isNull(_cursorIndexOfAuthorUserRoles) && _cursor.isNull(_cursorIndexOfAuthorUserId))) {
          _tmpAuthor = new Author();
          _tmpAuthor.setFirstName(_cursor.getString(_cursorIndexOfAuthorFirstName));
          _tmpAuthor.setLastName(_cursor.getString(_cursorIndexOfAuthorLastName));
          _tmpAuthor.setSmallPictureUrl(_cursor.getString(_cursorIndexOfAuthorSmallPictureUrl));
          _tmpAuthor.setBigPictureUrl(_cursor.getString(_cursorIndexOfAuthorBigPictureUrl));
          String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfAuthorUserRoles);
          _tmpAuthor.setUserRoles(StringListTypeConverter.stringToList(_tmp));
          _tmpAuthor.setUserId(_cursor.getLong(_cursorIndexOfAuthorUserId));
        }  else  {
          _tmpAuthor = null;
        }
        final PropertyId _tmpPropertyId;
        if (!(_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion))) {
          _tmpPropertyId = new PropertyId();
          _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
          _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
          _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
        }  else  {
          _tmpPropertyId = null;
        }
        final RequestComment _item;
        _item = new RequestComment();
        _item.setId(_cursor.getLong(_cursorIndexOfRemoteId));
        _item.setPostedTimestamp(_cursor.getLong(_cursorIndexOfPostedTimestamp));
        _item.setComment(_cursor.getString(_cursorIndexOfComment));
        _item.setParentRequestId(_cursor.getLong(_cursorIndexOfParentRequestId));
        _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
        _item.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
        _item.setAuthor(_tmpAuthor);
        _item.setPropertyId(_tmpPropertyId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
