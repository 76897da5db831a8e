/*
 * Stores and reads BillingBalance rows in billing_balances. Each of the two embedded MoneyBean
 * values, current balance and available credit, is flattened into three columns: currency code,
 * symbol and amount, with the amount converted to a long through BigDecimalTypeConverter. One
 * replace-on-conflict adapter serves both insert and insertAll, so the parent class's sync
 * overwrites matching rows. Updates match rows by local id. findByUser reads the first row for a
 * user and rebuilds each MoneyBean unless all three of its columns are NULL.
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

import com.pelnorio.android.mycommunity.data.entity.BillingBalance;
import com.pelnorio.android.mycommunity.data.plazaBeans.MoneyBean;
import com.pelnorio.android.mycommunity.data.typeConverter.BigDecimalTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BillingBalanceDao_Impl extends BillingBalanceDao {
  private final RoomDatabase database;

  /**
   * Shared by insert and insertAll, so both of them replace a conflicting row.
   */
  private final EntityInsertionAdapter<BillingBalance> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<BillingBalance> updateAdapter;

  public BillingBalanceDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<BillingBalance>(database) {
      @Override
      public String createQuery() {
        // _id is the second column here, and nullif turns a local id of 0 into NULL so the
        // database supplies the key.
        return "INSERT OR REPLACE INTO `billing_balances` (`user`,`_id`,`is_dirty`,`current_balance_currency_code`,`current_balance_currency_symbol`,`current_balance_amount`,`available_credit_currency_code`,`available_credit_currency_symbol`,`available_credit_amount`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillingBalance value) {
        if (value.getUser() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser());
        }
        // The local id goes in position 2 to match the column order above; binding it elsewhere
        // would shift every later value.
        stmt.bindLong(2, value.getLocalId());
        stmt.bindLong(3, BooleanTypeConverter.toInt(value.isDirty()));
        // A null MoneyBean binds all three of its columns as NULL. findByUser maps the all-NULL
        // case back to null, so an absent balance survives a round trip.
        final MoneyBean _tmpCurrentBalance = value.getCurrentBalance();
        if (_tmpCurrentBalance != null) {
          if (_tmpCurrentBalance.getCurrencyCode() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpCurrentBalance.getCurrencyCode());
          }
          if (_tmpCurrentBalance.getCurrencySymbol() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpCurrentBalance.getCurrencySymbol());
          }
          // The BigDecimal amount is stored as a long from toCents and read back in findByUser
          // with fromCents.
          stmt.bindLong(6, BigDecimalTypeConverter.toCents(_tmpCurrentBalance.getAmount()));
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        final MoneyBean _tmpAvailableCredit = value.getAvailableCredit();
        if (_tmpAvailableCredit != null) {
          if (_tmpAvailableCredit.getCurrencyCode() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAvailableCredit.getCurrencyCode());
          }
          if (_tmpAvailableCredit.getCurrencySymbol() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAvailableCredit.getCurrencySymbol());
          }
          stmt.bindLong(9, BigDecimalTypeConverter.toCents(_tmpAvailableCredit.getAmount()));
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BillingBalance>(database) {
      @Override
      public String createQuery() {
        // _id is set to the same value the WHERE matches, so the row keeps its key; OR ABORT fails
        // the statement on a constraint conflict.
        return "UPDATE OR ABORT `billing_balances` SET `user` = ?,`_id` = ?,`is_dirty` = ?,`current_balance_currency_code` = ?,`current_balance_currency_symbol` = ?,`current_balance_amount` = ?,`available_credit_currency_code` = ?,`available_credit_currency_symbol` = ?,`available_credit_amount` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillingBalance value) {
        if (value.getUser() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser());
        }
        stmt.bindLong(2, value.getLocalId());
        stmt.bindLong(3, BooleanTypeConverter.toInt(value.isDirty()));
        final MoneyBean _tmpCurrentBalance = value.getCurrentBalance();
        if (_tmpCurrentBalance != null) {
          if (_tmpCurrentBalance.getCurrencyCode() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpCurrentBalance.getCurrencyCode());
          }
          if (_tmpCurrentBalance.getCurrencySymbol() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpCurrentBalance.getCurrencySymbol());
          }
          stmt.bindLong(6, BigDecimalTypeConverter.toCents(_tmpCurrentBalance.getAmount()));
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        final MoneyBean _tmpAvailableCredit = value.getAvailableCredit();
        if (_tmpAvailableCredit != null) {
          if (_tmpAvailableCredit.getCurrencyCode() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAvailableCredit.getCurrencyCode());
          }
          if (_tmpAvailableCredit.getCurrencySymbol() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpAvailableCredit.getCurrencySymbol());
          }
          stmt.bindLong(9, BigDecimalTypeConverter.toCents(_tmpAvailableCredit.getAmount()));
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // Parameter 10 is the WHERE key and repeats the local id bound at position 2.
        stmt.bindLong(10, value.getLocalId());
      }
    };
  }

  @Override
  public long insert(BillingBalance data) {
    // Rejects calls made on the main thread, unless the database was built to allow them.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Returns the rowid of the inserted or replacing row.
      long _result = insertAdapter.insertAndReturnId(data);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long[] insertAll(List<BillingBalance> data) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Writes the whole list in one transaction, returning ids in list order. Any failure skips
      // setTransactionSuccessful, so endTransaction rolls back the batch.
      long[] _result = insertAdapter.insertAndReturnIdsArray(data);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(BillingBalance billingBalance) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // The count of affected rows is not used, so an entity with no matching row changes nothing
      // and raises no error.
      updateAdapter.handle(billingBalance);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateAll(List<BillingBalance> billingBalance) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      updateAdapter.handleMultiple(billingBalance);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<BillingBalance> findByUser(String user) {
    // A null user binds NULL, and user = NULL never matches, so the Single then fails with
    // EmptyResultSetException.
    final String _sql = "select * from billing_balances where user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    return RxRoom.createSingle(new Callable<BillingBalance>() {
      @Override
      public BillingBalance call() throws Exception {
        // The query runs on each subscription, not when findByUser is called.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final int _cursorIndexOfCurrentBalanceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance_currency_code");
          final int _cursorIndexOfCurrentBalanceCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance_currency_symbol");
          final int _cursorIndexOfCurrentBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance_amount");
          final int _cursorIndexOfAvailableCreditCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "available_credit_currency_code");
          final int _cursorIndexOfAvailableCreditCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "available_credit_currency_symbol");
          final int _cursorIndexOfAvailableCreditAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "available_credit_amount");
          final BillingBalance _result;
          if(_cursor.moveToFirst()) {
            final MoneyBean _tmpCurrentBalance;
            // A bean is built if any one of its three columns is non-NULL. For example, a currency
            // code with a NULL symbol and a NULL amount still yields a bean, whose symbol is null;
            // only all three NULL gives null.
            if (! (_cursor.isNull(_cursorIndexOfCurrentBalanceCurrencyCode) && _cursor.isNull(_cursorIndexOfCurrentBalanceCurrencySymbol) && _cursor.isNull(_cursorIndexOfCurrentBalanceAmount))) {
              _tmpCurrentBalance = new MoneyBean();
              _tmpCurrentBalance.setCurrencyCode(_cursor.getString(_cursorIndexOfCurrentBalanceCurrencyCode));
              _tmpCurrentBalance.setCurrencySymbol(_cursor.getString(_cursorIndexOfCurrentBalanceCurrencySymbol));
              _tmpCurrentBalance.setAmount(BigDecimalTypeConverter.fromCents(_cursor.getLong(_cursorIndexOfCurrentBalanceAmount)));
            }  else  {
              _tmpCurrentBalance = null;
            }
            final MoneyBean _tmpAvailableCredit;
            if (! (_cursor.isNull(_cursorIndexOfAvailableCreditCurrencyCode) && _cursor.isNull(_cursorIndexOfAvailableCreditCurrencySymbol) && _cursor.isNull(_cursorIndexOfAvailableCreditAmount))) {
              _tmpAvailableCredit = new MoneyBean();
              _tmpAvailableCredit.setCurrencyCode(_cursor.getString(_cursorIndexOfAvailableCreditCurrencyCode));
              _tmpAvailableCredit.setCurrencySymbol(_cursor.getString(_cursorIndexOfAvailableCreditCurrencySymbol));
              _tmpAvailableCredit.setAmount(BigDecimalTypeConverter.fromCents(_cursor.getLong(_cursorIndexOfAvailableCreditAmount)));
            }  else  {
              _tmpAvailableCredit = null;
            }
            // The embedded beans are built first and then attached to the entity, so a null bean
            // is set explicitly rather than left at the entity's default.
            _result = new BillingBalance();
            _result.setUser(_cursor.getString(_cursorIndexOfUser));
            _result.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
            _result.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
            _result.setCurrentBalance(_tmpCurrentBalance);
            _result.setAvailableCredit(_tmpAvailableCredit);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result becomes an error carrying the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage collected, which keeps
      // the Single reusable across subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
