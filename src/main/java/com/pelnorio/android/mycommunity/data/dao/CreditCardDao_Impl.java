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
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CreditCard> __insertionAdapterOfCreditCard;
    private final EntityInsertionAdapter<CreditCard> __insertionAdapterOfCreditCard_1;
    private final EntityDeletionOrUpdateAdapter<CreditCard> __deletionAdapterOfCreditCard;
    private final EntityDeletionOrUpdateAdapter<CreditCard> __updateAdapterOfCreditCard;

    public CreditCardDao_Impl(RoomDatabase roomDatabase) {
        super();
        this.__db = roomDatabase;
        this.__insertionAdapterOfCreditCard = new EntityInsertionAdapter<CreditCard>(roomDatabase) {
            @Override
            public void a(SupportSQLiteStatement statement, CreditCard card) {
                if (card.getHolder() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, card.getHolder());
                }
                statement.a(2, card.getExpiryMonth());
                statement.a(3, card.getExpiryYear());
                if (card.getCreditCardNumber() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, card.getCreditCardNumber());
                }
                if (card.getSecurityCode() == null) {
                    statement.a(5);
                } else {
                    statement.a(5, card.getSecurityCode());
                }
                if (card.getType() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, card.getType());
                }
                if (card.getUser() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, card.getUser());
                }
                statement.a(8, card.getLocalId());
                statement.a(9, BooleanTypeConverter.a(card.isDirty()));
            }

            @Override
            public String a() {
                return "INSERT OR IGNORE INTO `credit_cards` (`holder`,`expiry_month`,`expiry_year`,`credit_card_number`,`security_code`,`type`,`user`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
            }
        };
        this.__insertionAdapterOfCreditCard_1 = new EntityInsertionAdapter<CreditCard>(roomDatabase) {
            @Override
            public void a(SupportSQLiteStatement statement, CreditCard card) {
                if (card.getHolder() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, card.getHolder());
                }
                statement.a(2, card.getExpiryMonth());
                statement.a(3, card.getExpiryYear());
                if (card.getCreditCardNumber() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, card.getCreditCardNumber());
                }
                if (card.getSecurityCode() == null) {
                    statement.a(5);
                } else {
                    statement.a(5, card.getSecurityCode());
                }
                if (card.getType() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, card.getType());
                }
                if (card.getUser() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, card.getUser());
                }
                statement.a(8, card.getLocalId());
                statement.a(9, BooleanTypeConverter.a(card.isDirty()));
            }

            @Override
            public String a() {
                return "INSERT OR REPLACE INTO `credit_cards` (`holder`,`expiry_month`,`expiry_year`,`credit_card_number`,`security_code`,`type`,`user`,`_id`,`is_dirty`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
            }
        };
        this.__deletionAdapterOfCreditCard = new EntityDeletionOrUpdateAdapter<CreditCard>(roomDatabase) {
            @Override
            public void a(SupportSQLiteStatement statement, CreditCard card) {
                statement.a(1, card.getLocalId());
            }

            @Override
            public String a() {
                return "DELETE FROM `credit_cards` WHERE `_id` = ?";
            }
        };
        this.__updateAdapterOfCreditCard = new EntityDeletionOrUpdateAdapter<CreditCard>(roomDatabase) {
            @Override
            public void a(SupportSQLiteStatement statement, CreditCard card) {
                if (card.getHolder() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, card.getHolder());
                }
                statement.a(2, card.getExpiryMonth());
                statement.a(3, card.getExpiryYear());
                if (card.getCreditCardNumber() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, card.getCreditCardNumber());
                }
                if (card.getSecurityCode() == null) {
                    statement.a(5);
                } else {
                    statement.a(5, card.getSecurityCode());
                }
                if (card.getType() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, card.getType());
                }
                if (card.getUser() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, card.getUser());
                }
                statement.a(8, card.getLocalId());
                statement.a(9, BooleanTypeConverter.a(card.isDirty()));
                statement.a(10, card.getLocalId());
            }

            @Override
            public String a() {
                return "UPDATE OR ABORT `credit_cards` SET `holder` = ?,`expiry_month` = ?,`expiry_year` = ?,`credit_card_number` = ?,`security_code` = ?,`type` = ?,`user` = ?,`_id` = ?,`is_dirty` = ? WHERE `_id` = ?";
            }
        };
    }

    @Override
    public long[] insertAll(List<CreditCard> entities) {
        this.__db.f();
        this.__db.g();
        try {
            long[] insertedIds = this.__insertionAdapterOfCreditCard.a(entities);
            this.__db.k();
            return insertedIds;
        } finally {
            this.__db.h();
        }
    }

    @Override
    public long insert(CreditCard entity) {
        this.__db.f();
        this.__db.g();
        try {
            long id = this.__insertionAdapterOfCreditCard_1.b(entity);
            this.__db.k();
            return id;
        } finally {
            this.__db.h();
        }
    }

    @Override
    public void delete(CreditCard entity) {
        this.__db.f();
        this.__db.g();
        try {
            this.__deletionAdapterOfCreditCard.a(entity);
            this.__db.k();
        } finally {
            this.__db.h();
        }
    }

    public void update(CreditCard entity) {
        this.__db.f();
        this.__db.g();
        try {
            this.__updateAdapterOfCreditCard.a(entity);
            this.__db.k();
        } finally {
            this.__db.h();
        }
    }

    @Override
    public void deleteAll(List<CreditCard> deletedEntities) {
        this.__db.f();
        this.__db.g();
        try {
            this.__updateAdapterOfCreditCard.a(deletedEntities);
            this.__db.k();
        } finally {
            this.__db.h();
        }
    }

    @Override
    public void syncEntities(CommunityDatabase database, List<CreditCard> entities) {
        this.__db.g();
        try {
            super.syncEntities(database, entities);
            this.__db.k();
        } finally {
            this.__db.h();
        }
    }

    @Override
    public Single<CreditCard> findCreditCard(String creditCardNumber) {
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.a("select * from credit_cards where user = ?", 1);
        if (creditCardNumber == null) {
            sqlQuery.a(1);
        } else {
            sqlQuery.a(1, creditCardNumber);
        }
        return RxRoom.a(new Callable<CreditCard>() {
            @Override
            public CreditCard call() throws Exception {
                CreditCard _result;
                Cursor _cursor = DBUtil.a(CreditCardDao_Impl.this.__db, sqlQuery, false, null);
                try {
                    int _cursorIndexOfHolder = CursorUtil.b(_cursor, "holder");
                    int _cursorIndexOfExpiryMonth = CursorUtil.b(_cursor, "expiry_month");
                    int _cursorIndexOfExpiryYear = CursorUtil.b(_cursor, "expiry_year");
                    int _cursorIndexOfCreditCardNumber = CursorUtil.b(_cursor, "credit_card_number");
                    int _cursorIndexOfSecurityCode = CursorUtil.b(_cursor, "security_code");
                    int _cursorIndexOfType = CursorUtil.b(_cursor, "type");
                    int _cursorIndexOfUser = CursorUtil.b(_cursor, "user");
                    int _cursorIndexOfLocalId = CursorUtil.b(_cursor, "_id");
                    int _cursorIndexOfIsDirty = CursorUtil.b(_cursor, "is_dirty");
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
                        _tmpValue.setIsDirty(BooleanTypeConverter.a(_cursor.getInt(_cursorIndexOfIsDirty)));
                        _result = _tmpValue;
                    } else {
                        _result = null;
                    }
                    if (_result != null) {
                        return _result;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + sqlQuery.b());
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                sqlQuery.a();
            }
        });
    }
}
