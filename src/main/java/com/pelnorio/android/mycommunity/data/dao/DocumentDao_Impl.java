/*
 * Stores and reads Document rows in the `documents` table through Room's RoomDatabase. The
 * constructor builds three statement adapters that map each Document field to a numbered SQL
 * parameter. One is an abort-on-conflict insert for single rows, one is an ignore-on-conflict
 * insert for lists, and one is an update keyed on `_id`. Each write method wraps its adapter call
 * in a transaction that commits only if the call returns without throwing. The two search methods
 * bind their filters into a pooled query and return an RxJava Flowable that re-runs the query and
 * rebuilds Document objects from the cursor whenever the `documents` table changes.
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
import com.pelnorio.android.mycommunity.data.entity.Document;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DocumentDao_Impl extends DocumentDao {
  /**
   * The one database that every adapter, transaction and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR ABORT, used only by insert. A constraint clash, such as a
   * duplicate `_id`, throws instead of being skipped.
   */
  private final EntityInsertionAdapter<Document> __insertionAdapterOfDocument;

  /**
   * Insert adapter using INSERT OR IGNORE, used only by insertAll. A row that clashes with a
   * constraint is skipped rather than failing the batch.
   */
  private final EntityInsertionAdapter<Document> __insertionAdapterOfDocument_1;

  /**
   * Update adapter whose WHERE clause matches on `_id`, so a Document is written over the row
   * carrying its local id. A Document whose id matches no row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<Document> __updateAdapterOfDocument;

  /**
   * Builds the three adapters once against the given database, so later calls reuse them rather
   * than rebuilding their SQL.
   */
  public DocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocument = new EntityInsertionAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind indices must stay in the same order, from index 1 for
        // `file_type` to index 15 for `property_region`. `nullif(?, 0)` sends NULL instead of a
        // local id of 0, which leaves the key of a Document with an unset id to the database.
        return "INSERT OR ABORT INTO `documents` (`file_type`,`document_url`,`file_name`,`file_description`,`date_created`,`created_by`,`bucket`,`user_role`,`is_downloaded`,`local_uri`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        // Every nullable String column binds SQL NULL when its getter returns null, because
        // binding a null String on an SQLite statement is rejected.
        if (value.getFileType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileType());
        }
        if (value.getDocumentUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocumentUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFileDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileDescription());
        }
        // The creation date is bound as a plain long with no conversion, so it is stored exactly
        // as the entity holds it.
        stmt.bindLong(5, value.getDateCreated());
        if (value.getCreatedByName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedByName());
        }
        if (value.getBucket() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBucket());
        }
        if (value.getUserRole() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserRole());
        }
        // The booleans pass through BooleanTypeConverter.toInt and are stored as integers. The
        // find methods reverse this with toBoolean.
        stmt.bindLong(9, BooleanTypeConverter.toInt(value.isDownloaded()));
        if (value.getLocalUri() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocalUri());
        }
        // The raw local id goes to parameter 11, which the SQL wraps in nullif, so 0 arrives as
        // NULL.
        stmt.bindLong(11, value.getLocalId());
        stmt.bindLong(12, BooleanTypeConverter.toInt(value.isDirty()));
        // The embedded PropertyId is flattened into three columns, and a null PropertyId writes
        // NULL to all three. The read path turns an all-NULL triple back into a null PropertyId.
        final PropertyId _tmpPropertyId;
        _tmpPropertyId = value.getPropertyId();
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
    // Uses the same column mapping as the first adapter and differs only in the conflict clause.
    // The indices 1 to 15 are shared by all three bind methods, so a change to the column order
    // has to be kept in step across them.
    this.__insertionAdapterOfDocument_1 = new EntityInsertionAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a clashing row without an error. Room then reports -1 for that row in
        // the id array that insertAll returns.
        return "INSERT OR IGNORE INTO `documents` (`file_type`,`document_url`,`file_name`,`file_description`,`date_created`,`created_by`,`bucket`,`user_role`,`is_downloaded`,`local_uri`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        if (value.getFileType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileType());
        }
        if (value.getDocumentUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocumentUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFileDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileDescription());
        }
        stmt.bindLong(5, value.getDateCreated());
        if (value.getCreatedByName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedByName());
        }
        if (value.getBucket() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBucket());
        }
        if (value.getUserRole() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserRole());
        }
        stmt.bindLong(9, BooleanTypeConverter.toInt(value.isDownloaded()));
        if (value.getLocalUri() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocalUri());
        }
        stmt.bindLong(11, value.getLocalId());
        stmt.bindLong(12, BooleanTypeConverter.toInt(value.isDirty()));
        final PropertyId _tmpPropertyId;
        _tmpPropertyId = value.getPropertyId();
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
    this.__updateAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 15 set every column, `_id` included, and parameter 16 is the key in the
        // WHERE clause. Both carry the same local id, so the key is rewritten to its own value.
        // There is no nullif here, so a Document with id 0 can only match a row whose `_id` is 0.
        return "UPDATE OR ABORT `documents` SET `file_type` = ?,`document_url` = ?,`file_name` = ?,`file_description` = ?,`date_created` = ?,`created_by` = ?,`bucket` = ?,`user_role` = ?,`is_downloaded` = ?,`local_uri` = ?,`_id` = ?,`is_dirty` = ?,`property_id` = ?,`lot_id` = ?,`property_region` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        if (value.getFileType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileType());
        }
        if (value.getDocumentUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocumentUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFileDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileDescription());
        }
        stmt.bindLong(5, value.getDateCreated());
        if (value.getCreatedByName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedByName());
        }
        if (value.getBucket() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBucket());
        }
        if (value.getUserRole() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserRole());
        }
        stmt.bindLong(9, BooleanTypeConverter.toInt(value.isDownloaded()));
        if (value.getLocalUri() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocalUri());
        }
        stmt.bindLong(11, value.getLocalId());
        stmt.bindLong(12, BooleanTypeConverter.toInt(value.isDirty()));
        final PropertyId _tmpPropertyId;
        _tmpPropertyId = value.getPropertyId();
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
        // The WHERE key must equal the id bound at parameter 11 so that the row is found and keeps
        // its id.
        stmt.bindLong(16, value.getLocalId());
      }
    };
  }

  @Override
  public long insert(final Document document) {
    // Fails at once if the call is made inside a suspending Room transaction, where this blocking
    // transaction cannot be opened.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if insertAndReturnId returns. An ABORT conflict
    // throws past it, and endTransaction in the finally block then rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the id of the new row. With localId 0, nullif lets the database pick the key, so
      // for an integer rowid key where the largest existing id is 41 this typically returns 42.
      long _result = __insertionAdapterOfDocument.insertAndReturnId(document);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<Document> document) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per Document in list order, with -1 where a conflict was ignored. For
      // example, three documents where the second clashes give [id1, -1, id3]. The whole list
      // shares one transaction, so any exception rolls back every row inserted so far.
      long[] _result = __insertionAdapterOfDocument_1.insertAndReturnIdsArray(document);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Document document) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once. Its affected-row count is discarded, so a Document that matches no
      // row is not reported as an error.
      __updateAdapterOfDocument.handle(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update adapter over the list, so it rewrites the given rows.
   */
  @Override
  public void updateAll(final List<Document> documents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the updates share one transaction, so an exception partway through the list also
      // undoes the rows updated before it.
      __updateAdapterOfDocument.handleMultiple(documents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void syncEntities(final CommunityDatabase db, final List<Document> entitiesList) {
    // Runs the inherited sync logic from DocumentDao inside this DAO's transaction. Whatever
    // database work super.syncEntities does therefore commits together, or is rolled back if it
    // throws.
    __db.beginTransaction();
    try {
      super.syncEntities(db, entitiesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Document>> findDocuments(final long propertyRefId, final long lotRefId,
      final String region, final String userRole, final String query) {
    // Both LIKE parameters receive the same query string, so the caller must supply any `%`
    // wildcards. For example, "%lease%" matches a document whose name or description contains
    // "lease". A null region, user role or query binds NULL, which `=` and `like` never match, so
    // the list comes back empty.
    final String _sql = "select * from documents where property_id = ? and lot_id = ? and property_region = ? and user_role = ? and (file_name like ? or file_description like ?)";
    // Takes a pooled statement sized for six arguments. It is released in finalize rather than
    // after the first query, because the Flowable re-runs the same bound statement each time the
    // table changes.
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
    if (userRole == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userRole);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The Flowable watches the `documents` table. The callable runs on subscription and again
    // after each committed change to that table, emitting a fresh list every time; false means the
    // query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"documents"}, new Callable<List<Document>>() {
      @Override
      public List<Document> call() throws Exception {
        // A new cursor is opened on every run and closed in finally, so repeated emissions do not
        // pile up open cursors while the statement stays bound.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name on each run. getColumnIndexOrThrow throws if
          // `select *` lacks any column that the Document mapping reads.
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "document_url");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "file_description");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfCreatedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
          final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
          final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_uri");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final int _cursorIndexOfPropertyRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
          final int _cursorIndexOfLotRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
          // The list is sized to the row count, so a query with no matches emits an empty list
          // rather than null.
          final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Document _item;
            final PropertyId _tmpPropertyId;
            // A PropertyId is built unless all three of its columns are NULL. Because the WHERE
            // clause compares property_id, lot_id and property_region with `=`, which never
            // matches NULL, every row returned here gets a PropertyId.
            if (! (_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion))) {
              _tmpPropertyId = new PropertyId();
              _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
              _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
              _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
            }  else  {
              _tmpPropertyId = null;
            }
            _item = new Document();
            _item.setFileType(_cursor.getString(_cursorIndexOfFileType));
            _item.setDocumentUrl(_cursor.getString(_cursorIndexOfDocumentUrl));
            _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
            _item.setFileDescription(_cursor.getString(_cursorIndexOfFileDescription));
            _item.setDateCreated(_cursor.getLong(_cursorIndexOfDateCreated));
            _item.setCreatedByName(_cursor.getString(_cursorIndexOfCreatedByName));
            _item.setBucket(_cursor.getString(_cursorIndexOfBucket));
            _item.setUserRole(_cursor.getString(_cursorIndexOfUserRole));
            _item.setIsDownloaded(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfDownloaded)));
            _item.setLocalUri(_cursor.getString(_cursorIndexOfLocalUri));
            // The local id is read back into the entity, so a Document from this list can be
            // passed straight to update and match its own row.
            _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
            _item.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
            _item.setPropertyId(_tmpPropertyId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the callable is garbage collected, that is, once
      // the Flowable holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Document>> findDocumentsFiltered(final long propertyRefId,
      final long lotRefId, final String region, final String userRole, final String bucket,
      final String query) {
    // The bucket filter comes first, so the bind order differs from findDocuments. Index 1 is
    // bucket, 2 and 3 are the property and lot ids, 4 is the region, 5 is the user role, and 6 and
    // 7 are the query. A null bucket likewise matches no row.
    final String _sql = "select * from documents where bucket = ? and property_id = ? and lot_id = ? and property_region = ? and user_role = ? and (file_name like ? or file_description like ?)";
    // The statement is sized for seven arguments to match the placeholders above. A mismatch would
    // leave a parameter unbound or fail the bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (bucket == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bucket);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, propertyRefId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, lotRefId);
    _argIndex = 4;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 5;
    if (userRole == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userRole);
    }
    _argIndex = 6;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 7;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Watches the same table and maps rows the same way as findDocuments. Only the extra bucket
    // condition narrows the rows.
    return RxRoom.createFlowable(__db, false, new String[] {"documents"}, new Callable<List<Document>>() {
      @Override
      public List<Document> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
          final int _cursorIndexOfDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "document_url");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "file_description");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfCreatedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
          final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
          final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_uri");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final int _cursorIndexOfPropertyRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
          final int _cursorIndexOfLotRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
          final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Document _item;
            final PropertyId _tmpPropertyId;
            // As in findDocuments, the equality filters rule out an all-NULL triple, so a
            // PropertyId is always built for the returned rows.
            if (! (_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion))) {
              _tmpPropertyId = new PropertyId();
              _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
              _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
              _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
            }  else  {
              _tmpPropertyId = null;
            }
            _item = new Document();
            _item.setFileType(_cursor.getString(_cursorIndexOfFileType));
            _item.setDocumentUrl(_cursor.getString(_cursorIndexOfDocumentUrl));
            _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
            _item.setFileDescription(_cursor.getString(_cursorIndexOfFileDescription));
            _item.setDateCreated(_cursor.getLong(_cursorIndexOfDateCreated));
            _item.setCreatedByName(_cursor.getString(_cursorIndexOfCreatedByName));
            _item.setBucket(_cursor.getString(_cursorIndexOfBucket));
            _item.setUserRole(_cursor.getString(_cursorIndexOfUserRole));
            _item.setIsDownloaded(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfDownloaded)));
            _item.setLocalUri(_cursor.getString(_cursorIndexOfLocalUri));
            _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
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
        _statement.release();
      }
    });
  }
}
