/*
 * Reads and writes attachment rows in the post_attachments table. Three statement adapters map a
 * PostAttachment onto fifteen bound columns: one for plain insert, one for insert-or-replace and
 * one for update. A paged query maps rows back into entities. Each write method opens a
 * transaction on the shared RoomDatabase, runs one adapter, marks success and ends the transaction
 * in a finally block, so an exception undoes every row written by that call. All three adapters
 * bind the same fields in the same order, which must match the column list in their SQL. The
 * reader rebuilds the nested PropertyId from the last three columns.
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
import com.pelnorio.android.mycommunity.data.entity.PostAttachment;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the abstract PostAttachmentDao; syncEntities reuses the superclass logic and only
 * adds a transaction around it.
 */
public final class PostAttachmentDao_Impl extends PostAttachmentDao {
    /**
     * Shared by all adapters and methods; every transaction in this class begins and ends on it.
     */
    private final RoomDatabase database;

    /**
     * Used only by insert; with INSERT OR ABORT, a constraint conflict throws instead of
     * overwriting the existing row.
     */
    private final EntityInsertionAdapter<PostAttachment> insertAdapter;

    /**
     * Used only by insertAll; with INSERT OR REPLACE, a row that clashes on a unique or key
     * constraint is deleted and the new one is written in its place.
     */
    private final EntityInsertionAdapter<PostAttachment> replaceAdapter;

    /**
     * Used by update and updateAll, which match rows on the local _id.
     */
    private final EntityDeletionOrUpdateAdapter<PostAttachment> updateAdapter;

    public PostAttachmentDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<PostAttachment>(roomDatabase) {
            @Override
			public String createQuery() {
                // nullif(?, 0) turns a local id of 0 into NULL, so an attachment that was never
                // stored writes NULL to _id rather than 0; any other id is written as given.
                return "INSERT OR ABORT INTO `post_attachments` (`parent_post_id`,`parent_post_type`,`is_parent_shown_on_dashboard`,`remote_id`,`file_name`,`file_type`,`is_cover_image`,`url`,`is_downloaded`,`local_uri`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                          PostAttachment attachment) {
				// Bind indexes follow the column list above: remote_id takes getId() and _id takes
				// getLocalId(), so the two entity ids go to differently named columns.
				statement.bindLong(1, attachment.getParentPostId());
                if (attachment.getParentPostType() == null) {
					statement.bindNull(2);
                } else {
					statement.bindString(2, attachment.getParentPostType());
                }
				// Booleans are stored as integers through BooleanTypeConverter, matching the
				// toBoolean calls on the read path.
				statement.bindLong(3, BooleanTypeConverter.toInt(attachment.isParentShownOnDashboard()));
				statement.bindLong(4, attachment.getId());
                if (attachment.getFileName() == null) {
					statement.bindNull(5);
                } else {
					statement.bindString(5, attachment.getFileName());
                }
                if (attachment.getFileType() == null) {
					statement.bindNull(6);
                } else {
					statement.bindString(6, attachment.getFileType());
                }
				statement.bindLong(7, BooleanTypeConverter.toInt(attachment.isCoverImage()));
                if (attachment.getUrl() == null) {
					statement.bindNull(8);
                } else {
					statement.bindString(8, attachment.getUrl());
                }
				statement.bindLong(9, BooleanTypeConverter.toInt(attachment.isDownloaded()));
                if (attachment.getLocalUri() == null) {
					statement.bindNull(10);
                } else {
					statement.bindString(10, attachment.getLocalUri());
                }
				statement.bindLong(11, attachment.getLocalId());
				statement.bindLong(12, BooleanTypeConverter.toInt(attachment.isDirty()));
                // A null PropertyId stores NULL in property_id, lot_id and property_region alike,
                // which the paged reader turns back into a null PropertyId.
                PropertyId propertyId = attachment.getParentPropertyId();
                if (propertyId != null) {
					statement.bindLong(13, propertyId.getPropertyRefId());
					statement.bindLong(14, propertyId.getLotRefId());
                    if (propertyId.getRegion() == null) {
						statement.bindNull(15);
                    } else {
						statement.bindString(15, propertyId.getRegion());
                    }
                } else {
					statement.bindNull(13);
					statement.bindNull(14);
					statement.bindNull(15);
                }
            }
        };
        // Binds exactly as insertAdapter does and differs only in the conflict clause, so a new
        // column has to be added to both bind methods and both SQL strings.
        this.replaceAdapter = new EntityInsertionAdapter<PostAttachment>(roomDatabase) {
            @Override
			public String createQuery() {
                return "INSERT OR REPLACE INTO `post_attachments` (`parent_post_id`,`parent_post_type`,`is_parent_shown_on_dashboard`,`remote_id`,`file_name`,`file_type`,`is_cover_image`,`url`,`is_downloaded`,`local_uri`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                          PostAttachment attachment) {
				statement.bindLong(1, attachment.getParentPostId());
                if (attachment.getParentPostType() == null) {
					statement.bindNull(2);
                } else {
					statement.bindString(2, attachment.getParentPostType());
                }
				statement.bindLong(3, BooleanTypeConverter.toInt(attachment.isParentShownOnDashboard()));
				statement.bindLong(4, attachment.getId());
                if (attachment.getFileName() == null) {
					statement.bindNull(5);
                } else {
					statement.bindString(5, attachment.getFileName());
                }
                if (attachment.getFileType() == null) {
					statement.bindNull(6);
                } else {
					statement.bindString(6, attachment.getFileType());
                }
				statement.bindLong(7, BooleanTypeConverter.toInt(attachment.isCoverImage()));
                if (attachment.getUrl() == null) {
					statement.bindNull(8);
                } else {
					statement.bindString(8, attachment.getUrl());
                }
				statement.bindLong(9, BooleanTypeConverter.toInt(attachment.isDownloaded()));
                if (attachment.getLocalUri() == null) {
					statement.bindNull(10);
                } else {
					statement.bindString(10, attachment.getLocalUri());
                }
				statement.bindLong(11, attachment.getLocalId());
				statement.bindLong(12, BooleanTypeConverter.toInt(attachment.isDirty()));
                PropertyId propertyId = attachment.getParentPropertyId();
                if (propertyId != null) {
					statement.bindLong(13, propertyId.getPropertyRefId());
					statement.bindLong(14, propertyId.getLotRefId());
                    if (propertyId.getRegion() == null) {
						statement.bindNull(15);
                    } else {
						statement.bindString(15, propertyId.getRegion());
                    }
                } else {
					statement.bindNull(13);
					statement.bindNull(14);
					statement.bindNull(15);
                }
            }
        };
        // Binds the same fifteen SET values, then the local id again as a sixteenth value for the
        // WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PostAttachment>(roomDatabase) {
            @Override
			public String createQuery() {
                // _id appears in the SET list too, set to the same local id it is matched on, so
                // the key stays unchanged.
                return "UPDATE OR ABORT `post_attachments` SET `parent_post_id` = ?,`parent_post_type` = ?,`is_parent_shown_on_dashboard` = ?,`remote_id` = ?,`file_name` = ?,`file_type` = ?,`is_cover_image` = ?,`url` = ?,`is_downloaded` = ?,`local_uri` = ?,`_id` = ?,`is_dirty` = ?,`property_id` = ?,`lot_id` = ?,`property_region` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                          PostAttachment attachment) {
				statement.bindLong(1, attachment.getParentPostId());
                if (attachment.getParentPostType() == null) {
					statement.bindNull(2);
                } else {
					statement.bindString(2, attachment.getParentPostType());
                }
				statement.bindLong(3, BooleanTypeConverter.toInt(attachment.isParentShownOnDashboard()));
				statement.bindLong(4, attachment.getId());
                if (attachment.getFileName() == null) {
					statement.bindNull(5);
                } else {
					statement.bindString(5, attachment.getFileName());
                }
                if (attachment.getFileType() == null) {
					statement.bindNull(6);
                } else {
					statement.bindString(6, attachment.getFileType());
                }
				statement.bindLong(7, BooleanTypeConverter.toInt(attachment.isCoverImage()));
                if (attachment.getUrl() == null) {
					statement.bindNull(8);
                } else {
					statement.bindString(8, attachment.getUrl());
                }
				statement.bindLong(9, BooleanTypeConverter.toInt(attachment.isDownloaded()));
                if (attachment.getLocalUri() == null) {
					statement.bindNull(10);
                } else {
					statement.bindString(10, attachment.getLocalUri());
                }
				statement.bindLong(11, attachment.getLocalId());
				statement.bindLong(12, BooleanTypeConverter.toInt(attachment.isDirty()));
                PropertyId propertyId = attachment.getParentPropertyId();
                if (propertyId != null) {
					statement.bindLong(13, propertyId.getPropertyRefId());
					statement.bindLong(14, propertyId.getLotRefId());
                    if (propertyId.getRegion() == null) {
						statement.bindNull(15);
                    } else {
						statement.bindString(15, propertyId.getRegion());
                    }
                } else {
					statement.bindNull(13);
					statement.bindNull(14);
					statement.bindNull(15);
                }
				// Fills the WHERE `_id` = ?; an attachment whose local id has no row changes
				// nothing and raises no error.
				statement.bindLong(16, attachment.getLocalId());
            }
        };
    }

    @Override
    public long insert(PostAttachment attachment) {
        // Room's guard against running this blocking call while a suspending transaction is active
        // on the database.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id. A conflict throws, and the finally block then ends the
            // transaction without success, so nothing is kept.
            long id = this.insertAdapter.insertAndReturnId(attachment);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
	public long[] insertAll(List<PostAttachment> attachments) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one id per list element, in list order, and an empty list gives an empty
            // array. A failure part way through rolls back the rows inserted earlier in the same
            // call.
            long[] ids = this.replaceAdapter.insertAndReturnIdsArray(attachments);
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(PostAttachment attachment) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
			// The changed-row count from handle is dropped, so updating an attachment that has no
			// row passes silently.
			this.updateAdapter.handle(attachment);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
	public void updateAll(List<PostAttachment> attachments) {
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the whole list, so if any update throws, the updates already made
        // for earlier elements are rolled back.
        this.database.beginTransaction();
        try {
			// Runs the UPDATE adapter for each entity, so no rows are removed here. An empty
			// list changes nothing.
			this.updateAdapter.handleMultiple(attachments);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
	public void syncEntities(CommunityDatabase database, List<PostAttachment> attachments) {
        // Wraps the superclass sync in one transaction, so writes it makes through this DAO's
        // database commit or roll back together; the database argument goes only to the
        // superclass.
        this.database.beginTransaction();
        try {
            super.syncEntities(database, attachments);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
	public PositionalDataSource<PostAttachment> getAttachmentsPaged(long propertyRefId, long lotRefId, String region,
			long parentPostId, String parentPostType, boolean isParentShownOnDashboard, String fileNamePattern) {
        // Every filter is an equality except the LIKE on file_name, so the caller supplies any %
        // or _ wildcards in fileNamePattern. A null region or parentPostType binds NULL, and since
        // `= NULL` is never true in SQL, the source then yields no rows.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select * from post_attachments where property_id = ? and lot_id = ? and property_region = ? and parent_post_id = ? and parent_post_type = ? and is_parent_shown_on_dashboard = ? and file_name like ?", 7);
		sql.bindLong(1, propertyRefId);
		sql.bindLong(2, lotRefId);
        if (region == null) {
			sql.bindNull(3);
        } else {
			sql.bindString(3, region);
        }
		sql.bindLong(4, parentPostId);
        if (parentPostType == null) {
			sql.bindNull(5);
        } else {
			sql.bindString(5, parentPostType);
        }
		sql.bindLong(6, BooleanTypeConverter.toInt(isParentShownOnDashboard));
        if (fileNamePattern == null) {
			sql.bindNull(7);
        } else {
			sql.bindString(7, fileNamePattern);
        }
		// LimitOffsetDataSource counts the query's rows and loads pages with LIMIT and OFFSET.
		// false means pages are not loaded inside a transaction, and naming post_attachments makes
		// any change to that table invalidate the source so the pager reloads.
		return new LimitOffsetDataSource<PostAttachment>(
                this.database, sql, false, "post_attachments") {
			@Override
			protected List<PostAttachment> convertRows(Cursor cursor) {
				// Column indexes are looked up by name once per page, so the mapping does not rely
				// on the column order of select *; a missing column throws.
				int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "parent_post_id");
				int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "parent_post_type");
				int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "is_parent_shown_on_dashboard");
				int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "remote_id");
				int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
				int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "file_type");
				int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "is_cover_image");
				int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
				int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "is_downloaded");
				int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "local_uri");
				int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
				int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "is_dirty");
				int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "property_id");
				int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "lot_id");
				int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "property_region");
				// Sized to the page's row count, so a LIMIT 20 page with 20 rows allocates room
				// for exactly 20 entries.
				List<PostAttachment> result = new ArrayList<>(cursor.getCount());
				while (cursor.moveToNext()) {
					PropertyId propertyId = null;
					// A PropertyId is built when any one of the three columns is non-null; only
					// when all three are NULL, as the adapters write for a null PropertyId, does
					// the entity get a null one.
					if (!cursor.isNull(columnIndexOrThrow13) || !cursor.isNull(columnIndexOrThrow14) || !cursor.isNull(columnIndexOrThrow15)) {
						propertyId = new PropertyId();
						propertyId.setPropertyRefId(cursor.getLong(columnIndexOrThrow13));
						propertyId.setLotRefId(cursor.getLong(columnIndexOrThrow14));
						propertyId.setRegion(cursor.getString(columnIndexOrThrow15));
					}
					PostAttachment postAttachment = new PostAttachment();
					postAttachment.setParentPostId(cursor.getLong(columnIndexOrThrow));
					postAttachment.setParentPostType(cursor.getString(columnIndexOrThrow2));
					postAttachment.setIsParentShownOnDashboard(BooleanTypeConverter.toBoolean(cursor.getInt(columnIndexOrThrow3)));
					// remote_id fills id and _id fills localId, mirroring the bind order in the
					// adapters.
					postAttachment.setId(cursor.getLong(columnIndexOrThrow4));
					postAttachment.setFileName(cursor.getString(columnIndexOrThrow5));
					postAttachment.setFileType(cursor.getString(columnIndexOrThrow6));
					postAttachment.setIsCoverImage(BooleanTypeConverter.toBoolean(cursor.getInt(columnIndexOrThrow7)));
					postAttachment.setUrl(cursor.getString(columnIndexOrThrow8));
					postAttachment.setIsDownloaded(BooleanTypeConverter.toBoolean(cursor.getInt(columnIndexOrThrow9)));
					postAttachment.setLocalUri(cursor.getString(columnIndexOrThrow10));
					postAttachment.setLocalId(cursor.getLong(columnIndexOrThrow11));
					postAttachment.setIsDirty(BooleanTypeConverter.toBoolean(cursor.getInt(columnIndexOrThrow12)));
					postAttachment.setParentPropertyId(propertyId);
					result.add(postAttachment);
				}
				return result;
			}

		};
    }
}
