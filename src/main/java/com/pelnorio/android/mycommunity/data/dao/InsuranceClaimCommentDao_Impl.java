/*
 * Maps `InsuranceClaimComment` objects to rows of the `insurance_claim_comments` table and back,
 * through Room statements built once in the constructor and reused by each DAO method. Each write
 * method checks the transaction context, opens a transaction, runs one adapter or statement, marks
 * success and always ends the transaction in `finally`, so a thrown error rolls the write back.
 * Writes bind the same eight columns in one fixed order, with the embedded creator spread over
 * `label` and `actor_type`. Reads are paged newest first for one claim reference and rebuild each
 * entity, including a null creator when both creator columns are null.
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
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimComment;
import com.pelnorio.android.mycommunity.data.plazaBeans.CreatorBean;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.CalendarTypeConverter;

import java.util.ArrayList;
import java.util.List;

public final class InsuranceClaimCommentDao_Impl extends InsuranceClaimCommentDao {
    private final RoomDatabase database;
    /**
     * Used by `insert`; a row that breaks a table constraint aborts the statement and the error
     * reaches the caller.
     */
    private final EntityInsertionAdapter<InsuranceClaimComment> abortInsertionAdapter;
    /**
     * Used by `insertAll`; rows that hit a constraint are skipped instead of failing the whole
     * batch.
     */
    private final EntityInsertionAdapter<InsuranceClaimComment> ignoreInsertionAdapter;
    /**
     * Used by `update` and `updateAll`; it matches rows by the local id.
     */
    private final EntityDeletionOrUpdateAdapter<InsuranceClaimComment> updateAdapter;
    /**
     * Compiled once and lent out by `acquire`/`release`, so `deleteByClaimId` must hand it back
     * after each use.
     */
    private final SharedSQLiteStatement deleteStatement;

    public InsuranceClaimCommentDao_Impl(RoomDatabase database) {
        this.database = database;
        this.abortInsertionAdapter = new EntityInsertionAdapter<InsuranceClaimComment>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, InsuranceClaimComment value) {
                // Bind positions 1 to 8 must follow the column order in `createQuery`; changing
                // one without the other writes values into the wrong columns.
                if (value.getInsuranceClaimReference() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getInsuranceClaimReference());
                }

                if (value.getComment() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getComment());
                }

                // The calendar is stored as a millisecond count, which the read path turns back
                // into a calendar.
                stmt.bindLong(3, CalendarTypeConverter.toMillis(value.getCreationDateTime()));
                if (value.getParentState() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getParentState());
                }

                // The SQL wraps this value in `nullif(?, 0)`, so a local id of 0 is inserted as
                // NULL rather than 0, while for example 42 is inserted as 42.
                stmt.bindLong(5, value.getLocalId());
                // Booleans are stored as integers through the converter and turned back with
                // `toBoolean` when read.
                stmt.bindLong(6, BooleanTypeConverter.toInt(value.isDirty()));

                // The creator has no table of its own: its two fields become the `label` and
                // `actor_type` columns, and a null creator makes both NULL.
                CreatorBean creator = value.getCreator();
                if (creator != null) {
                    if (creator.getLabel() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, creator.getLabel());
                    }

                    if (creator.getActorType() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, creator.getActorType());
                    }
                } else {
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `insurance_claim_comments` (`insurance_claim_reference`,`comment`,`creation_date_time`,`parent_state`,`_id`,`is_dirty`,`label`,`actor_type`) VALUES (?,?,?,?,nullif(?, 0),?,?,?)";
            }
        };
        // Binds exactly as the abort adapter does; only the conflict clause of the SQL differs.
        this.ignoreInsertionAdapter = new EntityInsertionAdapter<InsuranceClaimComment>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, InsuranceClaimComment value) {
                if (value.getInsuranceClaimReference() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getInsuranceClaimReference());
                }

                if (value.getComment() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getComment());
                }

                stmt.bindLong(3, CalendarTypeConverter.toMillis(value.getCreationDateTime()));
                if (value.getParentState() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getParentState());
                }

                stmt.bindLong(5, value.getLocalId());
                stmt.bindLong(6, BooleanTypeConverter.toInt(value.isDirty()));

                CreatorBean creator = value.getCreator();
                if (creator != null) {
                    if (creator.getLabel() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, creator.getLabel());
                    }

                    if (creator.getActorType() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, creator.getActorType());
                    }
                } else {
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                }
            }

            @Override
            public String createQuery() {
                // With OR IGNORE a skipped row inserts nothing, so its slot in the id array
                // returned by `insertAll` does not hold a new row id.
                return "INSERT OR IGNORE INTO `insurance_claim_comments` (`insurance_claim_reference`,`comment`,`creation_date_time`,`parent_state`,`_id`,`is_dirty`,`label`,`actor_type`) VALUES (?,?,?,?,nullif(?, 0),?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<InsuranceClaimComment>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, InsuranceClaimComment value) {
                if (value.getInsuranceClaimReference() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getInsuranceClaimReference());
                }

                if (value.getComment() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getComment());
                }

                stmt.bindLong(3, CalendarTypeConverter.toMillis(value.getCreationDateTime()));
                if (value.getParentState() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getParentState());
                }

                stmt.bindLong(5, value.getLocalId());
                stmt.bindLong(6, BooleanTypeConverter.toInt(value.isDirty()));

                CreatorBean creator = value.getCreator();
                if (creator != null) {
                    if (creator.getLabel() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, creator.getLabel());
                    }

                    if (creator.getActorType() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, creator.getActorType());
                    }
                } else {
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                }

                // Position 9 feeds the WHERE clause. Because the same local id is also written to
                // `_id` at position 5, an update never moves a row to another key.
                stmt.bindLong(9, value.getLocalId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `insurance_claim_comments` SET `insurance_claim_reference` = ?,`comment` = ?,`creation_date_time` = ?,`parent_state` = ?,`_id` = ?,`is_dirty` = ?,`label` = ?,`actor_type` = ? WHERE `_id` = ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every comment tied to one claim reference in a single statement, and
                // does nothing if none match.
                return "delete from insurance_claim_comments where insurance_claim_reference = ?";
            }
        };
    }

    @Override
    public long insert(InsuranceClaimComment insuranceClaimComment) {
        // Room's guard against running this blocking write on a thread that does not own an open
        // suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id reported for the new row; a constraint conflict throws instead,
            // and the `finally` block rolls the transaction back.
            long r = this.abortInsertionAdapter.insertAndReturnId(insuranceClaimComment);
            this.database.setTransactionSuccessful();
            return r;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long[] insertAll(List<InsuranceClaimComment> insuranceClaimComments) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The returned ids are in the same order as the input list.
            long[] r = this.ignoreInsertionAdapter.insertAndReturnIdsArray(insuranceClaimComments);
            this.database.setTransactionSuccessful();
            return r;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(InsuranceClaimComment insuranceClaimComment) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of updated rows is not used; a local id that matches no row leaves the
            // table unchanged without an error.
            this.updateAdapter.handle(insuranceClaimComment);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateAll(List<InsuranceClaimComment> insuranceClaimComments) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All updates share one transaction, so a failure part way through undoes the earlier
            // ones in the list.
            this.updateAdapter.handleMultiple(insuranceClaimComments);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void syncEntities(CommunityDatabase db, List<InsuranceClaimComment> entities) {
        // Wraps the inherited sync logic in one transaction, so everything it writes commits
        // together or not at all.
        this.database.beginTransaction();
        try {
            super.syncEntities(db, entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByClaimId(String id) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is taken before binding and returned in `finally`, after the
        // transaction ends, even when the delete throws.
        SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        // A null id binds NULL, and `= NULL` is never true in SQL, so nothing is deleted in that
        // case.
        if (id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, id);
        }

        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(stmt);
        }
    }

    @Override
    public PositionalDataSource<InsuranceClaimComment> getCommentsDataSource(String id) {
        // Orders by the stored millisecond value, so the most recent comment comes first.
        String _sql = "select * from insurance_claim_comments where insurance_claim_reference = ? order by creation_date_time desc";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }

        // Pages through the query with LIMIT and OFFSET. Listing the table name makes the source
        // invalid whenever that table changes, so the pager reloads after inserts, updates or
        // deletes.
        return new LimitOffsetDataSource<InsuranceClaimComment>(this.database, _statement, false, new String[]{"insurance_claim_comments"}) {
            @Override
            protected List<InsuranceClaimComment> convertRows(Cursor cursor) {
                // Column positions are looked up once per page and throw if a column is missing,
                // so a schema change shows up at once instead of reading the wrong column.
                int _cursorIndexOfInsuranceClaimReference = CursorUtil.getColumnIndexOrThrow(cursor, "insurance_claim_reference");
                int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
                int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "creation_date_time");
                int _cursorIndexOfParentState = CursorUtil.getColumnIndexOrThrow(cursor, "parent_state");
                int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(cursor, "is_dirty");
                int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                int _cursorIndexOfActorType = CursorUtil.getColumnIndexOrThrow(cursor, "actor_type");
                List<InsuranceClaimComment> item = new ArrayList<>(cursor.getCount());

                while (cursor.moveToNext()) {
                    CreatorBean _tmpCreator;
                    // A creator is built only if at least one of its columns holds a value. For
                    // example, label "Agent" with actor_type NULL still gives a creator whose
                    // actor type is null.
                    if (cursor.isNull(_cursorIndexOfLabel) && cursor.isNull(_cursorIndexOfActorType)) {
                        _tmpCreator = null;
                    } else {
                        _tmpCreator = new CreatorBean();
                        _tmpCreator.setLabel(cursor.getString(_cursorIndexOfLabel));
                        _tmpCreator.setActorType(cursor.getString(_cursorIndexOfActorType));
                    }

                    InsuranceClaimComment _item = new InsuranceClaimComment();
                    _item.setInsuranceClaimReference(cursor.getString(_cursorIndexOfInsuranceClaimReference));
                    _item.setComment(cursor.getString(_cursorIndexOfComment));
                    _item.setCreationDateTime(CalendarTypeConverter.fromMillis(cursor.getLong(_cursorIndexOfCreationDateTime)));
                    _item.setParentState(cursor.getString(_cursorIndexOfParentState));
                    // The stored `_id` fills the local id, so an entity read here can be passed
                    // back to `update`, which matches on that same id.
                    _item.setLocalId(cursor.getLong(_cursorIndexOfLocalId));
                    _item.setIsDirty(BooleanTypeConverter.toBoolean(cursor.getInt(_cursorIndexOfIsDirty)));
                    _item.setCreator(_tmpCreator);
                    item.add(_item);
                }

                return item;
            }
        };
    }
}
