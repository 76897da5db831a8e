/*
 * Maps Request objects to and from rows of the requests table through Room. The constructor builds
 * four write helpers on the shared RoomDatabase: an insertion adapter using INSERT OR REPLACE, an
 * update adapter that finds rows by local _id, and two pooled single-purpose UPDATE statements.
 * Each write method brackets its work in beginTransaction/endTransaction on that database. The
 * four list loaders bind a property, lot, region and user filter into a pooled query, then walk
 * the cursor and rebuild each Request with its nested Author and PropertyId, highest remote_id
 * first. observeRequest wraps the same row mapping in a Flowable that re-queries whenever the
 * requests table changes.
 */
package com.pelnorio.android.mycommunity.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.Author;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.StringListTypeConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no per-call state of its own. The adapters and shared statements are created once per
 * instance, tied to the single RoomDatabase given to the constructor, and reused by every call.
 */
public final class RequestDao_Impl extends RequestDao {
  /**
   * Every transaction, query and Flowable change notification goes through this instance. In
   * syncEntities a parameter with the same name shadows it, so that method writes this.database
   * explicitly.
   */
  private final RoomDatabase database;

  /**
   * Used by insert and insertAll. Its bind method fills 22 placeholders in exactly the column
   * order written in the INSERT text.
   */
  private final EntityInsertionAdapter<Request> insertionAdapter;

  /**
   * Used by update and updateAll. Its bind method fills the same 22 values, then adds the local
   * _id as placeholder 23 for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Request> deletionOrUpdateAdapter;

  private final SharedSQLiteStatement updateStatusStatement;

  /**
   * Backs updateRequestState. Its SQL adds to attachment_count rather than overwriting it.
   */
  private final SharedSQLiteStatement updateAttachmentCountStatement;

  /**
   * Only builds the write helpers; no SQL runs here. Each helper compiles its statement later,
   * when it is first acquired.
   */
  public RequestDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Request>(__db) {
      @Override
      public String createQuery() {
        // The nullif(?, 0) on the _id placeholder turns a bound localId of 0 into NULL, while any
        // other value is stored as given. For example, localId 0 is written as NULL, and localId 7
        // is written as 7 and, under OR REPLACE, replaces a row that conflicts with it.
        return "INSERT OR REPLACE INTO `requests` (`remote_id`,`type`,`title`,`content`,`created_date`,`status`,`location`,`comment_count`,`unit_number`,`attachment_count`,`user`,`_id`,`is_dirty`,`author_first_name`,`author_last_name`,`author_small_picture_url`,`author_big_picture_url`,`author_roles`,`author_id`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Request value) {
        // Placeholder 1 is remote_id and takes getId(); the local key comes from getLocalId() at
        // placeholder 12. Nullable strings go through bindNull because bindString does not accept
        // a null value.
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        // created_date, comment_count and attachment_count are bound with bindLong on every call,
        // so this adapter never stores them as NULL.
        stmt.bindLong(5, value.getCreatedDate());
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocation());
        }
        stmt.bindLong(8, value.getCommentCount());
        if (value.getUnitNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnitNumber());
        }
        stmt.bindLong(10, value.getAttachmentCount());
        if (value.getUsername() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUsername());
        }
        // The raw localId goes here, and the nullif in the SQL converts 0 into NULL.
        stmt.bindLong(12, value.getLocalId());
        // is_dirty is stored as the integer BooleanTypeConverter.toInt produces, and the loaders
        // turn it back with toBoolean.
        stmt.bindLong(13, BooleanTypeConverter.toInt(value.isDirty()));

        final Author _tmpAuthor;
        _tmpAuthor = value.getAuthor();
        // A null Author writes NULL into all six author_ columns, and the loaders read that
        // all-NULL pattern back as no author. When an Author is present, author_id is always
        // written with bindLong. A stored Author therefore always has a non-null author_id and
        // reads back as an object, even when all its strings are null.
        if (_tmpAuthor != null) {
          if (_tmpAuthor.getFirstName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAuthor.getFirstName());
          }
          if (_tmpAuthor.getLastName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAuthor.getLastName());
          }
          if (_tmpAuthor.getSmallPictureUrl() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpAuthor.getSmallPictureUrl());
          }
          if (_tmpAuthor.getBigPictureUrl() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpAuthor.getBigPictureUrl());
          }
          final String _tmp_1;
          // The role list is flattened into one string. If the converter returns null, the column
          // is set to NULL.
          _tmp_1 = StringListTypeConverter.listToString(_tmpAuthor.getUserRoles());
          if (_tmp_1 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_1);
          }
          stmt.bindLong(19, _tmpAuthor.getUserId());
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }

        final PropertyId _tmpPropertyId;
        _tmpPropertyId = value.getPropertyId();
        // PropertyId follows the same pattern: when present, property_id and lot_id are written as
        // integers; when absent, all three columns get NULL. Every loader filters on these columns
        // with =, so a request stored without a PropertyId is never returned by them.
        if (_tmpPropertyId != null) {
          stmt.bindLong(20, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(21, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<Request>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint conflict instead of replacing rows.
        // _id is both set (placeholder 12) and matched (placeholder 23) from getLocalId(), so an
        // update never changes the key. Unlike the insert, this statement does not turn 0 into
        // NULL.
        return "UPDATE OR ABORT `requests` SET `remote_id` = ?,`type` = ?,`title` = ?,`content` = ?,`created_date` = ?,`status` = ?,`location` = ?,`comment_count` = ?,`unit_number` = ?,`attachment_count` = ?,`user` = ?,`_id` = ?,`is_dirty` = ?,`author_first_name` = ?,`author_last_name` = ?,`author_small_picture_url` = ?,`author_big_picture_url` = ?,`author_roles` = ?,`author_id` = ?,`property_id` = ?,`lot_id` = ?,`property_region` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Request value) {
        // Placeholders 1 to 22 mirror the insert binding one for one. A column added to one bind
        // method has to be added to the other at the same position.
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getCreatedDate());
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocation());
        }
        stmt.bindLong(8, value.getCommentCount());
        if (value.getUnitNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnitNumber());
        }
        stmt.bindLong(10, value.getAttachmentCount());
        if (value.getUsername() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUsername());
        }
        stmt.bindLong(12, value.getLocalId());
        stmt.bindLong(13, BooleanTypeConverter.toInt(value.isDirty()));

        final Author _tmpAuthor;
        _tmpAuthor = value.getAuthor();
        if (_tmpAuthor != null) {
          if (_tmpAuthor.getFirstName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAuthor.getFirstName());
          }
          if (_tmpAuthor.getLastName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAuthor.getLastName());
          }
          if (_tmpAuthor.getSmallPictureUrl() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpAuthor.getSmallPictureUrl());
          }
          if (_tmpAuthor.getBigPictureUrl() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpAuthor.getBigPictureUrl());
          }
          final String _tmp_1;
          _tmp_1 = StringListTypeConverter.listToString(_tmpAuthor.getUserRoles());
          if (_tmp_1 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_1);
          }
          stmt.bindLong(19, _tmpAuthor.getUserId());
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }

        final PropertyId _tmpPropertyId;
        _tmpPropertyId = value.getPropertyId();
        if (_tmpPropertyId != null) {
          stmt.bindLong(20, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(21, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // The row is chosen by local _id alone, so remote_id has no say in which row changes.
        // Placeholder 23 must stay last because WHERE is the last ? in the SQL.
        stmt.bindLong(23, value.getLocalId());
      }
    };
    // Shared statement that sets one row's status by local _id. It is handed out with acquire() and must
    // be given back with release() after each use.
    this.updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update requests set status = ? where _id = ?";
        return _query;
      }
    };
    // Adds the bound amount to attachment_count in every row that matches property, lot, region
    // and remote_id. Because the change is relative, two calls with 1 raise the count by 2.
    this.updateAttachmentCountStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update requests set attachment_count = attachment_count + ? where property_id = ? and lot_id = ? and property_region = ? and remote_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(Request request) {
    // Before beginTransaction, this check rejects a call made from inside a suspending
    // transaction, so such a misuse fails before any transaction is opened here.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    // setTransactionSuccessful() is reached only when the insert returns without throwing. endTransaction() runs in the finally block
    // either way.
    try {
      // Returns the row id SQLite reports for the inserted row. For a new request with localId 0,
      // this is the id chosen for the NULL key.
      long _result = this.insertionAdapter.insertAndReturnId(request);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Inserts the whole list inside one beginTransaction()/endTransaction() bracket, with one setTransactionSuccessful() after all rows are written, so
   * a throw partway through skips setTransactionSuccessful() for the whole batch.
   */
  @Override
  public long[] insertAll(List<Request> requests) {
    // The returned array lines up with the input: element i is the row id written for
    // requests.get(i). An empty list yields an empty array.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long[] _result = this.insertionAdapter.insertAndReturnIdsArray(requests);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(Request request) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle() runs the UPDATE once for this Request and reports how many rows changed, but that
      // count is dropped here. Updating a Request whose _id is not in the table therefore changes
      // nothing and raises no error.
      this.deletionOrUpdateAdapter.handle(request);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAll(List<Request> requests) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element, in list order, all inside the one
      // transaction opened above. A throw on any element skips setTransactionSuccessful for the
      // whole list.
      this.deletionOrUpdateAdapter.handleMultiple(requests);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs the superclass sync inside a beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. setTransactionSuccessful() follows only if the superclass
   * returns normally. Unlike the other writers, assertNotSuspendingTransaction() is not called first.
   */
  @Override
  public void syncEntities(final CommunityDatabase database, final List<Request> entities) {
    this.database.beginTransaction();
    try {
      // The superclass receives the CommunityDatabase parameter, while the transaction is always
      // opened and closed on this.database.
      super.syncEntities(database, entities);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateRequestValue(long localId, String status) {
    this.database.assertNotSuspendingTransaction();
    // The pooled statement is acquired and bound before the transaction begins. The finally block
    // returns it even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = this.updateStatusStatement.acquire();
    int _argIndex = 1;
    // A null status writes NULL into that row's status column.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // localId selects the row by _id. If no row has that value, executeUpdateDelete changes
    // nothing and no error follows.
    _stmt.bindLong(_argIndex, localId);
    this.database.beginTransaction();
    try {
      // The changed-row count returned here is discarded, so callers cannot tell whether any row
      // was updated.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      // endTransaction() runs before the statement is released, matching the order used by the other writers.
      this.database.endTransaction();
      this.updateStatusStatement.release(_stmt);
    }
  }

  @Override
  public void updateRequestState(int newValue, long propertyId, long lotId, String region,
      long remoteId) {
    // newValue is added to the stored count, not assigned. A row holding 3 ends at 5 when newValue
    // is 2, and at 2 when newValue is -1.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateAttachmentCountStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newValue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, propertyId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, lotId);
    _argIndex = 4;
    // A null region binds NULL, and property_region = NULL is never true in SQL, so no row is
    // updated.
    if (region == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, region);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, remoteId);
    this.database.beginTransaction();
    try {
      // Every matching row is changed in one statement. If several rows share the same property,
      // lot, region and remote_id, each one gets the same increment.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateAttachmentCountStatement.release(_stmt);
    }
  }

  @Override
  public List<Request> loadRequestsByStatus(long propertyId, long lotId, String region,
      String user, String status, String requestType, int limit) {
    // Returns up to limit rows that match all six filters, highest remote_id first. A null string
    // argument binds NULL, and because column = NULL is never true, such a call returns an empty
    // list. In SQLite a negative limit means no limit, and 0 returns no rows.
    final String _sql = "select * from requests where property_id = ? and lot_id = ? and property_region = ? and user = ? and status = ? and type = ? order by remote_id desc limit ?";
    // acquire hands out a pooled query sized for 7 arguments, which has to be released after use.
    // The finally block below does this after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, propertyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lotId);
    _argIndex = 3;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 4;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 5;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 6;
    if (requestType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestType);
    }
    _argIndex = 7;
    // limit is bound last to match the LIMIT ?, the final placeholder in the SQL.
    _statement.bindLong(_argIndex, limit);
    this.database.assertNotSuspendingTransaction();
    // The query runs outside any transaction. The false and null arguments ask for no cursor copy
    // and pass no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if select * stops returning a named column, so a renamed column fails here instead of
      // filling the wrong field.
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
      final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_number");
      final int _cursorIndexOfAttachmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_count");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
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
      // The list is sized from getCount, so it does not need to grow while rows are added.
      final List<Request> _result = new ArrayList<Request>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Request _item;
        final Author _tmpAuthor;
        // An Author is built unless all six author columns are NULL. If even one column holds a
        // value, the rest are copied as they are, including their nulls.
        if (! (_cursor.isNull(_cursorIndexOfAuthorFirstName) && _cursor.isNull(_cursorIndexOfAuthorLastName) && _cursor.isNull(_cursorIndexOfAuthorSmallPictureUrl) && _cursor.isNull(_cursorIndexOfAuthorBigPictureUrl) && _cursor.isNull(_cursorIndexOfAuthorUserRoles) && _cursor.isNull(_cursorIndexOfAuthorUserId))) {
          _tmpAuthor = new Author();
          _tmpAuthor.setFirstName(_cursor.getString(_cursorIndexOfAuthorFirstName));
          _tmpAuthor.setLastName(_cursor.getString(_cursorIndexOfAuthorLastName));
          _tmpAuthor.setSmallPictureUrl(_cursor.getString(_cursorIndexOfAuthorSmallPictureUrl));
          _tmpAuthor.setBigPictureUrl(_cursor.getString(_cursorIndexOfAuthorBigPictureUrl));
          // author_roles goes back through StringListTypeConverter.stringToList, the reverse of
          // the listToString used when writing.
          _tmpAuthor.setUserRoles(StringListTypeConverter.stringToList(_cursor.getString(_cursorIndexOfAuthorUserRoles)));
          _tmpAuthor.setUserId(_cursor.getLong(_cursorIndexOfAuthorUserId));
        } else {
          _tmpAuthor = null;
        }
        final PropertyId _tmpPropertyId;
        // PropertyId follows the same rule over its three columns. The WHERE clause requires all
        // three to equal bound values, so every row returned here builds a PropertyId.
        if (! (_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion))) {
          _tmpPropertyId = new PropertyId();
          _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
          _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
          _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
        } else {
          _tmpPropertyId = null;
        }
        _item = new Request();
        // remote_id feeds setId and _id feeds setLocalId, the same pairing the bind methods use
        // for placeholders 1 and 12.
        _item.setId(_cursor.getLong(_cursorIndexOfRemoteId));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
        _item.setUnitNumber(_cursor.getString(_cursorIndexOfUnitNumber));
        _item.setAttachmentCount(_cursor.getInt(_cursorIndexOfAttachmentCount));
        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
        // toBoolean reverses the toInt applied to is_dirty on write.
        _item.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
        _item.setAuthor(_tmpAuthor);
        _item.setPropertyId(_tmpPropertyId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, whether the loop finishes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Request> loadRequests(long propertyId, long lotId, String region, String user,
      String status, int limit) {
    // Same as loadRequestsByStatus but without the type filter, so requests of every type are
    // returned. Each later argument shifts down one place, and limit becomes placeholder 6.
    final String _sql = "select * from requests where property_id = ? and lot_id = ? and property_region = ? and user = ? and status = ? order by remote_id desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, propertyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lotId);
    _argIndex = 3;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 4;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 5;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    this.database.assertNotSuspendingTransaction();
    // Like the other loaders, this runs without a transaction, and its cursor lives only until the
    // finally block below.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
      final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_number");
      final int _cursorIndexOfAttachmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_count");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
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
      final List<Request> _result = new ArrayList<Request>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Request _item;
        final Author _tmpAuthor;
        // The author and property rebuilding is identical in all four loaders and in
        // observeRequest. A change to the column layout has to be repeated in each copy.
        if (! (_cursor.isNull(_cursorIndexOfAuthorFirstName) && _cursor.isNull(_cursorIndexOfAuthorLastName) && _cursor.isNull(_cursorIndexOfAuthorSmallPictureUrl) && _cursor.isNull(_cursorIndexOfAuthorBigPictureUrl) && _cursor.isNull(_cursorIndexOfAuthorUserRoles) && _cursor.isNull(_cursorIndexOfAuthorUserId))) {
          _tmpAuthor = new Author();
          _tmpAuthor.setFirstName(_cursor.getString(_cursorIndexOfAuthorFirstName));
          _tmpAuthor.setLastName(_cursor.getString(_cursorIndexOfAuthorLastName));
          _tmpAuthor.setSmallPictureUrl(_cursor.getString(_cursorIndexOfAuthorSmallPictureUrl));
          _tmpAuthor.setBigPictureUrl(_cursor.getString(_cursorIndexOfAuthorBigPictureUrl));
          _tmpAuthor.setUserRoles(StringListTypeConverter.stringToList(_cursor.getString(_cursorIndexOfAuthorUserRoles)));
          _tmpAuthor.setUserId(_cursor.getLong(_cursorIndexOfAuthorUserId));
        } else {
          _tmpAuthor = null;
        }
        final PropertyId _tmpPropertyId;
        if (! (_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion))) {
          _tmpPropertyId = new PropertyId();
          _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
          _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
          _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
        } else {
          _tmpPropertyId = null;
        }
        _item = new Request();
        _item.setId(_cursor.getLong(_cursorIndexOfRemoteId));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
        _item.setUnitNumber(_cursor.getString(_cursorIndexOfUnitNumber));
        _item.setAttachmentCount(_cursor.getInt(_cursorIndexOfAttachmentCount));
        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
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
  public List<Request> loadRequestsByStatusAfterId(long propertyId, long lotId, String region,
      String user, String status, String requestType, long latestRemoteId, int limit) {
    // Pages backwards by remote_id, and the strict < leaves out latestRemoteId itself. For
    // example, with limit 10, a page holding ids 50 down to 41 is followed by passing 41, which
    // returns 40 down to 31.
    final String _sql = "select * from requests where property_id = ? and lot_id = ? and property_region = ? and user = ? and status = ? and type = ? and remote_id < ? order by remote_id desc limit ?";
    // Eight arguments: the six filters, then the paging bound, then the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, propertyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lotId);
    _argIndex = 3;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 4;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 5;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 6;
    if (requestType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestType);
    }
    _argIndex = 7;
    // latestRemoteId is placeholder 7, ahead of limit, matching the order of the ? marks in the
    // SQL.
    _statement.bindLong(_argIndex, latestRemoteId);
    _argIndex = 8;
    _statement.bindLong(_argIndex, limit);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
      final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_number");
      final int _cursorIndexOfAttachmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_count");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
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
      final List<Request> _result = new ArrayList<Request>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Request _item;
        final Author _tmpAuthor;
        if (! (_cursor.isNull(_cursorIndexOfAuthorFirstName) && _cursor.isNull(_cursorIndexOfAuthorLastName) && _cursor.isNull(_cursorIndexOfAuthorSmallPictureUrl) && _cursor.isNull(_cursorIndexOfAuthorBigPictureUrl) && _cursor.isNull(_cursorIndexOfAuthorUserRoles) && _cursor.isNull(_cursorIndexOfAuthorUserId))) {
          _tmpAuthor = new Author();
          _tmpAuthor.setFirstName(_cursor.getString(_cursorIndexOfAuthorFirstName));
          _tmpAuthor.setLastName(_cursor.getString(_cursorIndexOfAuthorLastName));
          _tmpAuthor.setSmallPictureUrl(_cursor.getString(_cursorIndexOfAuthorSmallPictureUrl));
          _tmpAuthor.setBigPictureUrl(_cursor.getString(_cursorIndexOfAuthorBigPictureUrl));
          _tmpAuthor.setUserRoles(StringListTypeConverter.stringToList(_cursor.getString(_cursorIndexOfAuthorUserRoles)));
          _tmpAuthor.setUserId(_cursor.getLong(_cursorIndexOfAuthorUserId));
        } else {
          _tmpAuthor = null;
        }
        final PropertyId _tmpPropertyId;
        if (! (_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion))) {
          _tmpPropertyId = new PropertyId();
          _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
          _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
          _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
        } else {
          _tmpPropertyId = null;
        }
        _item = new Request();
        _item.setId(_cursor.getLong(_cursorIndexOfRemoteId));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
        _item.setUnitNumber(_cursor.getString(_cursorIndexOfUnitNumber));
        _item.setAttachmentCount(_cursor.getInt(_cursorIndexOfAttachmentCount));
        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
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
  public List<Request> loadRequestsAfterId(long propertyId, long lotId, String region, String user,
      String status, long latestRemoteId, int limit) {
    // The paging counterpart of loadRequests: the same filters without type, plus remote_id <
    // latestRemoteId, and limit as placeholder 7.
    final String _sql = "select * from requests where property_id = ? and lot_id = ? and property_region = ? and user = ? and status = ? and remote_id < ? order by remote_id desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, propertyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lotId);
    _argIndex = 3;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 4;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    _argIndex = 5;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 6;
    // Passing the smallest remote_id from the previous page continues the walk toward lower ids
    // without repeating that row.
    _statement.bindLong(_argIndex, latestRemoteId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, limit);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
      final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_number");
      final int _cursorIndexOfAttachmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_count");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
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
      final List<Request> _result = new ArrayList<Request>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Request _item;
        final Author _tmpAuthor;
        if (! (_cursor.isNull(_cursorIndexOfAuthorFirstName) && _cursor.isNull(_cursorIndexOfAuthorLastName) && _cursor.isNull(_cursorIndexOfAuthorSmallPictureUrl) && _cursor.isNull(_cursorIndexOfAuthorBigPictureUrl) && _cursor.isNull(_cursorIndexOfAuthorUserRoles) && _cursor.isNull(_cursorIndexOfAuthorUserId))) {
          _tmpAuthor = new Author();
          _tmpAuthor.setFirstName(_cursor.getString(_cursorIndexOfAuthorFirstName));
          _tmpAuthor.setLastName(_cursor.getString(_cursorIndexOfAuthorLastName));
          _tmpAuthor.setSmallPictureUrl(_cursor.getString(_cursorIndexOfAuthorSmallPictureUrl));
          _tmpAuthor.setBigPictureUrl(_cursor.getString(_cursorIndexOfAuthorBigPictureUrl));
          _tmpAuthor.setUserRoles(StringListTypeConverter.stringToList(_cursor.getString(_cursorIndexOfAuthorUserRoles)));
          _tmpAuthor.setUserId(_cursor.getLong(_cursorIndexOfAuthorUserId));
        } else {
          _tmpAuthor = null;
        }
        final PropertyId _tmpPropertyId;
        if (! (_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion))) {
          _tmpPropertyId = new PropertyId();
          _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
          _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
          _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
        } else {
          _tmpPropertyId = null;
        }
        _item = new Request();
        _item.setId(_cursor.getLong(_cursorIndexOfRemoteId));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
        _item.setUnitNumber(_cursor.getString(_cursorIndexOfUnitNumber));
        _item.setAttachmentCount(_cursor.getInt(_cursorIndexOfAttachmentCount));
        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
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
  public Flowable<Request> observeRequest(long propertyRefId, long lotRefId, String region,
      long remoteId) {
    // Looks up one request by property, lot, region and remote_id; user, status and type are not
    // filtered. A null region binds NULL and so matches nothing.
    final String _sql = "select * from requests where property_id = ? and lot_id = ? and property_region = ? and remote_id = ?";
    // The query is bound once here and reused on every re-run of the callable below, so it cannot
    // be released in a finally block as the loaders do.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _statement.bindLong(_argIndex, remoteId);
    // createFlowable re-runs call() each time the requests table is changed through this database.
    // The false argument means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(database, false, new String[]{"requests"}, new Callable<Request>() {
      @Override
      public Request call() throws Exception {
        // Each run opens and closes its own cursor, while the bound query stays alive between
        // runs.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_number");
          final int _cursorIndexOfAttachmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_count");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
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
          final Request _result;
          // Only the first row is mapped; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final Author _tmpAuthor;
            if (! (_cursor.isNull(_cursorIndexOfAuthorFirstName) && _cursor.isNull(_cursorIndexOfAuthorLastName) && _cursor.isNull(_cursorIndexOfAuthorSmallPictureUrl) && _cursor.isNull(_cursorIndexOfAuthorBigPictureUrl) && _cursor.isNull(_cursorIndexOfAuthorUserRoles) && _cursor.isNull(_cursorIndexOfAuthorUserId))) {
              _tmpAuthor = new Author();
              _tmpAuthor.setFirstName(_cursor.getString(_cursorIndexOfAuthorFirstName));
              _tmpAuthor.setLastName(_cursor.getString(_cursorIndexOfAuthorLastName));
              _tmpAuthor.setSmallPictureUrl(_cursor.getString(_cursorIndexOfAuthorSmallPictureUrl));
              _tmpAuthor.setBigPictureUrl(_cursor.getString(_cursorIndexOfAuthorBigPictureUrl));
              _tmpAuthor.setUserRoles(StringListTypeConverter.stringToList(_cursor.getString(_cursorIndexOfAuthorUserRoles)));
              _tmpAuthor.setUserId(_cursor.getLong(_cursorIndexOfAuthorUserId));
            } else {
              _tmpAuthor = null;
            }
            final PropertyId _tmpPropertyId;
            if (! (_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion))) {
              _tmpPropertyId = new PropertyId();
              _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
              _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
              _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
            } else {
              _tmpPropertyId = null;
            }
            _result = new Request();
            _result.setId(_cursor.getLong(_cursorIndexOfRemoteId));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _result.setContent(_cursor.getString(_cursorIndexOfContent));
            _result.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
            _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
            _result.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
            _result.setUnitNumber(_cursor.getString(_cursorIndexOfUnitNumber));
            _result.setAttachmentCount(_cursor.getInt(_cursorIndexOfAttachmentCount));
            _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
            _result.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
            _result.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
            _result.setAuthor(_tmpAuthor);
            _result.setPropertyId(_tmpPropertyId);
          } else {
            // A missing row gives null, which the Flowable does not emit, so subscribers hear
            // nothing until a matching row appears.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query is released separately in
          // finalize.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized by the garbage
      // collector, since the Flowable can run it again at any point before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
