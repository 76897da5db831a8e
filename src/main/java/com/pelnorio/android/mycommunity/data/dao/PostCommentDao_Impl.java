/*
 * Stores and reads PostComment rows in the post_comments table through Room. The constructor
 * builds three SQL statement helpers once, and the public methods run them against the shared
 * roomDatabase. Each comment is flattened into seventeen columns, with its PropertyId and Author
 * spread over the property, lot and author_* columns, and the two finders rebuild those nested
 * objects from the same columns. Every write runs inside a transaction that is begun on
 * roomDatabase and ended in a finally block, so an exception before setTransactionSuccessful rolls
 * the write back. The two finders share one row-to-object mapping and differ only in an extra
 * posted_timestamp bound used for paging.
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
import com.pelnorio.android.mycommunity.data.entity.PostComment;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.StringListTypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the queries declared by PostCommentDao and wraps its syncEntities in a transaction.
 */
public final class PostCommentDao_Impl extends PostCommentDao {
    /**
     * The same database is handed to every statement helper below, so the transactions begun on it
     * here cover the statements those helpers run.
     */
    private final RoomDatabase roomDatabase;
    /**
     * Built once in the constructor and reused for every insert; OR REPLACE means a row that
     * collides on a unique key is replaced instead of making the insert fail.
     */
    private final EntityInsertionAdapter<PostComment> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<PostComment> deletionOrUpdateAdapter;
    /**
     * A compiled DELETE that removeComments acquires, binds and releases on each call, so it is
     * prepared once rather than on every call.
     */
    private final SharedSQLiteStatement removeCommentsStatement;

    public PostCommentDao_Impl(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<PostComment>(roomDatabase) {
            @Override
            public String createQuery() {
                // Placeholder 7 goes through nullif(?, 0): a comment whose local id is 0 has NULL
                // written to _id, which leaves the key for the database to assign, while a nonzero
                // local id is kept and, with OR REPLACE, overwrites the row already holding that
                // id.
                return "INSERT OR REPLACE INTO `post_comments` (`comment`,`parent_post_id`,`parent_post_type`,`is_parent_shown_on_dashboard`,`remote_id`,`posted_timestamp`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`,`author_first_name`,`author_last_name`,`author_small_picture_url`,`author_big_picture_url`,`author_roles`,`author_id`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PostComment value) {
                if (value.getComment() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getComment());
                }
                statement.bindLong(2, value.getParentPostId());
                if (value.getParentPostType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getParentPostType());
                }
                statement.bindLong(4, BooleanTypeConverter.toInt(value.isParentShownOnDashboard()));
                // The remote_id column takes getId(), while the local key _id takes getLocalId()
                // two lines below; both finders map them back the same way.
                statement.bindLong(5, value.getId());
                statement.bindLong(6, value.getPostedTimestamp());
                statement.bindLong(7, value.getLocalId());
                statement.bindLong(8, BooleanTypeConverter.toInt(value.isDirty()));


                // A null PropertyId nulls all three of its columns, and the finders read three
                // NULLs back as no PropertyId, so null survives a round trip. A PropertyId with
                // ids 5 and 2 and a null region is stored as 5, 2, NULL and read back as a
                // PropertyId, not as null.
                PropertyId propertyId = value.getParentPropertyId();
                if (propertyId != null) {
                    statement.bindLong(9, propertyId.getPropertyRefId());
                    statement.bindLong(10, propertyId.getLotRefId());
                    if (propertyId.getRegion() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, propertyId.getRegion());
                    }
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                }


                // A null Author nulls all six author columns. A present Author always writes
                // author_id from the long getUserId(), so at least one column is non-NULL and the
                // finders rebuild an Author for it even if every string field was null.
                Author author = value.getAuthor();
                if (author != null) {
                    if (author.getFirstName() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, author.getFirstName());
                    }
                    if (author.getLastName() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, author.getLastName());
                    }
                    if (author.getSmallPictureUrl() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, author.getSmallPictureUrl());
                    }
                    if (author.getBigPictureUrl() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, author.getBigPictureUrl());
                    }
                    // The role list is stored as a single string made by StringListTypeConverter
                    // and turned back into a list with its stringToList when read; a null result
                    // from the converter stores NULL.
                    String _tmp = StringListTypeConverter.listToString(author.getUserRoles());
                    if (_tmp == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmp);
                    }
                    statement.bindLong(17, author.getUserId());
                } else {
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }

            }
        };
        // Used for both update and updateAll; the SQL it supplies is an UPDATE that rewrites
        // every column of the row matched by _id. No row is removed through this adapter.
        this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<PostComment>(roomDatabase) {
            @Override
            public String createQuery() {
                // Parameters 1 to 17 repeat the INSERT binding order and parameter 18 is the WHERE
                // key. OR ABORT makes a constraint violation throw, which leaves the caller's
                // transaction unmarked so it rolls back.
                return "UPDATE OR ABORT `post_comments` SET `comment` = ?,`parent_post_id` = ?,`parent_post_type` = ?,`is_parent_shown_on_dashboard` = ?,`remote_id` = ?,`posted_timestamp` = ?,`_id` = ?,`is_dirty` = ?,`property_id` = ?,`lot_id` = ?,`property_region` = ?,`author_first_name` = ?,`author_last_name` = ?,`author_small_picture_url` = ?,`author_big_picture_url` = ?,`author_roles` = ?,`author_id` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PostComment value) {
                if (value.getComment() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getComment());
                }
                statement.bindLong(2, value.getParentPostId());
                if (value.getParentPostType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getParentPostType());
                }
                statement.bindLong(4, BooleanTypeConverter.toInt(value.isParentShownOnDashboard()));
                statement.bindLong(5, value.getId());
                statement.bindLong(6, value.getPostedTimestamp());
                statement.bindLong(7, value.getLocalId());
                statement.bindLong(8, BooleanTypeConverter.toInt(value.isDirty()));

                PropertyId propertyId = value.getParentPropertyId();
                if (propertyId != null) {
                    statement.bindLong(9, propertyId.getPropertyRefId());
                    statement.bindLong(10, propertyId.getLotRefId());
                    if (propertyId.getRegion() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, propertyId.getRegion());
                    }
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                }


                Author author = value.getAuthor();
                if (author != null) {
                    if (author.getFirstName() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, author.getFirstName());
                    }
                    if (author.getLastName() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, author.getLastName());
                    }
                    if (author.getSmallPictureUrl() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, author.getSmallPictureUrl());
                    }
                    if (author.getBigPictureUrl() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, author.getBigPictureUrl());
                    }
                    String _tmp = StringListTypeConverter.listToString(author.getUserRoles());
                    if (_tmp == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmp);
                    }
                    statement.bindLong(17, author.getUserId());
                } else {
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                }

                // The row is found by its current local id, and parameter 7 writes that same value
                // back, so the key never changes through an update. A comment whose local id
                // matches no row changes nothing, and no error is raised.
                statement.bindLong(18, value.getLocalId());
            }
        };
        this.removeCommentsStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Every condition uses =, so a NULL bound for region or parent post type matches
                // no row, because NULL compared with = is never true in SQL; such a call deletes
                // nothing.
                return "delete from post_comments where property_id = ? and lot_id = ? and property_region = ? and parent_post_id = ? and parent_post_type = ? and is_parent_shown_on_dashboard = ?";
            }
        };
    }

    @Override
    public long insert(PostComment postComment) {
        // The check runs before beginTransaction, so if it throws, no transaction is left open.
        this.roomDatabase.assertNotSuspendingTransaction();
        this.roomDatabase.beginTransaction();

        try {
            // Returns the row id SQLite reports for the inserted or replacing row. The transaction
            // is marked successful only after the insert returns, so a thrown insert is rolled
            // back.
            final long _result = this.insertionAdapter.insertAndReturnId(postComment);
            this.roomDatabase.setTransactionSuccessful();
            return _result;
        } finally {
            this.roomDatabase.endTransaction();
        }
    }

    @Override
    public long[] insertAll(List<PostComment> postComments) {
        this.roomDatabase.assertNotSuspendingTransaction();
        this.roomDatabase.beginTransaction();

        try {
            // Returns one id per comment, in list order, and an empty array for an empty list.
            // Because the whole loop runs in one transaction, a failure on any element also undoes
            // the elements written before it.
            long[] _result = this.insertionAdapter.insertAndReturnIdsArray(postComments);
            this.roomDatabase.setTransactionSuccessful();
            return _result;
        } finally {
            this.roomDatabase.endTransaction();
        }

    }

    @Override
    public void update(PostComment postComment) {
        this.roomDatabase.assertNotSuspendingTransaction();
        this.roomDatabase.beginTransaction();

        try {
            // The count of updated rows that handle returns is discarded, so an update that
            // matched no row goes unnoticed by the caller.
            this.deletionOrUpdateAdapter.handle(postComment);
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
        }

    }

    @Override
    public void updateAll(List<PostComment> postComments) {
        this.roomDatabase.assertNotSuspendingTransaction();
        this.roomDatabase.beginTransaction();

        try {
            // All comments are updated in one transaction; if any one throws, none of the updates
            // persist.
            this.deletionOrUpdateAdapter.handleMultiple(postComments);
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
        }

    }

    @Override
    public void syncEntities(CommunityDatabase database, List<PostComment> postComments) {
        // Unlike the other writes, no assertNotSuspendingTransaction check runs first. The
        // parent's sync logic runs between begin and end, so the writes it makes through this
        // roomDatabase commit together, or none do if it throws.
        this.roomDatabase.beginTransaction();

        try {
            super.syncEntities(database, postComments);
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
        }
    }

    @Override
    public void removeComments(long propertyId, long lotId, String region, long parentPostId, String parentPostType, boolean isParentShownOnDashboard) {
        this.roomDatabase.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins, and released only in
        // the finally after the transaction ends, so it is never handed back while still in use.
        SupportSQLiteStatement _stmt = this.removeCommentsStatement.acquire();
        _stmt.bindLong(1, propertyId);
        _stmt.bindLong(2, lotId);
        if (region == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, region);
        }
        _stmt.bindLong(4, parentPostId);
        if (parentPostType == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindString(5, parentPostType);
        }
        // The boolean is stored through the same converter the binders use, so the comparison
        // matches how the flag was written.
        _stmt.bindLong(6, BooleanTypeConverter.toInt(isParentShownOnDashboard));
        this.roomDatabase.beginTransaction();

        try {
            // The number of deleted rows is discarded.
            _stmt.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            this.removeCommentsStatement.release(_stmt);
        }

    }

    @Override
    public List<PostComment> findComments(long propertyId, long lotId, String region, long parentPostId, String parentPostType, boolean isParentShownOnDashboard, int limit) {
        // The 7 passed to acquire is the placeholder count. Example: with limit 20 this returns at
        // most the 20 most recent comments on the given parent, newest first. A NULL region or
        // parent post type matches nothing, for the same reason as in removeComments.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from post_comments where property_id = ? and lot_id = ? and property_region = ? and parent_post_id = ? and parent_post_type = ? and is_parent_shown_on_dashboard = ? order by posted_timestamp desc limit ?", 7);
        _statement.bindLong(1, propertyId);
        _statement.bindLong(2, lotId);
        if (region == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, region);
        }
        _statement.bindLong(4, parentPostId);
        if (parentPostType == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindString(5, parentPostType);
        }
        _statement.bindLong(6, BooleanTypeConverter.toInt(isParentShownOnDashboard));
        _statement.bindLong(7, limit);
        this.roomDatabase.assertNotSuspendingTransaction();
        // Passing false uses the cursor directly rather than copying it into memory first; null
        // means no cancellation signal is given.
        Cursor _cursor = DBUtil.query(this.roomDatabase, _statement, false, null);

        try {
            // Column positions are looked up once, before the loop, by name, so the loop does not
            // depend on the order of columns that select * returns; a missing column throws here.
            int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            int _cursorIndexOfParentPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_post_id");
            int _cursorIndexOfParentPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_post_type");
            int _cursorIndexOfIsParentShownOnDashboard = CursorUtil.getColumnIndexOrThrow(_cursor, "is_parent_shown_on_dashboard");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
            int _cursorIndexOfPostedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_timestamp");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");

            int _cursorIndexOfPropertyRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
            int _cursorIndexOfLotRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
            int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");

            int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_first_name");
            int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_last_name");
            int _cursorIndexOfSmallPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_small_picture_url");
            int _cursorIndexOfBigPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_big_picture_url");
            int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "author_roles");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");

            // The list is presized to the row count, which the LIMIT already caps.
            List<PostComment> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                PropertyId propertyIdEntity;
                // Only when all three property columns are NULL is the PropertyId left null; any
                // single non-NULL column creates one, mirroring how the binders write a null
                // PropertyId.
                if (_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion)) {
                    propertyIdEntity = null;
                } else {
                    propertyIdEntity = new PropertyId();
                    propertyIdEntity.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
                    propertyIdEntity.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
                    propertyIdEntity.setRegion(_cursor.getString(_cursorIndexOfRegion));
                }

                Author authorEntity;
                // All six author columns must be NULL to give a null Author; because a stored
                // Author always has author_id, a row written from a non-null Author always comes
                // back with one.
                if (_cursor.isNull(_cursorIndexOfFirstName)
                        && _cursor.isNull(_cursorIndexOfLastName)
                        && _cursor.isNull(_cursorIndexOfSmallPictureUrl)
                        && _cursor.isNull(_cursorIndexOfBigPictureUrl)
                        && _cursor.isNull(_cursorIndexOfUserRoles)
                        && _cursor.isNull(_cursorIndexOfUserId)) {
                    authorEntity = null;
                } else {
                    authorEntity = new Author();
                    authorEntity.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
                    authorEntity.setLastName(_cursor.getString(_cursorIndexOfLastName));
                    authorEntity.setSmallPictureUrl(_cursor.getString(_cursorIndexOfSmallPictureUrl));
                    authorEntity.setBigPictureUrl(_cursor.getString(_cursorIndexOfBigPictureUrl));

                    String userRolesAsString = _cursor.getString(_cursorIndexOfUserRoles);
                    // The stored role string is turned back into a list by the same converter that
                    // produced it in the binders.
                    List<String> userRoles = StringListTypeConverter.stringToList(userRolesAsString);
                    authorEntity.setUserRoles(userRoles);

                    authorEntity.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                }

                // The top-level fields are set from the same columns the binders write, with
                // remote_id going to setId and _id going to setLocalId.
                PostComment _item = new PostComment();
                _item.setComment(_cursor.getString(_cursorIndexOfComment));
                _item.setParentPostId(_cursor.getLong(_cursorIndexOfParentPostId));
                _item.setParentPostType(_cursor.getString(_cursorIndexOfParentPostType));
                _item.setIsParentShownOnDashboard(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsParentShownOnDashboard)));
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setPostedTimestamp(_cursor.getLong(_cursorIndexOfPostedTimestamp));
                _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
                _item.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));

                _item.setParentPropertyId(propertyIdEntity);
                _item.setAuthor(authorEntity);

                _result.add(_item);
            }

            return _result;
        } finally {
            // The cursor is closed and the query is released back to Room's pool even if mapping
            // throws; the statement must not be used after release.
            _cursor.close();
            _statement.release();
        }

    }

    @Override
    public List<PostComment> findCommentsAfter(long propertyId, long lotId, String region, long parentPostId, String parentPostType, boolean isParentShownOnDashboard, long postedBefore, int limit) {
        // The bound is strict: posted_timestamp < postedBefore returns only older comments, newest
        // first, which gives keyset paging when postedBefore is the timestamp of the last item on
        // the previous page. Example: if a page ended at 1000, the next call returns up to limit
        // comments stamped 999 or earlier, and other comments stamped exactly 1000 that did not
        // fit on the previous page are skipped.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from post_comments where property_id = ? and lot_id = ? and property_region = ? and parent_post_id = ? and parent_post_type = ? and is_parent_shown_on_dashboard = ? and posted_timestamp < ? order by posted_timestamp desc limit ?", 8);
        _statement.bindLong(1, propertyId);
        _statement.bindLong(2, lotId);
        if (region == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, region);
        }
        _statement.bindLong(4, parentPostId);
        if (parentPostType == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindString(5, parentPostType);
        }
        _statement.bindLong(6, BooleanTypeConverter.toInt(isParentShownOnDashboard));
        // Placeholder 7 is the paging bound and 8 is the limit; their order follows the SQL text,
        // so swapping these two binds would swap their meanings.
        _statement.bindLong(7, postedBefore);
        _statement.bindLong(8, limit);
        this.roomDatabase.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.roomDatabase, _statement, false, null);

        try {
            // The column mapping below is the same as in findComments; a change to the columns,
            // PropertyId or Author has to be made in both finders and in both binders.
            int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            int _cursorIndexOfParentPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_post_id");
            int _cursorIndexOfParentPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_post_type");
            int _cursorIndexOfIsParentShownOnDashboard = CursorUtil.getColumnIndexOrThrow(_cursor, "is_parent_shown_on_dashboard");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
            int _cursorIndexOfPostedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_timestamp");
            int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");

            int _cursorIndexOfPropertyRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
            int _cursorIndexOfLotRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
            int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");

            int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_first_name");
            int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_last_name");
            int _cursorIndexOfSmallPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_small_picture_url");
            int _cursorIndexOfBigPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_big_picture_url");
            int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "author_roles");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");

            List<PostComment> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                PropertyId propertyIdEntity;
                // Null when all three property columns are NULL, as in findComments.
                if (_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion)) {
                    propertyIdEntity = null;
                } else {
                    propertyIdEntity = new PropertyId();
                    propertyIdEntity.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
                    propertyIdEntity.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
                    propertyIdEntity.setRegion(_cursor.getString(_cursorIndexOfRegion));
                }

                Author authorEntity;
                // Null when all six author columns are NULL, as in findComments.
                if (_cursor.isNull(_cursorIndexOfFirstName)
                        && _cursor.isNull(_cursorIndexOfLastName)
                        && _cursor.isNull(_cursorIndexOfSmallPictureUrl)
                        && _cursor.isNull(_cursorIndexOfBigPictureUrl)
                        && _cursor.isNull(_cursorIndexOfUserRoles)
                        && _cursor.isNull(_cursorIndexOfUserId)) {
                    authorEntity = null;
                } else {
                    authorEntity = new Author();
                    authorEntity.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
                    authorEntity.setLastName(_cursor.getString(_cursorIndexOfLastName));
                    authorEntity.setSmallPictureUrl(_cursor.getString(_cursorIndexOfSmallPictureUrl));
                    authorEntity.setBigPictureUrl(_cursor.getString(_cursorIndexOfBigPictureUrl));

                    String userRolesAsString = _cursor.getString(_cursorIndexOfUserRoles);
                    List<String> userRoles = StringListTypeConverter.stringToList(userRolesAsString);
                    authorEntity.setUserRoles(userRoles);

                    authorEntity.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                }

                PostComment _item = new PostComment();
                _item.setComment(_cursor.getString(_cursorIndexOfComment));
                _item.setParentPostId(_cursor.getLong(_cursorIndexOfParentPostId));
                _item.setParentPostType(_cursor.getString(_cursorIndexOfParentPostType));
                _item.setIsParentShownOnDashboard(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsParentShownOnDashboard)));
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setPostedTimestamp(_cursor.getLong(_cursorIndexOfPostedTimestamp));
                _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
                _item.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));

                _item.setParentPropertyId(propertyIdEntity);
                _item.setAuthor(authorEntity);

                _result.add(_item);
            }

            return _result;
        } finally {
            // The cursor is closed and the pooled query released in all cases, as in findComments.
            _cursor.close();
            _statement.release();
        }
    }
}
