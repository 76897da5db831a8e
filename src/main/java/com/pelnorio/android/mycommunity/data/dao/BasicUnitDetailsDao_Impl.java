/*
 * Implements the unit-details DAO on Room. Three adapters bind a BasicUnitDetails to the eleven
 * columns of basic_unit_details and flatten its PropertyId into property_id, lot_id and
 * property_region. Each write method runs its adapter inside its own transaction on the shared
 * RoomDatabase and commits only if the adapter returns without throwing. syncEntities wraps
 * BaseDao's sequence in one outer transaction: mark rows dirty, insert or ignore, update the
 * ignored rows, then delete rows still dirty. The lookup returns an RxJava Single that runs the
 * query when subscribed and rebuilds the entity from the first row.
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
import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

public final class BasicUnitDetailsDao_Impl extends BasicUnitDetailsDao {
  /**
   * Every adapter, query and transaction in this class runs on this database.
   */
  private final RoomDatabase __db;
  
  /**
   * INSERT OR IGNORE adapter, used only by insertAll. A conflicting row comes back as -1, which is
   * how BaseDao knows to route that entity to updateAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBasicUnitDetails;
  
  /**
   * INSERT OR REPLACE adapter, used only by the single-entity insert; a conflicting row is
   * replaced instead of kept.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBasicUnitDetails_1;
  
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBasicUnitDetails;
  
  /**
   * The adapters are built once here, and each reuses its compiled statement across calls instead
   * of preparing the SQL for every write.
   */
  public BasicUnitDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasicUnitDetails = new EntityInsertionAdapter<BasicUnitDetails>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a local id of 0 into NULL, so an entity without a stored id is
        // inserted with no explicit _id; any other id is written as given.
        return "INSERT OR IGNORE INTO `basic_unit_details` (`balance`,`position`,`paymentSystemType`,`paymentSystemMethod`,`paymentSystemBaseUrl`,`currency`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasicUnitDetails value) {
        // Nullable strings are bound as SQL NULL. The same pattern covers parameters 1 to 6.
        if (value.getBalance() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBalance());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPosition());
        }
        if (value.getPaymentSystemType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaymentSystemType());
        }
        if (value.getPaymentSystemMethod() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaymentSystemMethod());
        }
        if (value.getPaymentSystemBaseUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentSystemBaseUrl());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrency());
        }
        // Parameter 7 feeds the nullif in the query, so a local id of 0 becomes NULL.
        stmt.bindLong(7, value.getLocalId());
        // is_dirty is stored as an integer. BaseDao's sync sets it to 1 for every row, then
        // deletes the rows that are still 1.
        stmt.bindLong(8, BooleanTypeConverter.toInt(value.isDirty()));
        // The embedded PropertyId fills parameters 9 to 11. A null PropertyId writes NULL to all
        // three columns, and findByPropertyLotAndRegion reads that back as a null PropertyId.
        final PropertyId tmpPropertyId = value.getPropertyId();
        if (tmpPropertyId != null) {
          stmt.bindLong(9, tmpPropertyId.getPropertyRefId());
          stmt.bindLong(10, tmpPropertyId.getLotRefId());
          if (tmpPropertyId.getRegion() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__insertionAdapterOfBasicUnitDetails_1 = new EntityInsertionAdapter<BasicUnitDetails>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the ignore adapter, but on a conflict the stored row is
        // replaced, so a successful insert leaves this entity's values in the table.
        return "INSERT OR REPLACE INTO `basic_unit_details` (`balance`,`position`,`paymentSystemType`,`paymentSystemMethod`,`paymentSystemBaseUrl`,`currency`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasicUnitDetails value) {
        if (value.getBalance() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBalance());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPosition());
        }
        if (value.getPaymentSystemType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaymentSystemType());
        }
        if (value.getPaymentSystemMethod() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaymentSystemMethod());
        }
        if (value.getPaymentSystemBaseUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentSystemBaseUrl());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrency());
        }
        stmt.bindLong(7, value.getLocalId());
        stmt.bindLong(8, BooleanTypeConverter.toInt(value.isDirty()));
        final PropertyId tmpPropertyId = value.getPropertyId();
        if (tmpPropertyId != null) {
          stmt.bindLong(9, tmpPropertyId.getPropertyRefId());
          stmt.bindLong(10, tmpPropertyId.getLotRefId());
          if (tmpPropertyId.getRegion() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__updateAdapterOfBasicUnitDetails = new EntityDeletionOrUpdateAdapter<BasicUnitDetails>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites _id with the same value it is matched on. OR ABORT makes a
        // constraint violation throw, and the caller's transaction then rolls back.
        return "UPDATE OR ABORT `basic_unit_details` SET `balance` = ?,`position` = ?,`paymentSystemType` = ?,`paymentSystemMethod` = ?,`paymentSystemBaseUrl` = ?,`currency` = ?,`_id` = ?,`is_dirty` = ?,`property_id` = ?,`lot_id` = ?,`property_region` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasicUnitDetails value) {
        if (value.getBalance() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBalance());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPosition());
        }
        if (value.getPaymentSystemType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaymentSystemType());
        }
        if (value.getPaymentSystemMethod() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaymentSystemMethod());
        }
        if (value.getPaymentSystemBaseUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentSystemBaseUrl());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrency());
        }
        // Unlike the insert adapters, _id is bound here without nullif, so an entity with local id
        // 0 is written and matched as _id = 0.
        stmt.bindLong(7, value.getLocalId());
        stmt.bindLong(8, BooleanTypeConverter.toInt(value.isDirty()));
        final PropertyId tmpPropertyId = value.getPropertyId();
        if (tmpPropertyId != null) {
          stmt.bindLong(9, tmpPropertyId.getPropertyRefId());
          stmt.bindLong(10, tmpPropertyId.getLotRefId());
          if (tmpPropertyId.getRegion() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // Parameter 12 is the WHERE key. An entity whose _id matches no row changes nothing and
        // raises no error.
        stmt.bindLong(12, value.getLocalId());
      }
    };
  }
  
  @Override
  public long[] insertAll(List<BasicUnitDetails> models) {
    // This is Room's guard against running a blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in list order, with -1 where OR IGNORE skipped a conflict.
      // For example, [A, B, C] with B already stored gives [5, -1, 7], and BaseDao then updates B.
      long[] _result = __insertionAdapterOfBasicUnitDetails.insertAndReturnIdsArray(models);
      // The commit is reached only after every entity is inserted; if one throws, endTransaction
      // in the finally block rolls back the whole list.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public long insert(BasicUnitDetails models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, so a conflict replaces the stored row instead of yielding -1.
      long _result = __insertionAdapterOfBasicUnitDetails_1.insertAndReturnId(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public void update(BasicUnitDetails model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, but that count is discarded, so an update that
      // matches no row passes silently.
      __updateAdapterOfBasicUnitDetails.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public void updateAll(List<BasicUnitDetails> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All models are updated in this one transaction, so a failure on any of them also undoes
      // the earlier ones.
      __updateAdapterOfBasicUnitDetails.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public void syncEntities(CommunityDatabase ctx, List<BasicUnitDetails> detailsList) {
    // The transactions begun by insertAll and updateAll nest inside this one, so their work
    // commits only if the whole sync sequence reaches setTransactionSuccessful.
    __db.beginTransaction();
    try {
      super.syncEntities(ctx, detailsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public Single<BasicUnitDetails> findByPropertyLotAndRegion(long propertyId,
      long lotRefId, final String region) {
    final String _sql = "select * from basic_unit_details where property_id = ? and lot_id = ? and property_region = ?";
    // The statement comes from Room's shared query pool with three argument slots, and it is
    // returned to the pool in finalize rather than after the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, propertyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lotRefId);
    _argIndex = 3;
    // In SQL, property_region = NULL is never true, so a null region matches no row and the Single
    // fails with EmptyResultSetException.
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    // The query runs only when the Single is subscribed, and runs again on each subscription with
    // the arguments bound above.
    return RxRoom.createSingle(new Callable<BasicUnitDetails>() {
      @Override
      public BasicUnitDetails call() throws Exception {
        // No cancellation signal is passed. The cursor is closed in finally even if mapping a row
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name because select * fixes no column order here; a
          // missing column throws before any row is read.
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfPaymentSystemType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSystemType");
          final int _cursorIndexOfPaymentSystemMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSystemMethod");
          final int _cursorIndexOfPaymentSystemBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSystemBaseUrl");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final int _cursorIndexOfPropertyRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
          final int _cursorIndexOfLotRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
          final BasicUnitDetails _result;
          // Only the first matching row is read; any further matches are ignored.
          if(_cursor.moveToFirst()) {
            final PropertyId _tmpPropertyId;
            // PropertyId is null only when all three columns are NULL; if any one holds a value, a
            // PropertyId is built from all three.
            if (_cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion)) {
              _tmpPropertyId = null;
            } else {
              _tmpPropertyId = new PropertyId();
              _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyRefId));
              _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotRefId));
              _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
            }
            _result = new BasicUnitDetails();
            _result.setBalance(_cursor.getString(_cursorIndexOfBalance));
            _result.setPosition(_cursor.getString(_cursorIndexOfPosition));
            _result.setPaymentSystemType(_cursor.getString(_cursorIndexOfPaymentSystemType));
            _result.setPaymentSystemMethod(_cursor.getString(_cursorIndexOfPaymentSystemMethod));
            _result.setPaymentSystemBaseUrl(_cursor.getString(_cursorIndexOfPaymentSystemBaseUrl));
            _result.setCurrency(_cursor.getString(_cursorIndexOfCurrency));
            _result.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
            // Converts the stored integer back into the boolean dirty flag.
            _result.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
            _result.setPropertyId(_tmpPropertyId);
          } else {
            _result = null;
          }
          // An empty result becomes an error rather than a null value, so subscribers get onError
          // with the SQL text in the message.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when the callable is reclaimed, so it stays bound
        // for every later subscription.
        _statement.release();
      }
    });
  }
}
