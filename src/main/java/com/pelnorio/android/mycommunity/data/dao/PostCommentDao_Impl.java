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
 * Room DAO that maps PostComment rows of the post_comments table. Author and PropertyId are stored
 * flattened into prefixed columns, so the insert, update and read paths must keep the same column
 * set and order.
 */
public final class PostCommentDao_Impl extends PostCommentDao {
    private final RoomDatabase roomDatabase;
    private final EntityInsertionAdapter<PostComment> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<PostComment> deletionOrUpdateAdapter;
    private final SharedSQLiteStatement removeCommentsStatement;

    public PostCommentDao_Impl(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<PostComment>(roomDatabase) {
            @Override
            public String a() {
                // nullif(?, 0) turns a local id of 0 into NULL, so SQLite assigns a fresh _id on
                // insert. OR REPLACE means an existing row with the same _id or another unique key
                // is replaced rather than rejected.
                return "INSERT OR REPLACE INTO `post_comments` (`comment`,`parent_post_id`,`parent_post_type`,`is_parent_shown_on_dashboard`,`remote_id`,`posted_timestamp`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`,`author_first_name`,`author_last_name`,`author_small_picture_url`,`author_big_picture_url`,`author_roles`,`author_id`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(SupportSQLiteStatement statement, PostComment value) {
                // The bind indexes 1..17 follow the column list of the INSERT string exactly.
                // Adding or reordering a column means changing both the string and every index
                // below.
                if (value.getComment() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, value.getComment());
                }
                statement.a(2, value.getParentPostId());
                if (value.getParentPostType() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.getParentPostType());
                }
                statement.a(4, BooleanTypeConverter.a(value.isParentShownOnDashboard()));
                statement.a(5, value.getId());
                statement.a(6, value.getPostedTimestamp());
                // Index 7 feeds the nullif(?, 0) slot, so a PostComment whose local id is still 0
                // gets a new row instead of overwriting row 0.
                statement.a(7, value.getLocalId());
                statement.a(8, BooleanTypeConverter.a(value.isDirty()));


                // A null PropertyId binds NULL to all three property columns. The read path treats
                // all three NULL as "no PropertyId", so the round trip keeps it null.
                PropertyId propertyId = value.getParentPropertyId();
                if (propertyId != null) {
                    statement.a(9, propertyId.getPropertyRefId());
                    statement.a(10, propertyId.getLotRefId());
                    if (propertyId.getRegion() == null) {
                        statement.a(11);
                    } else {
                        statement.a(11, propertyId.getRegion());
                    }
                } else {
                    statement.a(9);
                    statement.a(10);
                    statement.a(11);
                }


                // A null Author binds NULL to all six author columns (12..17). The readers rebuild
                // an Author only when at least one of them is non-null.
                Author author = value.getAuthor();
                if (author != null) {
                    if (author.getFirstName() == null) {
                        statement.a(12);
                    } else {
                        statement.a(12, author.getFirstName());
                    }
                    if (author.getLastName() == null) {
                        statement.a(13);
                    } else {
                        statement.a(13, author.getLastName());
                    }
                    if (author.getSmallPictureUrl() == null) {
                        statement.a(14);
                    } else {
                        statement.a(14, author.getSmallPictureUrl());
                    }
                    if (author.getBigPictureUrl() == null) {
                        statement.a(15);
                    } else {
                        statement.a(15, author.getBigPictureUrl());
                    }
                    // Roles are stored as a single text column produced by the converter. A null
                    // result binds NULL rather than an empty string.
                    String _tmp = StringListTypeConverter.a(author.getUserRoles());
                    if (_tmp == null) {
                        statement.a(16);
                    } else {
                        statement.a(16, _tmp);
                    }
                    statement.a(17, author.getUserId());
                } else {
                    statement.a(12);
                    statement.a(13);
                    statement.a(14);
                    statement.a(15);
                    statement.a(16);
                    statement.a(17);
                }

            }
        };
        // Used for both delete and deleteAll, yet the SQL it supplies is an UPDATE that rewrites
        // every column of the row matched by _id. No row is removed through this adapter.
        this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<PostComment>(roomDatabase) {
            @Override
            public String a() {
                // OR ABORT makes a constraint conflict fail the statement instead of replacing
                // another row. Parameter 18 is the WHERE key and is separate from the SET value at
                // 7.
                return "UPDATE OR ABORT `post_comments` SET `comment` = ?,`parent_post_id` = ?,`parent_post_type` = ?,`is_parent_shown_on_dashboard` = ?,`remote_id` = ?,`posted_timestamp` = ?,`_id` = ?,`is_dirty` = ?,`property_id` = ?,`lot_id` = ?,`property_region` = ?,`author_first_name` = ?,`author_last_name` = ?,`author_small_picture_url` = ?,`author_big_picture_url` = ?,`author_roles` = ?,`author_id` = ? WHERE `_id` = ?";
            }

            @Override
            public void a(SupportSQLiteStatement statement, PostComment value) {
                if (value.getComment() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, value.getComment());
                }
                statement.a(2, value.getParentPostId());
                if (value.getParentPostType() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.getParentPostType());
                }
                statement.a(4, BooleanTypeConverter.a(value.isParentShownOnDashboard()));
                statement.a(5, value.getId());
                statement.a(6, value.getPostedTimestamp());
                statement.a(7, value.getLocalId());
                statement.a(8, BooleanTypeConverter.a(value.isDirty()));

                PropertyId propertyId = value.getParentPropertyId();
                if (propertyId != null) {
                    statement.a(9, propertyId.getPropertyRefId());
                    statement.a(10, propertyId.getLotRefId());
                    if (propertyId.getRegion() == null) {
                        statement.a(11);
                    } else {
                        statement.a(11, propertyId.getRegion());
                    }
                } else {
                    statement.a(9);
                    statement.a(10);
                    statement.a(11);
                }


                Author author = value.getAuthor();
                if (author != null) {
                    if (author.getFirstName() == null) {
                        statement.a(12);
                    } else {
                        statement.a(12, author.getFirstName());
                    }
                    if (author.getLastName() == null) {
                        statement.a(13);
                    } else {
                        statement.a(13, author.getLastName());
                    }
                    if (author.getSmallPictureUrl() == null) {
                        statement.a(14);
                    } else {
                        statement.a(14, author.getSmallPictureUrl());
                    }
                    if (author.getBigPictureUrl() == null) {
                        statement.a(15);
                    } else {
                        statement.a(15, author.getBigPictureUrl());
                    }
                    String _tmp = StringListTypeConverter.a(author.getUserRoles());
                    if (_tmp == null) {
                        statement.a(16);
                    } else {
                        statement.a(16, _tmp);
                    }
                    statement.a(17, author.getUserId());
                } else {
                    statement.a(12);
                    statement.a(13);
                    statement.a(14);
                    statement.a(15);
                    statement.a(16);
                    statement.a(17);
                }

                // The WHERE _id uses the same local id that was bound at index 7, so the row keeps
                // its key. A local id of 0 matches no row.
                statement.a(18, value.getLocalId());
            }
        };
        this.removeCommentsStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String a() {
                // Equality on property_region and parent_post_type never matches a NULL column in
                // SQL. A null region or type passed here therefore deletes nothing.
                return "delete from post_comments where property_id = ? and lot_id = ? and property_region = ? and parent_post_id = ? and parent_post_type = ? and is_parent_shown_on_dashboard = ?";
            }
        };
    }

    /**
     * Each write follows the same order: check the access thread, begin a transaction, mark
     * success only after the write, and always end it in finally. If the write throws, the
     * transaction rolls back.
     */
    @Override
    public long insert(PostComment postComment) {
        this.roomDatabase.f();
        this.roomDatabase.g();

        try {
            // Returns the rowid of the inserted or replacing row.
            final long _result = this.insertionAdapter.b(postComment);
            this.roomDatabase.k();
            return _result;
        } finally {
            this.roomDatabase.h();
        }
    }

    @Override
    public long[] insertAll(List<PostComment> postComments) {
        this.roomDatabase.f();
        this.roomDatabase.g();

        try {
            // Returns one rowid per element, in list order. An empty list gives an empty array
            // inside an empty transaction.
            long[] _result = this.insertionAdapter.a(postComments);
            this.roomDatabase.k();
            return _result;
        } finally {
            this.roomDatabase.h();
        }

    }

    @Override
    public void delete(PostComment postComment) {
        this.roomDatabase.f();
        this.roomDatabase.g();

        try {
            this.deletionOrUpdateAdapter.a(postComment);
            this.roomDatabase.k();
        } finally {
            this.roomDatabase.h();
        }

    }

    @Override
    public void deleteAll(List<PostComment> postComments) {
        this.roomDatabase.f();
        this.roomDatabase.g();

        try {
            this.deletionOrUpdateAdapter.a(postComments);
            this.roomDatabase.k();
        } finally {
            this.roomDatabase.h();
        }

    }

    /**
     * Wraps the parent class's sync logic in a single transaction, so all of its writes commit
     * together or none do. Unlike the other writes, this does not make the thread check first.
     */
    @Override
    public void syncEntities(CommunityDatabase database, List<PostComment> postComments) {
        this.roomDatabase.g();

        try {
            super.syncEntities(database, postComments);
            this.roomDatabase.k();
        } finally {
            this.roomDatabase.h();
        }
    }

    @Override
    public void removeComments(long propertyId, long lotId, String region, long parentPostId, String parentPostType, boolean isParentShownOnDashboard) {
        this.roomDatabase.f();
        // The shared statement is acquired here and must be handed back in finally below.
        // Otherwise later calls cannot reuse it.
        SupportSQLiteStatement _stmt = this.removeCommentsStatement.c();
        _stmt.a(1, propertyId);
        _stmt.a(2, lotId);
        if (region == null) {
            _stmt.a(3);
        } else {
            _stmt.a(3, region);
        }
        _stmt.a(4, parentPostId);
        if (parentPostType == null) {
            _stmt.a(5);
        } else {
            _stmt.a(5, parentPostType);
        }
        _stmt.a(6, BooleanTypeConverter.a(isParentShownOnDashboard));
        // Arguments are bound before the transaction starts. Only the execution itself runs inside
        // it.
        this.roomDatabase.g();

        try {
            _stmt.a();
            this.roomDatabase.k();
        } finally {
            this.roomDatabase.h();
            // Releases the shared statement after the transaction ends, even when execution threw.
            this.removeCommentsStatement.a(_stmt);
        }

    }

    @Override
    public List<PostComment> findComments(long propertyId, long lotId, String region, long parentPostId, String parentPostType, boolean isParentShownOnDashboard, int limit) {
        // The seven placeholders are bound in the order of the SQL text, with limit last. As with
        // the delete, a null region or type matches no rows. Newest comments come first.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.a("select * from post_comments where property_id = ? and lot_id = ? and property_region = ? and parent_post_id = ? and parent_post_type = ? and is_parent_shown_on_dashboard = ? order by posted_timestamp desc limit ?", 7);
        _statement.a(1, propertyId);
        _statement.a(2, lotId);
        if (region == null) {
            _statement.a(3);
        } else {
            _statement.a(3, region);
        }
        _statement.a(4, parentPostId);
        if (parentPostType == null) {
            _statement.a(5);
        } else {
            _statement.a(5, parentPostType);
        }
        _statement.a(6, BooleanTypeConverter.a(isParentShownOnDashboard));
        _statement.a(7, limit);
        this.roomDatabase.f();
        // false means the cursor is not copied into memory first. The cursor and the pooled query
        // must both be released in finally.
        Cursor _cursor = DBUtil.a(this.roomDatabase, _statement, false, null);

        try {
            int _cursorIndexOfComment = CursorUtil.b(_cursor, "comment");
            int _cursorIndexOfParentPostId = CursorUtil.b(_cursor, "parent_post_id");
            int _cursorIndexOfParentPostType = CursorUtil.b(_cursor, "parent_post_type");
            int _cursorIndexOfIsParentShownOnDashboard = CursorUtil.b(_cursor, "is_parent_shown_on_dashboard");
            int _cursorIndexOfId = CursorUtil.b(_cursor, "remote_id");
            int _cursorIndexOfPostedTimestamp = CursorUtil.b(_cursor, "posted_timestamp");
            int _cursorIndexOfLocalId = CursorUtil.b(_cursor, "_id");
            int _cursorIndexOfIsDirty = CursorUtil.b(_cursor, "is_dirty");

            int _cursorIndexOfPropertyRefId = CursorUtil.b(_cursor, "property_id");
            int _cursorIndexOfLotRefId = CursorUtil.b(_cursor, "lot_id");
            int _cursorIndexOfRegion = CursorUtil.b(_cursor, "property_region");

            int _cursorIndexOfFirstName = CursorUtil.b(_cursor, "author_first_name");
            int _cursorIndexOfLastName = CursorUtil.b(_cursor, "author_last_name");
            int _cursorIndexOfSmallPictureUrl = CursorUtil.b(_cursor, "author_small_picture_url");
            int _cursorIndexOfBigPictureUrl = CursorUtil.b(_cursor, "author_big_picture_url");
            int _cursorIndexOfUserRoles = CursorUtil.b(_cursor, "author_roles");
            int _cursorIndexOfUserId = CursorUtil.b(_cursor, "author_id");

            // Sized from the cursor count, so the list never needs to grow while rows are read.
            List<PostComment> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                PropertyId propertyIdEntity;
                // All three NULL means no PropertyId, matching how the writer stores a null
                // PropertyId. If only some are NULL, getLong returns 0 for the NULL ones instead
                // of giving a null PropertyId.
                if (_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion)) {
                    propertyIdEntity = null;
                } else {
                    propertyIdEntity = new PropertyId();
                    propertyIdEntity.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
                    propertyIdEntity.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
                    propertyIdEntity.setRegion(_cursor.getString(_cursorIndexOfRegion));
                }

                Author authorEntity;
                // Author is rebuilt whenever any of its six columns is non-null. For example, a
                // row with only author_id = 42 gives an Author with null names and userId 42.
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
                    // The converter that wrote the roles text is reversed here. A NULL column
                    // reaches it as a null string.
                    List<String> userRoles = StringListTypeConverter.a(userRolesAsString);
                    authorEntity.setUserRoles(userRoles);

                    authorEntity.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                }

                PostComment _item = new PostComment();
                _item.setComment(_cursor.getString(_cursorIndexOfComment));
                _item.setParentPostId(_cursor.getLong(_cursorIndexOfParentPostId));
                _item.setParentPostType(_cursor.getString(_cursorIndexOfParentPostType));
                _item.setIsParentShownOnDashboard(BooleanTypeConverter.a(_cursor.getInt(_cursorIndexOfIsParentShownOnDashboard)));
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setPostedTimestamp(_cursor.getLong(_cursorIndexOfPostedTimestamp));
                _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
                _item.setIsDirty(BooleanTypeConverter.a(_cursor.getInt(_cursorIndexOfIsDirty)));

                _item.setParentPropertyId(propertyIdEntity);
                _item.setAuthor(authorEntity);

                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            // Returns the RoomSQLiteQuery to Room's shared pool. It must not be used after this
            // point.
            _statement.a();
        }

    }

    @Override
    public List<PostComment> findCommentsAfter(long propertyId, long lotId, String region, long parentPostId, String parentPostType, boolean isParentShownOnDashboard, long postedBefore, int limit) {
        // Keyset paging: postedBefore is meant to be the posted_timestamp of the oldest comment
        // already loaded. The strict < skips that row, but it also skips any other comment with
        // exactly the same timestamp.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.a("select * from post_comments where property_id = ? and lot_id = ? and property_region = ? and parent_post_id = ? and parent_post_type = ? and is_parent_shown_on_dashboard = ? and posted_timestamp < ? order by posted_timestamp desc limit ?", 8);
        _statement.a(1, propertyId);
        _statement.a(2, lotId);
        if (region == null) {
            _statement.a(3);
        } else {
            _statement.a(3, region);
        }
        _statement.a(4, parentPostId);
        if (parentPostType == null) {
            _statement.a(5);
        } else {
            _statement.a(5, parentPostType);
        }
        _statement.a(6, BooleanTypeConverter.a(isParentShownOnDashboard));
        // Bind order must match the SQL: the timestamp bound at 7 comes before the limit at 8.
        _statement.a(7, postedBefore);
        _statement.a(8, limit);
        this.roomDatabase.f();
        Cursor _cursor = DBUtil.a(this.roomDatabase, _statement, false, null);

        try {
            int _cursorIndexOfComment = CursorUtil.b(_cursor, "comment");
            int _cursorIndexOfParentPostId = CursorUtil.b(_cursor, "parent_post_id");
            int _cursorIndexOfParentPostType = CursorUtil.b(_cursor, "parent_post_type");
            int _cursorIndexOfIsParentShownOnDashboard = CursorUtil.b(_cursor, "is_parent_shown_on_dashboard");
            int _cursorIndexOfId = CursorUtil.b(_cursor, "remote_id");
            int _cursorIndexOfPostedTimestamp = CursorUtil.b(_cursor, "posted_timestamp");
            int _cursorIndexOfLocalId = CursorUtil.b(_cursor, "_id");
            int _cursorIndexOfIsDirty = CursorUtil.b(_cursor, "is_dirty");

            int _cursorIndexOfPropertyRefId = CursorUtil.b(_cursor, "property_id");
            int _cursorIndexOfLotRefId = CursorUtil.b(_cursor, "lot_id");
            int _cursorIndexOfRegion = CursorUtil.b(_cursor, "property_region");

            int _cursorIndexOfFirstName = CursorUtil.b(_cursor, "author_first_name");
            int _cursorIndexOfLastName = CursorUtil.b(_cursor, "author_last_name");
            int _cursorIndexOfSmallPictureUrl = CursorUtil.b(_cursor, "author_small_picture_url");
            int _cursorIndexOfBigPictureUrl = CursorUtil.b(_cursor, "author_big_picture_url");
            int _cursorIndexOfUserRoles = CursorUtil.b(_cursor, "author_roles");
            int _cursorIndexOfUserId = CursorUtil.b(_cursor, "author_id");

            List<PostComment> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                PropertyId propertyIdEntity;
                // Same rule as findComments: all three NULL means no PropertyId.
                if (_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion)) {
                    propertyIdEntity = null;
                } else {
                    propertyIdEntity = new PropertyId();
                    propertyIdEntity.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
                    propertyIdEntity.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
                    propertyIdEntity.setRegion(_cursor.getString(_cursorIndexOfRegion));
                }

                Author authorEntity;
                // Same rule as findComments: any non-null author column produces an Author.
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
                    List<String> userRoles = StringListTypeConverter.a(userRolesAsString);
                    authorEntity.setUserRoles(userRoles);

                    authorEntity.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                }

                PostComment _item = new PostComment();
                _item.setComment(_cursor.getString(_cursorIndexOfComment));
                _item.setParentPostId(_cursor.getLong(_cursorIndexOfParentPostId));
                _item.setParentPostType(_cursor.getString(_cursorIndexOfParentPostType));
                _item.setIsParentShownOnDashboard(BooleanTypeConverter.a(_cursor.getInt(_cursorIndexOfIsParentShownOnDashboard)));
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setPostedTimestamp(_cursor.getLong(_cursorIndexOfPostedTimestamp));
                _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
                _item.setIsDirty(BooleanTypeConverter.a(_cursor.getInt(_cursorIndexOfIsDirty)));

                _item.setParentPropertyId(propertyIdEntity);
                _item.setAuthor(authorEntity);

                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.a();
        }
    }
}
