/*
 * Maps Statement entities to the statements table through Room. Calendars are stored as
 * millisecond longs and booleans as ints. The embedded MoneyBean is flattened into three
 * total_amount_remaining_* columns and rebuilt on read. Single insert uses an ABORT adapter and
 * bulk insert a REPLACE adapter, and updates match rows by local id. Every write runs in its own
 * transaction, and getByUser reads all matching rows into a list.
 */
package com.pelnorio.android.mycommunity.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.Statement;
import com.pelnorio.android.mycommunity.data.plazaBeans.MoneyBean;
import com.pelnorio.android.mycommunity.data.typeConverter.BigDecimalTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.CalendarTypeConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatementDao_Impl extends StatementDao {
  private final RoomDatabase __db;
  // Backs insert: INSERT OR ABORT, so a key collision throws and the transaction rolls back.
  private final EntityInsertionAdapter<Statement> __insertionAdapterOfStatement;
  // Backs insertAll: INSERT OR REPLACE, so colliding rows are overwritten.
  private final EntityInsertionAdapter<Statement> __insertionAdapterOfStatement_1;
  private final EntityDeletionOrUpdateAdapter<Statement> __updateAdapterOfStatement;

  public StatementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatement = new EntityInsertionAdapter<Statement>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders in column order; nullif(?, 0) turns a local id of 0 into NULL so
        // SQLite assigns the _id.
        return "INSERT OR ABORT INTO `statements` (`reference`,`issue_date`,`due_date`,`interval_start`,`interval_end`,`email_id`,`user`,`_id`,`is_dirty`,`total_amount_remaining_currency_code`,`total_amount_remaining_currency_symbol`,`total_amount_remaining_amount`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Statement value) {
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
        // Each date is stored as the long from CalendarTypeConverter.toMillis; getByUser converts
        // it back with fromMillis.
        stmt.bindLong(2, CalendarTypeConverter.toMillis(value.getIssueDate()));
        stmt.bindLong(3, CalendarTypeConverter.toMillis(value.getDueDate()));
        stmt.bindLong(4, CalendarTypeConverter.toMillis(value.getIntervalStart()));
        stmt.bindLong(5, CalendarTypeConverter.toMillis(value.getIntervalEnd()));
        stmt.bindLong(6, value.getEmailId());
        if (value.getUser() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUser());
        }
        // The local id is bound as-is; the nullif in the SQL, not this code, maps 0 to NULL.
        stmt.bindLong(8, value.getLocalId());
        stmt.bindLong(9, BooleanTypeConverter.toInt(value.isDirty()));
        // A null MoneyBean is written as NULL in all three money columns, which getByUser reads
        // back as a null total. Otherwise the code and symbol may each be NULL, and the amount is
        // stored as the long from BigDecimalTypeConverter.toCents.
        final MoneyBean _tmpMoney;
        _tmpMoney = value.getTotalAmountRemaining();
        if (_tmpMoney != null) {
          if (_tmpMoney.getCurrencyCode() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpMoney.getCurrencyCode());
          }
          if (_tmpMoney.getCurrencySymbol() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpMoney.getCurrencySymbol());
          }
          stmt.bindLong(12, BigDecimalTypeConverter.toCents(_tmpMoney.getAmount()));
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.__insertionAdapterOfStatement_1 = new EntityInsertionAdapter<Statement>(__db) {
      @Override
      public String createQuery() {
        // Binding matches the ABORT adapter above column for column; only the conflict clause
        // differs, so a column change has to be made in all three adapters.
        return "INSERT OR REPLACE INTO `statements` (`reference`,`issue_date`,`due_date`,`interval_start`,`interval_end`,`email_id`,`user`,`_id`,`is_dirty`,`total_amount_remaining_currency_code`,`total_amount_remaining_currency_symbol`,`total_amount_remaining_amount`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Statement value) {
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
        stmt.bindLong(2, CalendarTypeConverter.toMillis(value.getIssueDate()));
        stmt.bindLong(3, CalendarTypeConverter.toMillis(value.getDueDate()));
        stmt.bindLong(4, CalendarTypeConverter.toMillis(value.getIntervalStart()));
        stmt.bindLong(5, CalendarTypeConverter.toMillis(value.getIntervalEnd()));
        stmt.bindLong(6, value.getEmailId());
        if (value.getUser() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUser());
        }
        stmt.bindLong(8, value.getLocalId());
        stmt.bindLong(9, BooleanTypeConverter.toInt(value.isDirty()));
        final MoneyBean _tmpMoney;
        _tmpMoney = value.getTotalAmountRemaining();
        if (_tmpMoney != null) {
          if (_tmpMoney.getCurrencyCode() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpMoney.getCurrencyCode());
          }
          if (_tmpMoney.getCurrencySymbol() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpMoney.getCurrencySymbol());
          }
          stmt.bindLong(12, BigDecimalTypeConverter.toCents(_tmpMoney.getAmount()));
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.__updateAdapterOfStatement = new EntityDeletionOrUpdateAdapter<Statement>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: the twelve columns, then the local id again for WHERE, so the row
        // is found by _id and keeps the same _id.
        return "UPDATE OR ABORT `statements` SET `reference` = ?,`issue_date` = ?,`due_date` = ?,`interval_start` = ?,`interval_end` = ?,`email_id` = ?,`user` = ?,`_id` = ?,`is_dirty` = ?,`total_amount_remaining_currency_code` = ?,`total_amount_remaining_currency_symbol` = ?,`total_amount_remaining_amount` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Statement value) {
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
        stmt.bindLong(2, CalendarTypeConverter.toMillis(value.getIssueDate()));
        stmt.bindLong(3, CalendarTypeConverter.toMillis(value.getDueDate()));
        stmt.bindLong(4, CalendarTypeConverter.toMillis(value.getIntervalStart()));
        stmt.bindLong(5, CalendarTypeConverter.toMillis(value.getIntervalEnd()));
        stmt.bindLong(6, value.getEmailId());
        if (value.getUser() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUser());
        }
        stmt.bindLong(8, value.getLocalId());
        stmt.bindLong(9, BooleanTypeConverter.toInt(value.isDirty()));
        final MoneyBean _tmpMoney;
        _tmpMoney = value.getTotalAmountRemaining();
        if (_tmpMoney != null) {
          if (_tmpMoney.getCurrencyCode() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpMoney.getCurrencyCode());
          }
          if (_tmpMoney.getCurrencySymbol() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpMoney.getCurrencySymbol());
          }
          stmt.bindLong(12, BigDecimalTypeConverter.toCents(_tmpMoney.getAmount()));
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        stmt.bindLong(13, value.getLocalId());
      }
    };
  }

  @Override
  public long insert(final Statement entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A key collision throws here, before setTransactionSuccessful, so nothing is committed.
      long _result = __insertionAdapterOfStatement.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<Statement> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order; because of REPLACE, an entity whose key already exists
      // overwrites that row instead of failing.
      long[] _result = __insertionAdapterOfStatement_1.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Statement entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose local id matches no row changes nothing and raises no error.
      __updateAdapterOfStatement.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Statement> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the update adapter, rewriting each listed row by _id.
      __updateAdapterOfStatement.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void syncEntities(final CommunityDatabase communityDatabase, final List<Statement> entities) {
    // BaseDao.syncEntities runs inside this transaction, so all of its writes commit together or
    // not at all.
    __db.beginTransaction();
    try {
      super.syncEntities(communityDatabase,entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Statement> getByUser(final String user) {
    // A null user binds NULL, and since user = NULL is never true in SQL, a null argument returns
    // an empty list rather than rows whose user is null.
    final String _sql = "select * from statements where user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside any transaction, on the calling thread, and reads the whole cursor into the
    // list before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if a column the entity expects is missing from the
      // select * result.
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_date");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
      final int _cursorIndexOfIntervalStart = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_start");
      final int _cursorIndexOfIntervalEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_end");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
      final int _cursorIndexOfTotalAmountRemainingCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount_remaining_currency_code");
      final int _cursorIndexOfTotalAmountRemainingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount_remaining_currency_symbol");
      final int _cursorIndexOfTotalAmountRemainingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount_remaining_amount");
      // Sized to the row count; no matching rows give an empty list, never null.
      final List<Statement> _result = new ArrayList<Statement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Statement _item;
        final MoneyBean _tmpTotalAmountRemaining;
        // The total is null only when all three money columns are NULL. If any one holds a value,
        // a MoneyBean is built from all three.
        if ((_cursor.isNull(_cursorIndexOfTotalAmountRemainingCurrencyCode) && _cursor.isNull(_cursorIndexOfTotalAmountRemainingCurrencySymbol) && _cursor.isNull(_cursorIndexOfTotalAmountRemainingAmount))) {
          _tmpTotalAmountRemaining = null;
        } else {
          _tmpTotalAmountRemaining = new MoneyBean();
          _tmpTotalAmountRemaining.setCurrencyCode(_cursor.getString(_cursorIndexOfTotalAmountRemainingCurrencyCode));
          _tmpTotalAmountRemaining.setCurrencySymbol(_cursor.getString(_cursorIndexOfTotalAmountRemainingCurrencySymbol));
          final BigDecimal _tmp;
          // The long amount column is turned back into a BigDecimal by
          // BigDecimalTypeConverter.fromCents, pairing with toCents on the write side.
          _tmp = BigDecimalTypeConverter.fromCents(_cursor.getLong(_cursorIndexOfTotalAmountRemainingAmount));
          _tmpTotalAmountRemaining.setAmount(_tmp);
        }
        // The entity is filled through setters after every column is read, and
        // setTotalAmountRemaining may receive null.
        _item = new Statement();
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        final Calendar _tmpIssueDate;
        _tmpIssueDate = CalendarTypeConverter.fromMillis(_cursor.getLong(_cursorIndexOfIssueDate));
        final Calendar _tmpDueDate;
        _tmpDueDate = CalendarTypeConverter.fromMillis(_cursor.getLong(_cursorIndexOfDueDate));
        final Calendar _tmpIntervalStart;
        _tmpIntervalStart = CalendarTypeConverter.fromMillis(_cursor.getLong(_cursorIndexOfIntervalStart));
        final Calendar _tmpIntervalEnd;
        _tmpIntervalEnd = CalendarTypeConverter.fromMillis(_cursor.getLong(_cursorIndexOfIntervalEnd));
        final long _tmpEmailId;
        _tmpEmailId = _cursor.getLong(_cursorIndexOfEmailId);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsDirty;
        _tmpIsDirty = BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty));
        _item.setReference(_tmpReference);
        _item.setIssueDate(_tmpIssueDate);
        _item.setDueDate(_tmpDueDate);
        _item.setIntervalStart(_tmpIntervalStart);
        _item.setIntervalEnd(_tmpIntervalEnd);
        _item.setEmailId(_tmpEmailId);
        _item.setUser(_tmpUser);
        _item.setLocalId(_tmpLocalId);
        _item.setIsDirty(_tmpIsDirty);
        _item.setTotalAmountRemaining(_tmpTotalAmountRemaining);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen in finally, so both are freed even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
