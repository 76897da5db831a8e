/*
 * Stores BillingEvent rows in the billing_events table and reads them back. The constructor builds
 * three statement adapters over one database handle: an insert that fails on conflict, an insert
 * that replaces conflicting rows, and an update keyed on _id. All three bind the same 24 values in
 * the same order. Three MoneyBean fields and one ReferenceBean are flattened into column groups,
 * and Calendars, booleans and amounts become numbers through the type converters. The four write
 * methods each wrap one adapter call in a transaction on that handle and commit only if the call
 * returns normally. The two queries filter by user, sort newest first and rebuild each row into a
 * BillingEvent, recreating an embedded bean only when at least one of its columns is non-null.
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
import com.pelnorio.android.mycommunity.data.entity.BillingEvent;
import com.pelnorio.android.mycommunity.data.plazaBeans.MoneyBean;
import com.pelnorio.android.mycommunity.data.plazaBeans.ReferenceBean;
import com.pelnorio.android.mycommunity.data.typeConverter.BigDecimalTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.CalendarTypeConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds no mutable state of its own beyond the handle and the adapters built once in the
 * constructor, so one instance can serve repeated calls; the adapters reuse their compiled
 * statements through Room's shared-statement base.
 */
public final class BillingEventDao_Impl extends BillingEventDao {
  /**
   * The handle that every transaction, query and adapter in this class runs against; it is the one
   * passed to the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert. Its INSERT OR ABORT makes a row that breaks a constraint, such as an
   * existing _id, throw instead of being stored.
   */
  private final EntityInsertionAdapter<BillingEvent> __insertionAdapterOfBillingEvent;

  /**
   * Used only by insertAll. INSERT OR REPLACE removes any row that conflicts with the new one
   * before inserting, so re-inserting an event with an existing _id overwrites that row.
   */
  private final EntityInsertionAdapter<BillingEvent> __replacementAdapterOfBillingEvent;

  /**
   * Used by update and updateAll. It matches rows by _id and leaves the table unchanged when no
   * row has that id.
   */
  private final EntityDeletionOrUpdateAdapter<BillingEvent> __updateAdapterOfBillingEvent;

  /**
   * Only stores the handle and creates the adapters; no SQL runs until one of the DAO methods is
   * called.
   */
  public BillingEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillingEvent = new EntityInsertionAdapter<BillingEvent>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: position n in this list receives the
        // value bound at index n, so adding or moving a column means renumbering every bind call
        // in all three adapters. The _id slot goes through nullif(?, 0), so a local id of 0 is
        // written as NULL and any other value is stored as given. When _id is the table's integer
        // key, SQLite then chooses the id itself.
        return "INSERT OR ABORT INTO `billing_events` (`reference`,`creation_time`,`effective_start_date`,`effective_end_date`,`description`,`type`,`sales_tax_percentage`,`is_paid_by_package_holder`,`is_subscription_active`,`is_cancelled_before_active`,`user`,`_id`,`is_dirty`,`amount_currency_code`,`amount_currency_symbol`,`amount_amount`,`amount_remaining_currency_code`,`amount_remaining_currency_symbol`,`amount_remaining_amount`,`sales_taxcurrency_code`,`sales_taxcurrency_symbol`,`sales_taxamount`,`package_referencereference_number`,`package_referenceurl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity. Each nullable String is checked and bound with bindNull when
      // absent, because bindString does not accept a null value.
      @Override
      public void bind(SupportSQLiteStatement stmt, BillingEvent value) {
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
        // Timestamps are stored as longs from CalendarTypeConverter.toMillis. The readers turn
        // them back with fromMillis, and both queries sort on this creation_time value.
        stmt.bindLong(2, CalendarTypeConverter.toMillis(value.getCreationTime()));
        stmt.bindLong(3, CalendarTypeConverter.toMillis(value.getEffectiveStartDate()));
        stmt.bindLong(4, CalendarTypeConverter.toMillis(value.getEffectiveEndDate()));
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        // Read back with getInt into setSalesTaxPercentage, so the value round-trips only as a
        // whole number within int range.
        stmt.bindLong(7, value.getSalesTaxPercentage());
        // Booleans are stored as integers through BooleanTypeConverter.toInt and turned back with
        // toBoolean when rows are read.
        stmt.bindLong(8, BooleanTypeConverter.toInt(value.isPaidByPackageHolder()));
        stmt.bindLong(9, BooleanTypeConverter.toInt(value.isSubscriptionActive()));
        stmt.bindLong(10, BooleanTypeConverter.toInt(value.isCancelledBeforeActive()));
        if (value.getUser() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUser());
        }
        // This is the nullif slot: a getLocalId() of 0 stores NULL, while 42 stores 42.
        stmt.bindLong(12, value.getLocalId());
        final int tmp = BooleanTypeConverter.toInt(value.isDirty());
        stmt.bindLong(13, tmp);
        // A null MoneyBean binds NULL to all three of its columns, and the readers treat a group
        // whose three columns are all NULL as a missing bean, so null survives the round trip. A
        // present bean always gets a long amount bound, even when both its strings are null. That
        // keeps its group from being all NULL, so it reads back as a bean.
        final MoneyBean _tmpObject = value.getAmount();
        if (_tmpObject != null) {
          if (_tmpObject.getCurrencyCode() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpObject.getCurrencyCode());
          }
          if (_tmpObject.getCurrencySymbol() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpObject.getCurrencySymbol());
          }
          // The amount is stored as the long from BigDecimalTypeConverter.toCents and rebuilt with
          // fromCents on read; the same pair is used for all three money groups.
          final long _tmp = BigDecimalTypeConverter.toCents(_tmpObject.getAmount());
          stmt.bindLong(16, _tmp);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Same layout as the amount group, shifted to indexes 17 to 19.
        final MoneyBean _tmpObject_1 = value.getAmountRemaining();
        if (_tmpObject_1 != null) {
          if (_tmpObject_1.getCurrencyCode() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpObject_1.getCurrencyCode());
          }
          if (_tmpObject_1.getCurrencySymbol() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpObject_1.getCurrencySymbol());
          }
          final long _tmp_1 = BigDecimalTypeConverter.toCents(_tmpObject_1.getAmount());
          stmt.bindLong(19, _tmp_1);
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // Sales tax occupies indexes 20 to 22. The readers look these columns up by the same exact
        // spellings, so a rename must change the SQL strings and every getColumnIndexOrThrow call
        // together.
        final MoneyBean _tmpObject_2 = value.getSalesTax();
        if (_tmpObject_2 != null) {
          if (_tmpObject_2.getCurrencyCode() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpObject_2.getCurrencyCode());
          }
          if (_tmpObject_2.getCurrencySymbol() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpObject_2.getCurrencySymbol());
          }
          final long _tmp_2 = BigDecimalTypeConverter.toCents(_tmpObject_2.getAmount());
          stmt.bindLong(22, _tmp_2);
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // A ReferenceBean has two string columns and no number. An entity whose reference has both
        // fields null is therefore stored as two NULLs and reads back as a null package reference
        // rather than an empty bean.
        final ReferenceBean _tmpObject_3 = value.getPackageReference();
        if (_tmpObject_3 != null) {
          if (_tmpObject_3.getReferenceNumber() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpObject_3.getReferenceNumber());
          }
          if (_tmpObject_3.getUrl() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpObject_3.getUrl());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    // Binds exactly like the first adapter; only the conflict clause in the SQL differs. Any
    // change to one bind method must be copied to the other two.
    this.__replacementAdapterOfBillingEvent = new EntityInsertionAdapter<BillingEvent>(__db) {
      @Override
      public String createQuery() {
        // REPLACE acts on a conflict over any unique constraint, not only _id, removing the older
        // row. With nullif, an entity whose local id is 0 never collides on _id.
        return "INSERT OR REPLACE INTO `billing_events` (`reference`,`creation_time`,`effective_start_date`,`effective_end_date`,`description`,`type`,`sales_tax_percentage`,`is_paid_by_package_holder`,`is_subscription_active`,`is_cancelled_before_active`,`user`,`_id`,`is_dirty`,`amount_currency_code`,`amount_currency_symbol`,`amount_amount`,`amount_remaining_currency_code`,`amount_remaining_currency_symbol`,`amount_remaining_amount`,`sales_taxcurrency_code`,`sales_taxcurrency_symbol`,`sales_taxamount`,`package_referencereference_number`,`package_referenceurl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillingEvent value) {
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
        stmt.bindLong(2, CalendarTypeConverter.toMillis(value.getCreationTime()));
        stmt.bindLong(3, CalendarTypeConverter.toMillis(value.getEffectiveStartDate()));
        stmt.bindLong(4, CalendarTypeConverter.toMillis(value.getEffectiveEndDate()));
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        stmt.bindLong(7, value.getSalesTaxPercentage());
        stmt.bindLong(8, BooleanTypeConverter.toInt(value.isPaidByPackageHolder()));
        stmt.bindLong(9, BooleanTypeConverter.toInt(value.isSubscriptionActive()));
        stmt.bindLong(10, BooleanTypeConverter.toInt(value.isCancelledBeforeActive()));
        if (value.getUser() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUser());
        }
        // As with plain insert, 0 becomes NULL through nullif, while a nonzero id targets that
        // exact row and replaces it if present.
        stmt.bindLong(12, value.getLocalId());
        final int tmp = BooleanTypeConverter.toInt(value.isDirty());
        stmt.bindLong(13, tmp);
        final MoneyBean _tmpObject = value.getAmount();
        if (_tmpObject != null) {
          if (_tmpObject.getCurrencyCode() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpObject.getCurrencyCode());
          }
          if (_tmpObject.getCurrencySymbol() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpObject.getCurrencySymbol());
          }
          final long _tmp = BigDecimalTypeConverter.toCents(_tmpObject.getAmount());
          stmt.bindLong(16, _tmp);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final MoneyBean _tmpObject_1 = value.getAmountRemaining();
        if (_tmpObject_1 != null) {
          if (_tmpObject_1.getCurrencyCode() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpObject_1.getCurrencyCode());
          }
          if (_tmpObject_1.getCurrencySymbol() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpObject_1.getCurrencySymbol());
          }
          final long _tmp_1 = BigDecimalTypeConverter.toCents(_tmpObject_1.getAmount());
          stmt.bindLong(19, _tmp_1);
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        final MoneyBean _tmpObject_2 = value.getSalesTax();
        if (_tmpObject_2 != null) {
          if (_tmpObject_2.getCurrencyCode() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpObject_2.getCurrencyCode());
          }
          if (_tmpObject_2.getCurrencySymbol() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpObject_2.getCurrencySymbol());
          }
          final long _tmp_2 = BigDecimalTypeConverter.toCents(_tmpObject_2.getAmount());
          stmt.bindLong(22, _tmp_2);
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        final ReferenceBean _tmpObject_3 = value.getPackageReference();
        if (_tmpObject_3 != null) {
          if (_tmpObject_3.getReferenceNumber() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpObject_3.getReferenceNumber());
          }
          if (_tmpObject_3.getUrl() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpObject_3.getUrl());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    // Updates by local id. An entity whose id is 0, or is absent from the table, matches no row,
    // and the call changes nothing without raising an error.
    this.__updateAdapterOfBillingEvent = new EntityDeletionOrUpdateAdapter<BillingEvent>(__db) {
      @Override
      public String createQuery() {
        // Unlike the inserts, `_id` here is set through a plain placeholder, so the value at index
        // 12 is written as is. Because index 25 receives the same id, the row keeps its id.
        return "UPDATE OR ABORT `billing_events` SET `reference` = ?,`creation_time` = ?,`effective_start_date` = ?,`effective_end_date` = ?,`description` = ?,`type` = ?,`sales_tax_percentage` = ?,`is_paid_by_package_holder` = ?,`is_subscription_active` = ?,`is_cancelled_before_active` = ?,`user` = ?,`_id` = ?,`is_dirty` = ?,`amount_currency_code` = ?,`amount_currency_symbol` = ?,`amount_amount` = ?,`amount_remaining_currency_code` = ?,`amount_remaining_currency_symbol` = ?,`amount_remaining_amount` = ?,`sales_taxcurrency_code` = ?,`sales_taxcurrency_symbol` = ?,`sales_taxamount` = ?,`package_referencereference_number` = ?,`package_referenceurl` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillingEvent value) {
        if (value.getReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReference());
        }
        stmt.bindLong(2, CalendarTypeConverter.toMillis(value.getCreationTime()));
        stmt.bindLong(3, CalendarTypeConverter.toMillis(value.getEffectiveStartDate()));
        stmt.bindLong(4, CalendarTypeConverter.toMillis(value.getEffectiveEndDate()));
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        stmt.bindLong(7, value.getSalesTaxPercentage());
        stmt.bindLong(8, BooleanTypeConverter.toInt(value.isPaidByPackageHolder()));
        stmt.bindLong(9, BooleanTypeConverter.toInt(value.isSubscriptionActive()));
        stmt.bindLong(10, BooleanTypeConverter.toInt(value.isCancelledBeforeActive()));
        if (value.getUser() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUser());
        }
        // Bound twice from the same getter, here as the new value and at index 25 as the WHERE
        // key. For local id 42 the statement reads as set _id = 42 where _id = 42.
        stmt.bindLong(12, value.getLocalId());
        final int tmp = BooleanTypeConverter.toInt(value.isDirty());
        stmt.bindLong(13, tmp);
        final MoneyBean _tmpObject = value.getAmount();
        if (_tmpObject != null) {
          if (_tmpObject.getCurrencyCode() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpObject.getCurrencyCode());
          }
          if (_tmpObject.getCurrencySymbol() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpObject.getCurrencySymbol());
          }
          final long _tmp = BigDecimalTypeConverter.toCents(_tmpObject.getAmount());
          stmt.bindLong(16, _tmp);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final MoneyBean _tmpObject_1 = value.getAmountRemaining();
        if (_tmpObject_1 != null) {
          if (_tmpObject_1.getCurrencyCode() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpObject_1.getCurrencyCode());
          }
          if (_tmpObject_1.getCurrencySymbol() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpObject_1.getCurrencySymbol());
          }
          final long _tmp_1 = BigDecimalTypeConverter.toCents(_tmpObject_1.getAmount());
          stmt.bindLong(19, _tmp_1);
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        final MoneyBean _tmpObject_2 = value.getSalesTax();
        if (_tmpObject_2 != null) {
          if (_tmpObject_2.getCurrencyCode() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpObject_2.getCurrencyCode());
          }
          if (_tmpObject_2.getCurrencySymbol() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpObject_2.getCurrencySymbol());
          }
          final long _tmp_2 = BigDecimalTypeConverter.toCents(_tmpObject_2.getAmount());
          stmt.bindLong(22, _tmp_2);
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        final ReferenceBean _tmpObject_3 = value.getPackageReference();
        if (_tmpObject_3 != null) {
          if (_tmpObject_3.getReferenceNumber() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpObject_3.getReferenceNumber());
          }
          if (_tmpObject_3.getUrl() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpObject_3.getUrl());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // The 25th parameter is the WHERE key and must stay after all 24 SET values.
        stmt.bindLong(25, value.getLocalId());
      }
    };
  }

  /**
   * Returns the row id the insert produced. With ABORT, a constraint conflict throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back.
   */
  @Override
  public long insert(BillingEvent billingEvent) {
    // Throws if called from inside a suspending Room transaction, where this blocking transaction
    // must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBillingEvent.insertAndReturnId(billingEvent);
      // Marked successful only after the adapter returns. The endTransaction in finally then
      // commits, and on any exception it rolls back because this line was never reached.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All elements share one transaction, so an error on any element undoes the whole batch. The ids
   * come back in list order, one per element, and an empty list gives an empty array.
   */
  @Override
  public long[] insertAll(List<BillingEvent> billingEvents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __replacementAdapterOfBillingEvent.insertAndReturnIdsArray(billingEvents);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The adapter's count of changed rows is not returned, so callers cannot tell from this method
   * whether a row with that _id existed.
   */
  @Override
  public void update(BillingEvent billingEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBillingEvent.handle(billingEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update statement once per element inside one transaction. Elements with no matching
   * _id are passed over, and an exception on one element rolls back the updates this call already
   * applied.
   */
  @Override
  public void updateAll(List<BillingEvent> billingEvents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBillingEvent.handleMultiple(billingEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class sync inside a single transaction.
  @Override
  public void syncEntities(final CommunityDatabase database, final List<BillingEvent> remoteEntities) {
    // The transaction is opened on __db, the handle from the constructor, while the database
    // argument is only passed on to the base method. If the base sync calls this DAO's write
    // methods, their transactions nest inside this one. An exception from the base method skips
    // setTransactionSuccessful, so everything it wrote in this call is rolled back.
    __db.beginTransaction();
    try {
      super.syncEntities(database, remoteEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every event whose user column equals the argument, newest creation_time first; rows
   * stored with 2000 and 1000 come back as 2000 then 1000. No match gives an empty list, never
   * null.
   */
  @Override
  public List<BillingEvent> findByUser(String user) {
    final String _sql = "select * from billing_events where user = ? order by creation_time desc";
    // The statement is taken from Room's shared pool, sized for one argument, and handed back by
    // release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null user is bound as NULL. Since user = NULL is never true in SQL, that call returns an
    // empty list rather than rows with a null user.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db without opening a transaction. The false flag asks Room not to copy
    // the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException, so a schema that lacks one of these names fails here rather than
      // reading the wrong column.
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfEffectiveStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_start_date");
      final int _cursorIndexOfEffectiveEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_end_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSalesTaxPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_tax_percentage");
      final int _cursorIndexOfIsPaidByPackageHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid_by_package_holder");
      final int _cursorIndexOfIsSubscriptionActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_subscription_active");
      final int _cursorIndexOfIsCancelledBeforeActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cancelled_before_active");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
      final int _cursorIndexOfAmountCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_currency_code");
      final int _cursorIndexOfAmountCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_currency_symbol");
      final int _cursorIndexOfAmountBigDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_amount");
      final int _cursorIndexOfAmountRemainingCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_remaining_currency_code");
      final int _cursorIndexOfAmountRemainingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_remaining_currency_symbol");
      final int _cursorIndexOfAmountRemainingBigDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_remaining_amount");
      final int _cursorIndexOfSalesTaxCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_taxcurrency_code");
      final int _cursorIndexOfSalesTaxCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_taxcurrency_symbol");
      final int _cursorIndexOfSalesTaxBigDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_taxamount");
      final int _cursorIndexOfPackageReferenceReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "package_referencereference_number");
      final int _cursorIndexOfPackageReferenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "package_referenceurl");
      // Presized to the row count so the loop can add items without the list growing.
      final List<BillingEvent> _result = new ArrayList<BillingEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MoneyBean _tmpAmount;
        // The bean is recreated unless all three of its columns are NULL. A row with only a
        // currency code set therefore still yields a MoneyBean.
        if (! (_cursor.isNull(_cursorIndexOfAmountCurrencyCode) && _cursor.isNull(_cursorIndexOfAmountCurrencySymbol) && _cursor.isNull(_cursorIndexOfAmountBigDecimal))) {
          _tmpAmount = new MoneyBean();
          _tmpAmount.setCurrencyCode(_cursor.getString(_cursorIndexOfAmountCurrencyCode));
          _tmpAmount.setCurrencySymbol(_cursor.getString(_cursorIndexOfAmountCurrencySymbol));
          final BigDecimal _tmp;
          final Long _tmp_1;
          // getLong returns a primitive, so the boxed Long handed to fromCents is never null here.
          _tmp_1 = _cursor.getLong(_cursorIndexOfAmountBigDecimal);
          _tmp = BigDecimalTypeConverter.fromCents(_tmp_1);
          _tmpAmount.setAmount(_tmp);
        } else {
          _tmpAmount = null;
        }
        final MoneyBean _tmpAmountRemaining;
        if (! (_cursor.isNull(_cursorIndexOfAmountRemainingCurrencyCode) && _cursor.isNull(_cursorIndexOfAmountRemainingCurrencySymbol) && _cursor.isNull(_cursorIndexOfAmountRemainingBigDecimal))) {
          _tmpAmountRemaining = new MoneyBean();
          _tmpAmountRemaining.setCurrencyCode(_cursor.getString(_cursorIndexOfAmountRemainingCurrencyCode));
          _tmpAmountRemaining.setCurrencySymbol(_cursor.getString(_cursorIndexOfAmountRemainingCurrencySymbol));
          final BigDecimal _tmp_2;
          final Long _tmp_3;
          _tmp_3 = _cursor.getLong(_cursorIndexOfAmountRemainingBigDecimal);
          _tmp_2 = BigDecimalTypeConverter.fromCents(_tmp_3);
          _tmpAmountRemaining.setAmount(_tmp_2);
        } else {
          _tmpAmountRemaining = null;
        }
        final MoneyBean _tmpSalesTax;
        if (! (_cursor.isNull(_cursorIndexOfSalesTaxCurrencyCode) && _cursor.isNull(_cursorIndexOfSalesTaxCurrencySymbol) && _cursor.isNull(_cursorIndexOfSalesTaxBigDecimal))) {
          _tmpSalesTax = new MoneyBean();
          _tmpSalesTax.setCurrencyCode(_cursor.getString(_cursorIndexOfSalesTaxCurrencyCode));
          _tmpSalesTax.setCurrencySymbol(_cursor.getString(_cursorIndexOfSalesTaxCurrencySymbol));
          final BigDecimal _tmp_4;
          final Long _tmp_5;
          _tmp_5 = _cursor.getLong(_cursorIndexOfSalesTaxBigDecimal);
          _tmp_4 = BigDecimalTypeConverter.fromCents(_tmp_5);
          _tmpSalesTax.setAmount(_tmp_4);
        } else {
          _tmpSalesTax = null;
        }
        final ReferenceBean _tmpPackageReference;
        // Two NULL reference columns mean no package reference. As the adapters write them, a bean
        // with both fields null cannot be told apart from no bean.
        if (! (_cursor.isNull(_cursorIndexOfPackageReferenceReferenceNumber) && _cursor.isNull(_cursorIndexOfPackageReferenceUrl))) {
          _tmpPackageReference = new ReferenceBean();
          _tmpPackageReference.setReferenceNumber(_cursor.getString(_cursorIndexOfPackageReferenceReferenceNumber));
          _tmpPackageReference.setUrl(_cursor.getString(_cursorIndexOfPackageReferenceUrl));
        } else {
          _tmpPackageReference = null;
        }
        final BillingEvent _item;
        // The entity is filled through setters, so BillingEvent needs a no-argument constructor
        // and a setter for each stored column.
        _item = new BillingEvent();
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Calendar _tmpCreationTime;
        final Long _tmp_6;
        // creation_time and the two effective dates are read with getLong and rebuilt as Calendars
        // by fromMillis, the counterpart of the toMillis used when binding.
        _tmp_6 = _cursor.getLong(_cursorIndexOfCreationTime);
        _tmpCreationTime = CalendarTypeConverter.fromMillis(_tmp_6);
        _item.setCreationTime(_tmpCreationTime);
        final Calendar _tmpEffectiveStartDate;
        final Long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfEffectiveStartDate);
        _tmpEffectiveStartDate = CalendarTypeConverter.fromMillis(_tmp_7);
        _item.setEffectiveStartDate(_tmpEffectiveStartDate);
        final Calendar _tmpEffectiveEndDate;
        final Long _tmp_8;
        _tmp_8 = _cursor.getLong(_cursorIndexOfEffectiveEndDate);
        _tmpEffectiveEndDate = CalendarTypeConverter.fromMillis(_tmp_8);
        _item.setEffectiveEndDate(_tmpEffectiveEndDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpSalesTaxPercentage;
        _tmpSalesTaxPercentage = _cursor.getInt(_cursorIndexOfSalesTaxPercentage);
        _item.setSalesTaxPercentage(_tmpSalesTaxPercentage);
        final boolean _tmpIsPaidByPackageHolder;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPaidByPackageHolder);
        _tmpIsPaidByPackageHolder = BooleanTypeConverter.toBoolean(_tmp_9);
        _item.setPaidByPackageHolder(_tmpIsPaidByPackageHolder);
        final boolean _tmpIsSubscriptionActive;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsSubscriptionActive);
        _tmpIsSubscriptionActive = BooleanTypeConverter.toBoolean(_tmp_10);
        _item.setSubscriptionActive(_tmpIsSubscriptionActive);
        final boolean _tmpIsCancelledBeforeActive;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsCancelledBeforeActive);
        _tmpIsCancelledBeforeActive = BooleanTypeConverter.toBoolean(_tmp_11);
        _item.setCancelledBeforeActive(_tmpIsCancelledBeforeActive);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        _item.setUser(_tmpUser);
        final long _tmpLocalId;
        // The local id is the key that update and updateAll match on, so it must stay on the
        // entity for later writes to reach this row.
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final boolean _tmpIsDirty;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDirty);
        _tmpIsDirty = BooleanTypeConverter.toBoolean(_tmp_12);
        _item.setIsDirty(_tmpIsDirty);
        // A null here means every column of that group was NULL, mirroring how the adapters write
        // a null bean.
        _item.setAmount(_tmpAmount);
        _item.setAmountRemaining(_tmpAmountRemaining);
        _item.setSalesTax(_tmpSalesTax);
        _item.setPackageReference(_tmpPackageReference);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally keeps both from leaking
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps rows the same way as findByUser but keeps only rows whose amount_remaining_amount is not
   * 0. Because NULL <> 0 is not true in SQL, rows without a remaining-amount group are dropped as
   * well. The test is on the stored long, so a remaining amount that toCents turns into 0 is
   * excluded.
   */
  @Override
  public List<BillingEvent> findByStatus(String user) {
    // For one user with rows whose remaining column holds 0, 1500 and NULL, only the 1500 row is
    // returned.
    final String _sql = "select * from billing_events where (user = ?) and (amount_remaining_amount <> 0) order by creation_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in findByUser, a null user is bound as NULL and matches no rows, giving an empty list.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based lookups as findByUser, each failing with IllegalArgumentException if the
      // column is not in the result.
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfEffectiveStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_start_date");
      final int _cursorIndexOfEffectiveEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effective_end_date");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSalesTaxPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_tax_percentage");
      final int _cursorIndexOfIsPaidByPackageHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid_by_package_holder");
      final int _cursorIndexOfIsSubscriptionActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_subscription_active");
      final int _cursorIndexOfIsCancelledBeforeActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cancelled_before_active");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
      final int _cursorIndexOfAmountCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_currency_code");
      final int _cursorIndexOfAmountCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_currency_symbol");
      final int _cursorIndexOfAmountBigDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_amount");
      final int _cursorIndexOfAmountRemainingCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_remaining_currency_code");
      final int _cursorIndexOfAmountRemainingCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_remaining_currency_symbol");
      final int _cursorIndexOfAmountRemainingBigDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_remaining_amount");
      final int _cursorIndexOfSalesTaxCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_taxcurrency_code");
      final int _cursorIndexOfSalesTaxCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_taxcurrency_symbol");
      final int _cursorIndexOfSalesTaxBigDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_taxamount");
      final int _cursorIndexOfPackageReferenceReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "package_referencereference_number");
      final int _cursorIndexOfPackageReferenceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "package_referenceurl");
      // One BillingEvent is built per row, in the query's newest-first order.
      final List<BillingEvent> _result = new ArrayList<BillingEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MoneyBean _tmpAmount;
        if (! (_cursor.isNull(_cursorIndexOfAmountCurrencyCode) && _cursor.isNull(_cursorIndexOfAmountCurrencySymbol) && _cursor.isNull(_cursorIndexOfAmountBigDecimal))) {
          _tmpAmount = new MoneyBean();
          _tmpAmount.setCurrencyCode(_cursor.getString(_cursorIndexOfAmountCurrencyCode));
          _tmpAmount.setCurrencySymbol(_cursor.getString(_cursorIndexOfAmountCurrencySymbol));
          final BigDecimal _tmp;
          final Long _tmp_1;
          _tmp_1 = _cursor.getLong(_cursorIndexOfAmountBigDecimal);
          _tmp = BigDecimalTypeConverter.fromCents(_tmp_1);
          _tmpAmount.setAmount(_tmp);
        } else {
          _tmpAmount = null;
        }
        final MoneyBean _tmpAmountRemaining;
        // The WHERE clause already removes rows whose remaining amount column is NULL, so in this
        // method this group always yields a bean.
        if (! (_cursor.isNull(_cursorIndexOfAmountRemainingCurrencyCode) && _cursor.isNull(_cursorIndexOfAmountRemainingCurrencySymbol) && _cursor.isNull(_cursorIndexOfAmountRemainingBigDecimal))) {
          _tmpAmountRemaining = new MoneyBean();
          _tmpAmountRemaining.setCurrencyCode(_cursor.getString(_cursorIndexOfAmountRemainingCurrencyCode));
          _tmpAmountRemaining.setCurrencySymbol(_cursor.getString(_cursorIndexOfAmountRemainingCurrencySymbol));
          final BigDecimal _tmp_2;
          final Long _tmp_3;
          _tmp_3 = _cursor.getLong(_cursorIndexOfAmountRemainingBigDecimal);
          _tmp_2 = BigDecimalTypeConverter.fromCents(_tmp_3);
          _tmpAmountRemaining.setAmount(_tmp_2);
        } else {
          _tmpAmountRemaining = null;
        }
        final MoneyBean _tmpSalesTax;
        if (! (_cursor.isNull(_cursorIndexOfSalesTaxCurrencyCode) && _cursor.isNull(_cursorIndexOfSalesTaxCurrencySymbol) && _cursor.isNull(_cursorIndexOfSalesTaxBigDecimal))) {
          _tmpSalesTax = new MoneyBean();
          _tmpSalesTax.setCurrencyCode(_cursor.getString(_cursorIndexOfSalesTaxCurrencyCode));
          _tmpSalesTax.setCurrencySymbol(_cursor.getString(_cursorIndexOfSalesTaxCurrencySymbol));
          final BigDecimal _tmp_4;
          final Long _tmp_5;
          _tmp_5 = _cursor.getLong(_cursorIndexOfSalesTaxBigDecimal);
          _tmp_4 = BigDecimalTypeConverter.fromCents(_tmp_5);
          _tmpSalesTax.setAmount(_tmp_4);
        } else {
          _tmpSalesTax = null;
        }
        final ReferenceBean _tmpPackageReference;
        // Unlike the remaining amount, the package reference is not filtered, so it can still come
        // back null here.
        if (! (_cursor.isNull(_cursorIndexOfPackageReferenceReferenceNumber) && _cursor.isNull(_cursorIndexOfPackageReferenceUrl))) {
          _tmpPackageReference = new ReferenceBean();
          _tmpPackageReference.setReferenceNumber(_cursor.getString(_cursorIndexOfPackageReferenceReferenceNumber));
          _tmpPackageReference.setUrl(_cursor.getString(_cursorIndexOfPackageReferenceUrl));
        } else {
          _tmpPackageReference = null;
        }
        final BillingEvent _item;
        _item = new BillingEvent();
        final String _tmpReference;
        _tmpReference = _cursor.getString(_cursorIndexOfReference);
        _item.setReference(_tmpReference);
        final Calendar _tmpCreationTime;
        final Long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfCreationTime);
        _tmpCreationTime = CalendarTypeConverter.fromMillis(_tmp_6);
        _item.setCreationTime(_tmpCreationTime);
        final Calendar _tmpEffectiveStartDate;
        final Long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfEffectiveStartDate);
        _tmpEffectiveStartDate = CalendarTypeConverter.fromMillis(_tmp_7);
        _item.setEffectiveStartDate(_tmpEffectiveStartDate);
        final Calendar _tmpEffectiveEndDate;
        final Long _tmp_8;
        _tmp_8 = _cursor.getLong(_cursorIndexOfEffectiveEndDate);
        _tmpEffectiveEndDate = CalendarTypeConverter.fromMillis(_tmp_8);
        _item.setEffectiveEndDate(_tmpEffectiveEndDate);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpSalesTaxPercentage;
        _tmpSalesTaxPercentage = _cursor.getInt(_cursorIndexOfSalesTaxPercentage);
        _item.setSalesTaxPercentage(_tmpSalesTaxPercentage);
        final boolean _tmpIsPaidByPackageHolder;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsPaidByPackageHolder);
        _tmpIsPaidByPackageHolder = BooleanTypeConverter.toBoolean(_tmp_9);
        _item.setPaidByPackageHolder(_tmpIsPaidByPackageHolder);
        final boolean _tmpIsSubscriptionActive;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsSubscriptionActive);
        _tmpIsSubscriptionActive = BooleanTypeConverter.toBoolean(_tmp_10);
        _item.setSubscriptionActive(_tmpIsSubscriptionActive);
        final boolean _tmpIsCancelledBeforeActive;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsCancelledBeforeActive);
        _tmpIsCancelledBeforeActive = BooleanTypeConverter.toBoolean(_tmp_11);
        _item.setCancelledBeforeActive(_tmpIsCancelledBeforeActive);
        final String _tmpUser;
        _tmpUser = _cursor.getString(_cursorIndexOfUser);
        _item.setUser(_tmpUser);
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        // Keeps the id needed for a later update to target this same row.
        _item.setLocalId(_tmpLocalId);
        final boolean _tmpIsDirty;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDirty);
        _tmpIsDirty = BooleanTypeConverter.toBoolean(_tmp_12);
        _item.setIsDirty(_tmpIsDirty);
        _item.setAmount(_tmpAmount);
        _item.setAmountRemaining(_tmpAmountRemaining);
        _item.setSalesTax(_tmpSalesTax);
        _item.setPackageReference(_tmpPackageReference);
        _result.add(_item);
      }
      // An empty list, not null, comes back when no row passes the filter.
      return _result;
    } finally {
      // Released in the same order as in findByUser: the cursor first, then the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }
}
