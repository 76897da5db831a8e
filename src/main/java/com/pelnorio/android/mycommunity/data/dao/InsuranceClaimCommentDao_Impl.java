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

/**
 * Room DAO for insurance_claim_comments. Every statement binds the same eight columns in the same
 * order, so a column change must be mirrored in all three adapters and in the cursor mapping
 * below.
 */
public final class InsuranceClaimCommentDao_Impl extends InsuranceClaimCommentDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<InsuranceClaimComment> abortInsertionAdapter;
    private final EntityInsertionAdapter<InsuranceClaimComment> ignoreInsertionAdapter;
    private final EntityDeletionOrUpdateAdapter<InsuranceClaimComment> updateAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public InsuranceClaimCommentDao_Impl(RoomDatabase database) {
        this.database = database;
        // Single insert: a conflicting row aborts the statement and the exception reaches the
        // caller of insert.
        this.abortInsertionAdapter = new EntityInsertionAdapter<InsuranceClaimComment>(database) {
            @Override
            public void a(SupportSQLiteStatement stmt, InsuranceClaimComment value) {
                // Null fields are bound as SQL NULL. Only the timestamp, id and dirty flag are
                // always bound as non-null values.
                if (value.getInsuranceClaimReference() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getInsuranceClaimReference());
                }

                if (value.getComment() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getComment());
                }

                stmt.a(3, CalendarTypeConverter.toMillis(value.getCreationDateTime()));
                if (value.getParentState() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getParentState());
                }

                // A local id of 0 becomes NULL through nullif in the SQL, so SQLite assigns a
                // fresh _id. Any other value is inserted as given.
                stmt.a(5, value.getLocalId());
                stmt.a(6, BooleanTypeConverter.toInteger(value.isDirty()));

                // The creator is flattened into the label and actor_type columns. With no creator,
                // both columns are bound NULL.
                CreatorBean creator = value.getCreator();
                if (creator != null) {
                    if (creator.getLabel() == null) {
                        stmt.a(7);
                    } else {
                        stmt.a(7, creator.getLabel());
                    }

                    if (creator.getActorType() == null) {
                        stmt.a(8);
                    } else {
                        stmt.a(8, creator.getActorType());
                    }
                } else {
                    stmt.a(7);
                    stmt.a(8);
                }
            }

            @Override
            public String a() {
                return "INSERT OR ABORT INTO `insurance_claim_comments` (`insurance_claim_reference`,`comment`,`creation_date_time`,`parent_state`,`_id`,`is_dirty`,`label`,`actor_type`) VALUES (?,?,?,?,nullif(?, 0),?,?,?)";
            }
        };
        // Bulk insert: rows that conflict are skipped instead of failing the whole batch.
        this.ignoreInsertionAdapter = new EntityInsertionAdapter<InsuranceClaimComment>(database) {
            @Override
            public void a(SupportSQLiteStatement stmt, InsuranceClaimComment value) {
                if (value.getInsuranceClaimReference() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getInsuranceClaimReference());
                }

                if (value.getComment() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getComment());
                }

                stmt.a(3, CalendarTypeConverter.toMillis(value.getCreationDateTime()));
                if (value.getParentState() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getParentState());
                }

                stmt.a(5, value.getLocalId());
                stmt.a(6, BooleanTypeConverter.toInteger(value.isDirty()));

                CreatorBean creator = value.getCreator();
                if (creator != null) {
                    if (creator.getLabel() == null) {
                        stmt.a(7);
                    } else {
                        stmt.a(7, creator.getLabel());
                    }

                    if (creator.getActorType() == null) {
                        stmt.a(8);
                    } else {
                        stmt.a(8, creator.getActorType());
                    }
                } else {
                    stmt.a(7);
                    stmt.a(8);
                }
            }

            @Override
            public String a() {
                return "INSERT OR IGNORE INTO `insurance_claim_comments` (`insurance_claim_reference`,`comment`,`creation_date_time`,`parent_state`,`_id`,`is_dirty`,`label`,`actor_type`) VALUES (?,?,?,?,nullif(?, 0),?,?,?)";
            }
        };
        // Positions 1 to 8 are the SET values and position 9 is the WHERE key. Both come from
        // getLocalId, so an update never moves a row to a new _id.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<InsuranceClaimComment>(database) {
            @Override
            public void a(SupportSQLiteStatement stmt, InsuranceClaimComment value) {
                if (value.getInsuranceClaimReference() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getInsuranceClaimReference());
                }

                if (value.getComment() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getComment());
                }

                stmt.a(3, CalendarTypeConverter.toMillis(value.getCreationDateTime()));
                if (value.getParentState() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getParentState());
                }

                stmt.a(5, value.getLocalId());
                stmt.a(6, BooleanTypeConverter.toInteger(value.isDirty()));

                CreatorBean creator = value.getCreator();
                if (creator != null) {
                    if (creator.getLabel() == null) {
                        stmt.a(7);
                    } else {
                        stmt.a(7, creator.getLabel());
                    }

                    if (creator.getActorType() == null) {
                        stmt.a(8);
                    } else {
                        stmt.a(8, creator.getActorType());
                    }
                } else {
                    stmt.a(7);
                    stmt.a(8);
                }

                stmt.a(9, value.getLocalId());
            }

            @Override
            public String a() {
                // A row whose _id is not in the table matches nothing, and the update quietly does
                // nothing.
                return "UPDATE OR ABORT `insurance_claim_comments` SET `insurance_claim_reference` = ?,`comment` = ?,`creation_date_time` = ?,`parent_state` = ?,`_id` = ?,`is_dirty` = ?,`label` = ?,`actor_type` = ? WHERE `_id` = ?";
            }
        };
        // Shared statement reused across calls. It must be handed back through release after each
        // use.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String a() {
                return "delete from insurance_claim_comments where insurance_claim_reference = ?";
            }
        };
    }

    @Override
    public long insert(InsuranceClaimComment insuranceClaimComment) {
        // Checks the calling thread before touching the database, then wraps the write in a
        // transaction so it commits only if no exception is thrown.
        this.database.f();
        this.database.g();
        try {
            // Returns the new row id. With _id 0, that is the id SQLite generated.
            long r = this.abortInsertionAdapter.b(insuranceClaimComment);
            this.database.k();
            return r;
        } finally {
            this.database.h();
        }
    }

    @Override
    public long[] insertAll(List<InsuranceClaimComment> insuranceClaimComments) {
        this.database.f();
        this.database.g();
        try {
            // Ignored rows report -1 in the returned array, at the same index as their entity in
            // the input list.
            long[] r = this.ignoreInsertionAdapter.a(insuranceClaimComments);
            this.database.k();
            return r;
        } finally {
            this.database.h();
        }
    }

    @Override
    public void update(InsuranceClaimComment insuranceClaimComment) {
        this.database.f();
        this.database.g();
        try {
            this.updateAdapter.a(insuranceClaimComment);
            this.database.k();
        } finally {
            this.database.h();
        }
    }

    @Override
    public void updateAll(List<InsuranceClaimComment> insuranceClaimComments) {
        this.database.f();
        this.database.g();
        try {
            this.updateAdapter.a(insuranceClaimComments);
            this.database.k();
        } finally {
            this.database.h();
        }
    }

    @Override
    public void syncEntities(CommunityDatabase db, List<InsuranceClaimComment> entities) {
        // The whole base-class sync runs in one transaction, so a failure partway through rolls
        // back every change made during the sync.
        this.database.g();
        try {
            super.syncEntities(db, entities);
            this.database.k();
        } finally {
            this.database.h();
        }
    }

    @Override
    public void deleteByClaimId(String id) {
        this.database.f();
        // Acquires the shared statement. The finally block releases it even when execution throws.
        SupportSQLiteStatement stmt = this.deleteStatement.c();
        // A null id binds NULL. Because "= NULL" is never true in SQL, this deletes no rows.
        if (id == null) {
            stmt.a(1);
        } else {
            stmt.a(1, id);
        }

        this.database.g();
        try {
            stmt.a();
            this.database.k();
        } finally {
            this.database.h();
            this.deleteStatement.a(stmt);
        }
    }

    @Override
    public PositionalDataSource<InsuranceClaimComment> getCommentsDataSource(String id) {
        // Newest comments come first. A null id makes the query match nothing and the list is
        // empty.
        String _sql = "select * from insurance_claim_comments where insurance_claim_reference = ? order by creation_date_time desc";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 1);
        if (id == null) {
            _statement.a(1);
        } else {
            _statement.a(1, id);
        }

        // Pages through the query with LIMIT/OFFSET and invalidates when insurance_claim_comments
        // changes.
        return new LimitOffsetDataSource<InsuranceClaimComment>(this.database, _statement, false, new String[]{"insurance_claim_comments"}) {
            @Override
            protected List<InsuranceClaimComment> a(Cursor cursor) {
                int _cursorIndexOfInsuranceClaimReference = CursorUtil.b(cursor, "insurance_claim_reference");
                int _cursorIndexOfComment = CursorUtil.b(cursor, "comment");
                int _cursorIndexOfCreationDateTime = CursorUtil.b(cursor, "creation_date_time");
                int _cursorIndexOfParentState = CursorUtil.b(cursor, "parent_state");
                // Each column index is looked up by name once per page, not once per row.
                int _cursorIndexOfLocalId = CursorUtil.b(cursor, "_id");
                int _cursorIndexOfIsDirty = CursorUtil.b(cursor, "is_dirty");
                int _cursorIndexOfLabel = CursorUtil.b(cursor, "label");
                int _cursorIndexOfActorType = CursorUtil.b(cursor, "actor_type");
                List<InsuranceClaimComment> item = new ArrayList<>(cursor.getCount());

                while (cursor.moveToNext()) {
                    CreatorBean _tmpCreator;
                    // The creator is null only when both label and actor_type are NULL. If only
                    // one is set, the CreatorBean holds a null for the other.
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
                    // The millis column is read with getLong, so a NULL there comes back as 0
                    // before conversion.
                    _item.setCreationDateTime(CalendarTypeConverter.fromMillis(cursor.getLong(_cursorIndexOfCreationDateTime)));
                    _item.setParentState(cursor.getString(_cursorIndexOfParentState));
                    _item.setLocalId(cursor.getLong(_cursorIndexOfLocalId));
                    _item.setIsDirty(BooleanTypeConverter.fromInteger(cursor.getInt(_cursorIndexOfIsDirty)));
                    _item.setCreator(_tmpCreator);
                    item.add(_item);
                }

                return item;
            }
        };
    }
}
