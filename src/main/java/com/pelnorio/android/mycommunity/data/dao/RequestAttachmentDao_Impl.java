/*
 * Implements RequestAttachmentDao on a RoomDatabase with three prepared-statement adapters and one
 * paged query. Single inserts use INSERT OR ABORT, list inserts use INSERT OR REPLACE, and updates
 * rewrite every column of the row whose _id equals the entity's local id. Each write, and
 * syncEntities, runs between beginTransaction, setTransactionSuccessful and endTransaction, so an
 * exception skips the success mark and the work is rolled back. getAttachmentsDataSource binds
 * five filters and returns a LimitOffsetDataSource whose convertRows maps each loaded page of rows
 * back into RequestAttachment objects.
 */
package com.pelnorio.android.mycommunity.data.dao;

import android.database.Cursor;

import androidx.paging.PositionalDataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.RequestAttachment;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import java.util.ArrayList;
import java.util.List;

public final class RequestAttachmentDao_Impl extends RequestAttachmentDao {
    /**
     * Opens the transaction around each write, and is used by the data source to run paged queries
     * and to watch request_attachments for changes.
     */
    private final RoomDatabase __database;

    /**
     * Used only by insert; under OR ABORT a constraint conflict throws, and the surrounding
     * transaction is rolled back.
     */
    private final EntityInsertionAdapter<RequestAttachment> __insertAdapterOfRequestAttachment;

    /**
     * Used only by insertAll; under OR REPLACE an existing row that clashes on a unique key is
     * deleted and the new row is written in its place.
     */
    private final EntityInsertionAdapter<RequestAttachment> __insertOrReplaceAdapterOfRequestAttachment;

    /**
     * Used by update and updateAll; it binds every column and then the local id for the WHERE
     * clause.
     */
    private final EntityDeletionOrUpdateAdapter<RequestAttachment> __updateAdapterOfRequestAttachment;

    public RequestAttachmentDao_Impl(RoomDatabase __db) {
        this.__database = __db;
        this.__insertAdapterOfRequestAttachment = new EntityInsertionAdapter<RequestAttachment>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes below. nullif(?, 0) stores a local
                // id of 0 as NULL, which for an integer primary key makes SQLite choose a new row
                // id; a nonzero local id is inserted as given.
                return "INSERT OR ABORT INTO `request_attachments` (`parent_request_id`,`remote_id`,`file_name`,`file_type`,`is_cover_image`,`url`,`is_downloaded`,`local_uri`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RequestAttachment value) {
                // Indexes follow the column list: 1 is the parent request, 2 the remote id from
                // getId(), 3 to 8 the file and download fields, 9 the local id, 10 the dirty flag,
                // and 11 to 13 the embedded property key.
                stmt.bindLong(1, value.getParentRequestId());
                stmt.bindLong(2, value.getId());
                // Null strings are bound as SQL NULL explicitly, because the framework's
                // bindString rejects null.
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
                // Booleans are stored as integers through BooleanTypeConverter.toInt.
                final int _tmp;
                _tmp = BooleanTypeConverter.toInt(value.isCoverImage());
                stmt.bindLong(5, _tmp);
                if (value.getUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUrl());
                }
                final int _tmp_1;
                _tmp_1 = BooleanTypeConverter.toInt(value.isDownloaded());
                stmt.bindLong(7, _tmp_1);
                if (value.getLocalUri() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLocalUri());
                }
                stmt.bindLong(9, value.getLocalId());
                final int _tmp_2;
                _tmp_2 = BooleanTypeConverter.toInt(value.isDirty());
                stmt.bindLong(10, _tmp_2);
                // A null PropertyId writes NULL into all three property columns, and convertRows
                // reads that back as a null PropertyId.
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
        this.__insertOrReplaceAdapterOfRequestAttachment = new EntityInsertionAdapter<RequestAttachment>(__db) {
            @Override
            public String createQuery() {
                // Uses the same columns and the same nullif(?, 0) handling as the insert adapter;
                // only the OR REPLACE conflict rule differs.
                return "INSERT OR REPLACE INTO `request_attachments` (`parent_request_id`,`remote_id`,`file_name`,`file_type`,`is_cover_image`,`url`,`is_downloaded`,`local_uri`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RequestAttachment value) {
                // Binding is identical to the OR ABORT adapter, so a column change has to be made
                // in all three adapters and in convertRows alike.
                stmt.bindLong(1, value.getParentRequestId());
                stmt.bindLong(2, value.getId());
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
                final int _tmp;
                _tmp = BooleanTypeConverter.toInt(value.isCoverImage());
                stmt.bindLong(5, _tmp);
                if (value.getUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUrl());
                }
                final int _tmp_1;
                _tmp_1 = BooleanTypeConverter.toInt(value.isDownloaded());
                stmt.bindLong(7, _tmp_1);
                if (value.getLocalUri() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLocalUri());
                }
                stmt.bindLong(9, value.getLocalId());
                final int _tmp_2;
                _tmp_2 = BooleanTypeConverter.toInt(value.isDirty());
                stmt.bindLong(10, _tmp_2);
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
        this.__updateAdapterOfRequestAttachment = new EntityDeletionOrUpdateAdapter<RequestAttachment>(__db) {
            @Override
            public String createQuery() {
                // Has thirteen SET values plus a fourteenth parameter for the WHERE clause; _id is
                // rewritten with the same local id it is matched on, so the key stays unchanged.
                return "UPDATE OR ABORT `request_attachments` SET `parent_request_id` = ?,`remote_id` = ?,`file_name` = ?,`file_type` = ?,`is_cover_image` = ?,`url` = ?,`is_downloaded` = ?,`local_uri` = ?,`_id` = ?,`is_dirty` = ?,`property_id` = ?,`lot_id` = ?,`property_region` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RequestAttachment value) {
                stmt.bindLong(1, value.getParentRequestId());
                stmt.bindLong(2, value.getId());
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
                final int _tmp;
                _tmp = BooleanTypeConverter.toInt(value.isCoverImage());
                stmt.bindLong(5, _tmp);
                if (value.getUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUrl());
                }
                final int _tmp_1;
                _tmp_1 = BooleanTypeConverter.toInt(value.isDownloaded());
                stmt.bindLong(7, _tmp_1);
                if (value.getLocalUri() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLocalUri());
                }
                stmt.bindLong(9, value.getLocalId());
                final int _tmp_2;
                _tmp_2 = BooleanTypeConverter.toInt(value.isDirty());
                stmt.bindLong(10, _tmp_2);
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
                // Index 14 is the WHERE key; an entity whose local id matches no row updates
                // nothing and raises no error.
                stmt.bindLong(14, value.getLocalId());
            }
        };
    }

    @Override
    public long insert(RequestAttachment entity) {
        // Room's guard against running this blocking call inside a suspending transaction.
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        long _result;
        try {
            // Returns the new row id; setTransactionSuccessful is reached only if the insert did
            // not throw, and otherwise endTransaction rolls the insert back.
            _result = __insertAdapterOfRequestAttachment.insertAndReturnId(entity);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
        return _result;
    }

    @Override
    public long[] insertAll(List<RequestAttachment> entities) {
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        long[] _result;
        try {
            // All rows go in under one transaction: the ids come back in list order, and a failure
            // on any element rolls back every row of the call.
            _result = __insertOrReplaceAdapterOfRequestAttachment.insertAndReturnIdsArray(entities);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
        return _result;
    }

    @Override
    public void update(RequestAttachment entity) {
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        try {
            // handle returns the number of rows changed, and that count is dropped here.
            __updateAdapterOfRequestAttachment.handle(entity);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
    }

    @Override
    public void updateAll(List<RequestAttachment> entities) {
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        try {
            // All entities update under one transaction, each matched by its own local id.
            __updateAdapterOfRequestAttachment.handleMultiple(entities);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
    }

    @Override
    public void syncEntities(CommunityDatabase database, List<RequestAttachment> entities) {
        __database.beginTransaction();
        try {
            super.syncEntities(database, entities);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
    }

    @Override
    public PositionalDataSource<RequestAttachment> getAttachmentsDataSource(long propertyId, long lotId,
            String region, long requestId, String attachmentFilter) {
        // file_name is matched with LIKE, so attachmentFilter is a pattern the caller builds: for
        // example "%" matches every name and "%.pdf" only names ending in .pdf. A null region or
        // filter binds NULL, and a comparison with NULL is never true, so no rows come back.
        final String _sql = "select * from request_attachments where property_id = ? and lot_id = ? and property_region = ? and parent_request_id = ? and file_name like ?";
        // Takes a pooled statement sized for five arguments, and the indexes set below fill the
        // five ? in order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
        _statement.bindLong(_argIndex, requestId);
        _argIndex = 5;
        if (attachmentFilter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, attachmentFilter);
        }
        // false means the paged queries are not wrapped in a transaction; naming
        // request_attachments makes the source invalidate whenever that table changes, so the
        // pager reloads.
        return new LimitOffsetDataSource<RequestAttachment>(__database, _statement, false, "request_attachments") {
            @Override
            protected List<RequestAttachment> convertRows(Cursor cursor) {
                final int _cursorIndexOfParentRequestId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_request_id");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "remote_id");
                final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
                final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "file_type");
                final int _cursorIndexOfIsCoverImage = CursorUtil.getColumnIndexOrThrow(cursor, "is_cover_image");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "is_downloaded");
                final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(cursor, "local_uri");
                final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(cursor, "is_dirty");
                final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(cursor, "property_id");
                final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(cursor, "lot_id");
                final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "property_region");
                // The list is sized from the row count of the page cursor.
                final List<RequestAttachment> _result = new ArrayList<RequestAttachment>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final RequestAttachment _item;
                    PropertyId _tmpPropertyId;
                    // PropertyId is null only when all three columns are NULL; if any one of them
                    // holds a value, a PropertyId is built from whatever getLong and getString
                    // return for each column.
                    if (cursor.isNull(_cursorIndexOfPropertyId) && cursor.isNull(_cursorIndexOfLotId) && cursor.isNull(_cursorIndexOfRegion)) {
                        _tmpPropertyId = null;
                    } else {
                        _tmpPropertyId = new PropertyId();
                        _tmpPropertyId.setPropertyRefId(cursor.getLong(_cursorIndexOfPropertyId));
                        _tmpPropertyId.setLotRefId(cursor.getLong(_cursorIndexOfLotId));
                        _tmpPropertyId.setRegion(cursor.getString(_cursorIndexOfRegion));
                    }
                    _item = new RequestAttachment();
                    _item.setParentRequestId(cursor.getLong(_cursorIndexOfParentRequestId));
                    _item.setId(cursor.getLong(_cursorIndexOfId));
                    _item.setFileName(cursor.getString(_cursorIndexOfFileName));
                    _item.setFileType(cursor.getString(_cursorIndexOfFileType));
                    final boolean _tmpIsCoverImage;
                    _tmpIsCoverImage = BooleanTypeConverter.toBoolean(cursor.getInt(_cursorIndexOfIsCoverImage));
                    _item.setIsCoverImage(_tmpIsCoverImage);
                    _item.setUrl(cursor.getString(_cursorIndexOfUrl));
                    final boolean _tmpIsDownloaded;
                    _tmpIsDownloaded = BooleanTypeConverter.toBoolean(cursor.getInt(_cursorIndexOfIsDownloaded));
                    _item.setIsDownloaded(_tmpIsDownloaded);
                    _item.setLocalUri(cursor.getString(_cursorIndexOfLocalUri));
                    // _id fills the local id and remote_id fills the id through setId, matching
                    // bind indexes 9 and 2.
                    _item.setLocalId(cursor.getLong(_cursorIndexOfLocalId));
                    final boolean _tmpIsDirty;
                    _tmpIsDirty = BooleanTypeConverter.toBoolean(cursor.getInt(_cursorIndexOfIsDirty));
                    _item.setIsDirty(_tmpIsDirty);
                    _item.setPropertyId(_tmpPropertyId);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }
}
