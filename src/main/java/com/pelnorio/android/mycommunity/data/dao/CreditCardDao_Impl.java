/*
 * Persists CreditCard rows in the credit_cards table through Room. The constructor builds one
 * statement adapter per kind of write, and each write method wraps its adapter in a transaction on
 * the shared database handle. Every write SQL lists the same nine columns in the same order, and
 * every bind method fills placeholders in that order, so a column change must be made in all of
 * them together. Reads go through findCreditCard. It returns an RxJava Single that runs the query
 * on subscription and maps the first matching row back into a CreditCard.
 */
package com.pelnorio.android.mycommunity.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.CreditCard;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

public final class CreditCardDao_Impl extends CreditCardDao {
    /**
     * Shared by all adapters and methods; every write begins and ends its transaction on this
     * handle.
     */
    private final RoomDatabase __db;
    /**
     * Used only by insertAll; its INSERT OR IGNORE skips a row whose key already exists instead of
     * failing the whole batch.
     */
    private final EntityInsertionAdapter<CreditCard> __insertionAdapterOfCreditCard;
    /**
     * Used only by insert; INSERT OR REPLACE overwrites any existing row with the same key, so
     * inserting a stored card again acts as an upsert.
     */
    private final EntityInsertionAdapter<CreditCard> __insertionAdapterOfCreditCard_1;
    private final EntityDeletionOrUpdateAdapter<CreditCard> __deletionAdapterOfCreditCard;
    private final EntityDeletionOrUpdateAdapter<CreditCard> __updateAdapterOfCreditCard;

    public CreditCardDao_Impl(RoomDatabase roomDatabase) {
        super();
        this.__db = roomDatabase;
        this.__insertionAdapterOfCreditCard = new EntityInsertionAdapter<CreditCard>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, CreditCard card) {
                // Nullable text columns bind NULL explicitly, because bindString does not accept
                // null; the expiry fields, the id and the dirty flag are bound as numbers with no
                // null check.
                if (card.getHolder() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, card.getHolder());
                }
                statement.bindLong(2, card.getExpiryMonth());
                statement.bindLong(3, card.getExpiryYear());
                if (card.getCreditCardNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, card.getCreditCardNumber());
                }
                if (card.getSecurityCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, card.getSecurityCode());
                }
                if (card.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, card.getType());
                }
                if (card.getUser() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, card.getUser());
                }
                // Placeholder 8 feeds nullif(?, 0) in the query, so a localId of 0 is written as
                // NULL while any other value, for example 7, is written as 7.
                statement.bindLong(8, card.getLocalId());
                // The dirty flag is stored as the integer produced by BooleanTypeConverter and
                // read back with its toBoolean counterpart in findCreditCard.
                statement.bindLong(9, BooleanTypeConverter.toInt(card.isDirty()));
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `credit_cards` (`holder`,`expiry_month`,`expiry_year`,`credit_card_number`,`security_code`,`type`,`user`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
            }
        };
        // Binds exactly like the first adapter; only the conflict clause in createQuery differs.
        this.__insertionAdapterOfCreditCard_1 = new EntityInsertionAdapter<CreditCard>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, CreditCard card) {
                if (card.getHolder() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, card.getHolder());
                }
                statement.bindLong(2, card.getExpiryMonth());
                statement.bindLong(3, card.getExpiryYear());
                if (card.getCreditCardNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, card.getCreditCardNumber());
                }
                if (card.getSecurityCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, card.getSecurityCode());
                }
                if (card.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, card.getType());
                }
                if (card.getUser() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, card.getUser());
                }
                statement.bindLong(8, card.getLocalId());
                statement.bindLong(9, BooleanTypeConverter.toInt(card.isDirty()));
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `credit_cards` (`holder`,`expiry_month`,`expiry_year`,`credit_card_number`,`security_code`,`type`,`user`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
            }
        };
        // Deletion matches on _id alone, so only the card's localId matters and its other fields
        // are ignored.
        this.__deletionAdapterOfCreditCard = new EntityDeletionOrUpdateAdapter<CreditCard>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, CreditCard card) {
                statement.bindLong(1, card.getLocalId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `credit_cards` WHERE `_id` = ?";
            }
        };
        this.__updateAdapterOfCreditCard = new EntityDeletionOrUpdateAdapter<CreditCard>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, CreditCard card) {
                if (card.getHolder() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, card.getHolder());
                }
                statement.bindLong(2, card.getExpiryMonth());
                statement.bindLong(3, card.getExpiryYear());
                if (card.getCreditCardNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, card.getCreditCardNumber());
                }
                if (card.getSecurityCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, card.getSecurityCode());
                }
                if (card.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, card.getType());
                }
                if (card.getUser() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, card.getUser());
                }
                // localId is bound twice, once as the new _id value and again as the WHERE key at
                // placeholder 10, so the row keeps its id. A card with localId 7 updates the row
                // whose _id is 7, or no row if none exists.
                statement.bindLong(8, card.getLocalId());
                statement.bindLong(9, BooleanTypeConverter.toInt(card.isDirty()));
                statement.bindLong(10, card.getLocalId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw, which skips
                // setTransactionSuccessful in the caller and rolls the transaction back.
                return "UPDATE OR ABORT `credit_cards` SET `holder` = ?,`expiry_month` = ?,`expiry_year` = ?,`credit_card_number` = ?,`security_code` = ?,`type` = ?,`user` = ?,`_id` = ?,`is_dirty` = ? WHERE `_id` = ?";
            }
        };
    }

    @Override
    public long[] insertAll(List<CreditCard> entities) {
        // Throws if called from within a suspending Room transaction, before any transaction is
        // opened here.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A row skipped by IGNORE gets -1 in the returned array instead of a row id, so
            // inserting three cards where the second already exists yields {id, -1, id}.
            long[] insertedIds = this.__insertionAdapterOfCreditCard.insertAndReturnIdsArray(entities);
            this.__db.setTransactionSuccessful();
            return insertedIds;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; an exception from the
            // adapter leaves it unset, so the whole batch is rolled back.
            this.__db.endTransaction();
        }
    }

    @Override
    public long insert(CreditCard entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id; because of REPLACE, a card whose localId matches an existing row
            // replaces that row.
            long id = this.__insertionAdapterOfCreditCard_1.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(CreditCard entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of affected rows, which is discarded here, so deleting a
            // card that is not stored does nothing and raises no error.
            this.__deletionAdapterOfCreditCard.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void update(CreditCard entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfCreditCard.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateAll(List<CreditCard> deletedEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All cards are updated within one transaction, so a failure on any of them also
            // undoes the updates made before it.
            this.__updateAdapterOfCreditCard.handleMultiple(deletedEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void syncEntities(CommunityDatabase database, List<CreditCard> entities) {
        // Unlike the other writes, this makes no suspending-transaction check. The inherited
        // syncEntities runs entirely inside this transaction, so if it throws, none of its changes
        // on this database are committed.
        this.__db.beginTransaction();
        try {
            super.syncEntities(database, entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Single<CreditCard> findCreditCard(String user) {
        // The query is taken from Room's pool and bound once, when findCreditCard is called, and
        // every subscription to the returned Single reuses that same bound query.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("select * from credit_cards where user = ?", 1);
        // A null user binds SQL NULL, and user = NULL is never true in SQL, so such a lookup
        // always ends in EmptyResultSetException.
        if (user == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, user);
        }
        return RxRoom.createSingle(new Callable<CreditCard>() {
            @Override
            public CreditCard call() throws Exception {
                CreditCard _result;
                // The query runs only when the Single is subscribed, not when findCreditCard
                // returns.
                Cursor _cursor = DBUtil.query(CreditCardDao_Impl.this.__db, sqlQuery, false, null);
                try {
                    // Column indexes are looked up by name, so select * works whatever the column
                    // order; a missing column throws IllegalArgumentException.
                    int _cursorIndexOfHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "holder");
                    int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_month");
                    int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_year");
                    int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_card_number");
                    int _cursorIndexOfSecurityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "security_code");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                    int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
                    // Only the first row is mapped. If several cards share the user, the rest are
                    // ignored, and which one comes first is not fixed because the query has no
                    // ORDER BY.
                    if (_cursor.moveToFirst()) {
                        CreditCard _tmpValue = new CreditCard();
                        _tmpValue.setHolder(_cursor.getString(_cursorIndexOfHolder));
                        _tmpValue.setExpiryMonth(_cursor.getInt(_cursorIndexOfExpiryMonth));
                        _tmpValue.setExpiryYear(_cursor.getInt(_cursorIndexOfExpiryYear));
                        _tmpValue.setCreditCardNumber(_cursor.getString(_cursorIndexOfCreditCardNumber));
                        _tmpValue.setSecurityCode(_cursor.getString(_cursorIndexOfSecurityCode));
                        _tmpValue.setType(_cursor.getString(_cursorIndexOfType));
                        _tmpValue.setUser(_cursor.getString(_cursorIndexOfUser));
                        _tmpValue.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
                        _tmpValue.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
                        _result = _tmpValue;
                    } else {
                        _result = null;
                    }
                    if (_result != null) {
                        return _result;
                    }
                    // A Single cannot emit null, so a missing card is reported as an error
                    // carrying the SQL text instead of as a value.
                    throw new EmptyResultSetException("Query returned empty result set: " + sqlQuery.getSql());
                } finally {
                    // Closes the cursor on both the success path and the exception path.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to the pool only when this callable is garbage
                // collected, because the Single may be subscribed more than once.
                sqlQuery.release();
            }
        });
    }
}
