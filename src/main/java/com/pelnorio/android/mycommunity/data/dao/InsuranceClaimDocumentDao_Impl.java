/*
 * Stores InsuranceClaimDocument rows in the insurance_claim_documents table with Room's adapter
 * classes, implementing the abstract InsuranceClaimDocumentDao. Each write method opens its own
 * transaction on the shared RoomDatabase, runs one adapter or prepared statement, marks success
 * and ends the transaction in finally, so an exception rolls the write back. All three entity
 * adapters bind the ten fields in one fixed column order, and the update adapter binds the local
 * id a second time as its key. Reads go through a paging source that rebuilds entities from cursor
 * rows with the same column mapping, ordered by creation date.
 */
package com.pelnorio.android.mycommunity.data.dao;

import android.database.Cursor;

import androidx.paging.PositionalDataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimDocument;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.CalendarTypeConverter;

import java.util.ArrayList;
import java.util.List;

public final class InsuranceClaimDocumentDao_Impl extends InsuranceClaimDocumentDao {
  private final RoomDatabase __db;

  /**
   * Used by insert: with OR ABORT, a constraint conflict fails the statement instead of being
   * skipped.
   */
  private final EntityInsertionAdapter<InsuranceClaimDocument> __insertionAdapterOfInsuranceClaimDocument;

  /**
   * Used by insertAll: with OR IGNORE, a conflicting row is skipped and the rest of the batch
   * still goes in.
   */
  private final EntityInsertionAdapter<InsuranceClaimDocument> __ignoreInsertionAdapterOfInsuranceClaimDocument;

  private final EntityDeletionOrUpdateAdapter<InsuranceClaimDocument> __deletionOrUpdateAdapterOfInsuranceClaimDocument;

  /**
   * One compiled delete statement, reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByReference;

  public InsuranceClaimDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsuranceClaimDocument = new EntityInsertionAdapter<InsuranceClaimDocument>(__db) {
      @Override
      public String createQuery() {
        // The ninth placeholder goes through nullif, so a local id of 0 is inserted as NULL rather
        // than as 0, while any other id is stored as given.
        return "INSERT OR ABORT INTO `insurance_claim_documents` (`insurance_claim_reference`,`description`,`file_name`,`file_extension`,`creation_date`,`download_uri`,`is_downloaded`,`local_uri`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuranceClaimDocument value) {
        // Each text field that may be null is bound with bindNull explicitly instead of being
        // passed to bindString.
        if (value.getInsuranceClaimReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInsuranceClaimReference());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileType());
        }
        // The date is stored as epoch milliseconds, and the booleans below as integers, via the
        // project's converters.
        stmt.bindLong(5, CalendarTypeConverter.toMillis(value.getCreationDate()));
        if (value.getDownloadUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadUri());
        }
        stmt.bindLong(7, BooleanTypeConverter.toInt(value.isDownloaded()));
        if (value.getLocalUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalUri());
        }
        // Placeholder 9 is the value that the nullif in the query turns into NULL when it is 0.
        stmt.bindLong(9, value.getLocalId());
        stmt.bindLong(10, BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
    this.__ignoreInsertionAdapterOfInsuranceClaimDocument = new EntityInsertionAdapter<InsuranceClaimDocument>(__db) {
      @Override
      public String createQuery() {
        // For a row skipped by IGNORE, the returned id is -1, so callers of insertAll can tell
        // which list entries were not written.
        return "INSERT OR IGNORE INTO `insurance_claim_documents` (`insurance_claim_reference`,`description`,`file_name`,`file_extension`,`creation_date`,`download_uri`,`is_downloaded`,`local_uri`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuranceClaimDocument value) {
        if (value.getInsuranceClaimReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInsuranceClaimReference());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileType());
        }
        stmt.bindLong(5, CalendarTypeConverter.toMillis(value.getCreationDate()));
        if (value.getDownloadUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadUri());
        }
        stmt.bindLong(7, BooleanTypeConverter.toInt(value.isDownloaded()));
        if (value.getLocalUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalUri());
        }
        // Same binding order as the OR ABORT adapter; the two queries must keep their column lists
        // identical.
        stmt.bindLong(9, value.getLocalId());
        stmt.bindLong(10, BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
    this.__deletionOrUpdateAdapterOfInsuranceClaimDocument = new EntityDeletionOrUpdateAdapter<InsuranceClaimDocument>(__db) {
      @Override
      public String createQuery() {
        // Writes every column, including _id itself, and matches the row by _id; unlike the
        // inserts there is no nullif, so a local id of 0 only matches a row whose _id is 0.
        return "UPDATE OR ABORT `insurance_claim_documents` SET `insurance_claim_reference` = ?,`description` = ?,`file_name` = ?,`file_extension` = ?,`creation_date` = ?,`download_uri` = ?,`is_downloaded` = ?,`local_uri` = ?,`_id` = ?,`is_dirty` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuranceClaimDocument value) {
        if (value.getInsuranceClaimReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInsuranceClaimReference());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileType());
        }
        stmt.bindLong(5, CalendarTypeConverter.toMillis(value.getCreationDate()));
        if (value.getDownloadUri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadUri());
        }
        stmt.bindLong(7, BooleanTypeConverter.toInt(value.isDownloaded()));
        if (value.getLocalUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalUri());
        }
        stmt.bindLong(9, value.getLocalId());
        stmt.bindLong(10, BooleanTypeConverter.toInt(value.isDirty()));
        // Placeholder 11 is the WHERE key; it is the same local id as placeholder 9, so an update
        // never moves a row to a different _id.
        stmt.bindLong(11, value.getLocalId());
      }
    };
    this.__preparedStmtOfDeleteByReference = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every document attached to one claim reference in a single statement.
        final String _query = "delete from insurance_claim_documents where insurance_claim_reference = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final InsuranceClaimDocument document) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; a conflict makes the adapter throw, setTransactionSuccessful is
      // skipped, and endTransaction rolls back.
      final long _result = __insertionAdapterOfInsuranceClaimDocument.insertAndReturnId(document);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<InsuranceClaimDocument> documents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned ids line up with the list by position, e.g. a three-item list whose second
      // item conflicts gives an array like [7, -1, 8].
      final long[] _result = __ignoreInsertionAdapterOfInsuranceClaimDocument.insertAndReturnIdsArray(documents);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final InsuranceClaimDocument document) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The handled row count is dropped, so a document whose id matches no row changes nothing
      // and raises no error.
      __deletionOrUpdateAdapterOfInsuranceClaimDocument.handle(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<InsuranceClaimDocument> documents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All documents are updated inside one transaction, so a failure partway rolls back the
      // updates already made.
      __deletionOrUpdateAdapterOfInsuranceClaimDocument.handleMultiple(documents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void syncEntities(final CommunityDatabase db, final List<InsuranceClaimDocument> models) {
    // Wraps the inherited sync logic in one transaction, so its writes commit together or, if it
    // throws, not at all.
    __db.beginTransaction();
    try {
      super.syncEntities(db, models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByClaimReference(final String claimRef) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and released only in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByReference.acquire();
    // A null reference is bound as NULL; in SQL "= NULL" is never true, so the delete then removes
    // no rows.
    if (claimRef == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, claimRef);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByReference.release(_stmt);
    }
  }

  @Override
  public PositionalDataSource<InsuranceClaimDocument> getPagedDocuments(final String claimRef) {
    // As in the delete, a null claimRef matches no rows, so the source yields empty pages.
    final String _sql = "select * from insurance_claim_documents where insurance_claim_reference = ? order by creation_date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (claimRef == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, claimRef);
    }
    // The data source watches the insurance_claim_documents table, so a change to it invalidates
    // the source and paging reloads; the statement runs outside an explicit transaction.
    return new LimitOffsetDataSource<InsuranceClaimDocument>(__db, _statement, false, "insurance_claim_documents") {
      @Override
      protected List<InsuranceClaimDocument> convertRows(Cursor cursor) {
        // Since the query is select *, column positions are looked up by name for each page, and a
        // missing column throws instead of silently reading the wrong field.
        final int _cursorIndexOfInsuranceClaimReference = CursorUtil.getColumnIndexOrThrow(cursor, "insurance_claim_reference");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
        final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "file_extension");
        final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date");
        final int _cursorIndexOfDownloadUri = CursorUtil.getColumnIndexOrThrow(cursor, "download_uri");
        final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "is_downloaded");
        final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(cursor, "local_uri");
        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
        final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(cursor, "is_dirty");
        // Sized to the cursor's row count, so the list is filled without growing.
        final List<InsuranceClaimDocument> _result = new ArrayList<InsuranceClaimDocument>(cursor.getCount());
        while(cursor.moveToNext()) {
          final InsuranceClaimDocument _item;
          _item = new InsuranceClaimDocument();
          final String _tmpInsuranceClaimReference;
          _tmpInsuranceClaimReference = cursor.getString(_cursorIndexOfInsuranceClaimReference);
          _item.setInsuranceClaimReference(_tmpInsuranceClaimReference);
          final String _tmpDescription;
          _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          _item.setDescription(_tmpDescription);
          final String _tmpFileName;
          _tmpFileName = cursor.getString(_cursorIndexOfFileName);
          _item.setFileName(_tmpFileName);
          final String _tmpFileType;
          _tmpFileType = cursor.getString(_cursorIndexOfFileType);
          _item.setFileType(_tmpFileType);
          // The stored milliseconds are turned back into a Calendar, reversing the conversion used
          // on write.
          _item.setCreationDate(CalendarTypeConverter.fromMillis(cursor.getLong(_cursorIndexOfCreationDate)));
          final String _tmpDownloadUri;
          _tmpDownloadUri = cursor.getString(_cursorIndexOfDownloadUri);
          _item.setDownloadUri(_tmpDownloadUri);
          final boolean _tmpIsDownloaded;
          // The stored integer is turned back into a boolean, matching the toInt conversion used
          // by every adapter.
          _tmpIsDownloaded = BooleanTypeConverter.toBoolean(cursor.getInt(_cursorIndexOfIsDownloaded));
          _item.setIsDownloaded(_tmpIsDownloaded);
          final String _tmpLocalUri;
          _tmpLocalUri = cursor.getString(_cursorIndexOfLocalUri);
          _item.setLocalUri(_tmpLocalUri);
          final long _tmpLocalId;
          // The row's _id becomes the local id, which later drives the update adapter's WHERE key.
          _tmpLocalId = cursor.getLong(_cursorIndexOfLocalId);
          _item.setLocalId(_tmpLocalId);
          final boolean _tmpIsDirty;
          _tmpIsDirty = BooleanTypeConverter.toBoolean(cursor.getInt(_cursorIndexOfIsDirty));
          _item.setIsDirty(_tmpIsDirty);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
}
