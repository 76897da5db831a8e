/*
 * Implements the insurance-claim DAO on a Room database, mapping each InsuranceClaim to the
 * sixteen columns of `insurance_claims` and back. The constructor builds three entity adapters and
 * two shared statements once, and every later call reuses them. Each write runs in its own
 * transaction: setTransactionSuccessful is called only after the work succeeds, so an exception
 * leaves endTransaction to roll the change back. insert aborts on a key conflict, while insertAll
 * replaces conflicting rows. Reads either return a list with the newest claims first, or a
 * Flowable that runs its query again whenever `insurance_claims` changes.
 */
package com.pelnorio.android.mycommunity.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.CalendarTypeConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class InsuranceClaimDao_Impl extends InsuranceClaimDao {
  /**
   * Every adapter and statement is bound to this database, and every transaction in this class
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert(). Its INSERT OR ABORT makes a constraint conflict fail the statement and
   * leaves the existing row untouched.
   */
  private final EntityInsertionAdapter<InsuranceClaim> __insertionAdapterOfInsuranceClaim;

  /**
   * Used only by insertAll(). INSERT OR REPLACE removes any row that conflicts and then writes the
   * new one, so a claim imported again with the same key overwrites the old row instead of merging
   * with it.
   */
  private final EntityInsertionAdapter<InsuranceClaim> __replacementAdapterOfInsuranceClaim;

  /**
   * Shared by update() and updateAll(). It finds rows by `_id`, so a claim changes only when its
   * localId matches a stored row.
   */
  private final EntityDeletionOrUpdateAdapter<InsuranceClaim> __deletionOrUpdateAdapterOfInsuranceClaim;

  /**
   * A compiled statement reused across calls to incrementCommentsCount(). Each acquire must be
   * paired with a release so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfIncrementCommentsCount;

  /**
   * The same kind of reusable statement, serving incrementDocumentsCount().
   */
  private final SharedSQLiteStatement __preparedStmtOfIncrementDocumentsCount;

  /**
   * Prepares every adapter and statement once against the given database, so DAO calls do not
   * build their SQL again each time.
   */
  public InsuranceClaimDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsuranceClaim = new EntityInsertionAdapter<InsuranceClaim>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter numbers that bind() uses. nullif(?, 0) stores
        // NULL in `_id` when localId is 0, so localId 0 becomes NULL while localId 42 is stored as
        // 42.
        return "INSERT OR ABORT INTO `insurance_claims` (`name`,`description`,`reference_number`,`state`,`date`,`creation_time`,`documents_count`,`comments_count`,`type`,`policy_number`,`insurance_id`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuranceClaim value) {
        // Each nullable string is checked first, so a missing value is stored as SQL NULL rather
        // than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReferenceNumber());
        }
        if (value.getState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getState());
        }
        // Both dates are stored as longs produced by CalendarTypeConverter.toMillis, and the
        // readers turn them back with fromMillis.
        stmt.bindLong(5, CalendarTypeConverter.toMillis(value.getDate()));
        stmt.bindLong(6, CalendarTypeConverter.toMillis(value.getCreationTime()));
        stmt.bindLong(7, value.getDocumentsCount());
        stmt.bindLong(8, value.getCommentsCount());
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getPolicyNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPolicyNumber());
        }
        stmt.bindLong(11, value.getInsuranceId());
        stmt.bindLong(12, value.getLocalId());
        // is_dirty is stored as the integer from BooleanTypeConverter.toInt and read back with
        // toBoolean.
        stmt.bindLong(13, BooleanTypeConverter.toInt(value.isDirty()));
        final PropertyId _tmpPropertyId;
        _tmpPropertyId = value.getPropertyId();
        // The embedded PropertyId fills three columns. A null PropertyId writes NULL to all three,
        // which is the one case the readers turn back into null. A PropertyId whose region is null
        // still writes its two ids, so it reads back as a non-null PropertyId.
        if (_tmpPropertyId != null) {
          stmt.bindLong(14, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(15, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    this.__replacementAdapterOfInsuranceClaim = new EntityInsertionAdapter<InsuranceClaim>(__db) {
      @Override
      public String createQuery() {
        // The binding is the same as in the insert adapter; only the conflict clause differs, and
        // here it replaces the old row.
        return "INSERT OR REPLACE INTO `insurance_claims` (`name`,`description`,`reference_number`,`state`,`date`,`creation_time`,`documents_count`,`comments_count`,`type`,`policy_number`,`insurance_id`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuranceClaim value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReferenceNumber());
        }
        if (value.getState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getState());
        }
        stmt.bindLong(5, CalendarTypeConverter.toMillis(value.getDate()));
        stmt.bindLong(6, CalendarTypeConverter.toMillis(value.getCreationTime()));
        stmt.bindLong(7, value.getDocumentsCount());
        stmt.bindLong(8, value.getCommentsCount());
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getPolicyNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPolicyNumber());
        }
        stmt.bindLong(11, value.getInsuranceId());
        stmt.bindLong(12, value.getLocalId());
        stmt.bindLong(13, BooleanTypeConverter.toInt(value.isDirty()));
        final PropertyId _tmpPropertyId;
        _tmpPropertyId = value.getPropertyId();
        if (_tmpPropertyId != null) {
          stmt.bindLong(14, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(15, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    this.__deletionOrUpdateAdapterOfInsuranceClaim = new EntityDeletionOrUpdateAdapter<InsuranceClaim>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including `_id`. `_id` is set to the same localId that the
        // WHERE clause matches, so the key stays the same, and parameter 17 is the WHERE value.
        return "UPDATE OR ABORT `insurance_claims` SET `name` = ?,`description` = ?,`reference_number` = ?,`state` = ?,`date` = ?,`creation_time` = ?,`documents_count` = ?,`comments_count` = ?,`type` = ?,`policy_number` = ?,`insurance_id` = ?,`_id` = ?,`is_dirty` = ?,`property_id` = ?,`lot_id` = ?,`property_region` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuranceClaim value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getReferenceNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReferenceNumber());
        }
        if (value.getState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getState());
        }
        stmt.bindLong(5, CalendarTypeConverter.toMillis(value.getDate()));
        stmt.bindLong(6, CalendarTypeConverter.toMillis(value.getCreationTime()));
        stmt.bindLong(7, value.getDocumentsCount());
        stmt.bindLong(8, value.getCommentsCount());
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getPolicyNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPolicyNumber());
        }
        stmt.bindLong(11, value.getInsuranceId());
        stmt.bindLong(12, value.getLocalId());
        stmt.bindLong(13, BooleanTypeConverter.toInt(value.isDirty()));
        final PropertyId _tmpPropertyId;
        _tmpPropertyId = value.getPropertyId();
        if (_tmpPropertyId != null) {
          stmt.bindLong(14, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(15, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // This fills the WHERE clause. If a claim's localId matches no row, nothing is updated and
        // no error is raised.
        stmt.bindLong(17, value.getLocalId());
      }
    };
    // Adds one to comments_count on every claim with the matching reference_number. The addition
    // happens inside SQL, so two calls cannot overwrite each other's count.
    this.__preparedStmtOfIncrementCommentsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update insurance_claims set comments_count = comments_count + 1 where reference_number = ?";
        return _query;
      }
    };
    // Does the same for documents_count, again on every claim whose reference_number matches.
    this.__preparedStmtOfIncrementDocumentsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update insurance_claims set documents_count = documents_count + 1 where reference_number = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id from insertAndReturnId. On a conflict the exception skips
   * setTransactionSuccessful, and endTransaction then rolls the insert back.
   */
  @Override
  public long insert(final InsuranceClaim insuranceClaim) {
    // Throws when called on the main thread, so callers must run this on a background thread.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfInsuranceClaim.insertAndReturnId(insuranceClaim);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, replacing rows on conflict, and returns the row ids
   * in list order. An empty list gives an empty array.
   */
  @Override
  public long[] insertAll(final List<InsuranceClaim> insuranceClaims) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      long[] _result = __replacementAdapterOfInsuranceClaim.insertAndReturnIdsArray(insuranceClaims);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that has the same `_id`. handle's count of affected rows is discarded,
   * so a missing row goes unnoticed.
   */
  @Override
  public void update(final InsuranceClaim insuranceClaim) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __deletionOrUpdateAdapterOfInsuranceClaim.handle(insuranceClaim);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Because the updates share one transaction, either every claim in the list is written or, if
   * any update throws, none of them are.
   */
  @Override
  public void updateAll(final List<InsuranceClaim> insuranceClaims) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __deletionOrUpdateAdapterOfInsuranceClaim.handleMultiple(insuranceClaims);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's sync inside one transaction so all of its changes commit together or
   * roll back together. The db argument is passed through unchanged.
   */
  @Override
  public void syncEntities(final CommunityDatabase db, final List<InsuranceClaim> entities) {
    __db.beginTransaction();
    try {
      super.syncEntities(db, entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void incrementCommentsCount(final String insuranceClaimReference) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementCommentsCount.acquire();
    int _argIndex = 1;
    if (insuranceClaimReference == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, insuranceClaimReference);
    }
    // The parameter is bound before the transaction begins. release sits in finally, after
    // endTransaction, so the shared statement is returned even when the update throws.
    __db.beginTransaction();
    try {
      // The number of rows changed is not checked, so a reference that matches no claim passes
      // silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementCommentsCount.release(_stmt);
    }
  }

  /**
   * Follows the same acquire, bind, transaction and release steps as incrementCommentsCount, but
   * changes documents_count.
   */
  @Override
  public void incrementDocumentsCount(final String insuranceClaimReference) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementDocumentsCount.acquire();
    int _argIndex = 1;
    if (insuranceClaimReference == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, insuranceClaimReference);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementDocumentsCount.release(_stmt);
    }
  }

  /**
   * Returns the claims that match all five filters, newest creation_time first, and an empty list
   * when none match. Any null argument binds NULL, and since `= NULL` never matches, a null filter
   * always gives an empty list.
   */
  @Override
  public List<InsuranceClaim> getClaimsByType(final long propertyId, final long lotId,
      final String region, final String policyNumber, final String selectedType) {
    final String _sql = "select * from insurance_claims where property_id = ? and lot_id = ? and property_region = ? and policy_number = ? and type = ? order by creation_time desc";
    // Takes a pooled query with five parameter slots. The finally block releases it after the
    // cursor is closed, including when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, propertyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lotId);
    _argIndex = 3;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 4;
    if (policyNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, policyNumber);
    }
    _argIndex = 5;
    if (selectedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedType);
    }
    __db.assertNotMainThread();
    // The cursor is read in place without being copied, and the finally block closes it whether
    // the read succeeds or fails.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. getColumnIndexOrThrow fails right away
      // if a column has been renamed or dropped.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfDocumentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "documents_count");
      final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPolicyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_number");
      final int _cursorIndexOfInsuranceId = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
      final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
      final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
      // The list is sized to the row count up front, so it does not have to grow while rows are
      // read.
      final List<InsuranceClaim> _result = new ArrayList<InsuranceClaim>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InsuranceClaim _item;
        final String _tmpReferenceNumber;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final Calendar _tmpDate;
        _tmpDate = CalendarTypeConverter.fromMillis(_cursor.getLong(_cursorIndexOfDate));
        final Calendar _tmpCreationTime;
        _tmpCreationTime = CalendarTypeConverter.fromMillis(_cursor.getLong(_cursorIndexOfCreationTime));
        final int _tmpDocumentsCount;
        _tmpDocumentsCount = _cursor.getInt(_cursorIndexOfDocumentsCount);
        final int _tmpCommentsCount;
        _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpPolicyNumber;
        _tmpPolicyNumber = _cursor.getString(_cursorIndexOfPolicyNumber);
        final int _tmpInsuranceId;
        _tmpInsuranceId = _cursor.getInt(_cursorIndexOfInsuranceId);
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final boolean _tmpIsDirty;
        _tmpIsDirty = BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty));
        final PropertyId _tmpPropertyId;
        // PropertyId becomes null only when all three columns are NULL. If any one holds a value,
        // a PropertyId is built from all three; for example, property_id 5 with lot_id NULL still
        // produces a PropertyId.
        if (_cursor.isNull(_cursorIndexOfPropertyId) && _cursor.isNull(_cursorIndexOfLotId) && _cursor.isNull(_cursorIndexOfRegion)) {
          _tmpPropertyId = null;
        } else {
          _tmpPropertyId = new PropertyId();
          final long _tmpPropertyRefId;
          _tmpPropertyRefId = _cursor.getLong(_cursorIndexOfPropertyId);
          _tmpPropertyId.setPropertyRefId(_tmpPropertyRefId);
          final long _tmpLotRefId;
          _tmpLotRefId = _cursor.getLong(_cursorIndexOfLotId);
          _tmpPropertyId.setLotRefId(_tmpLotRefId);
          final String _tmpRegion;
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
          _tmpPropertyId.setRegion(_tmpRegion);
        }
        // Each column value is copied into a new InsuranceClaim through its setter, one setter per
        // column.
        _item = new InsuranceClaim();
        _item.setName(_tmpName);
        _item.setDescription(_tmpDescription);
        _item.setReferenceNumber(_tmpReferenceNumber);
        _item.setState(_tmpState);
        _item.setDate(_tmpDate);
        _item.setCreationTime(_tmpCreationTime);
        _item.setDocumentsCount(_tmpDocumentsCount);
        _item.setCommentsCount(_tmpCommentsCount);
        _item.setType(_tmpType);
        _item.setPolicyNumber(_tmpPolicyNumber);
        _item.setInsuranceId(_tmpInsuranceId);
        _item.setLocalId(_tmpLocalId);
        _item.setIsDirty(_tmpIsDirty);
        _item.setPropertyId(_tmpPropertyId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the claim that matches property, lot, region and reference number. The arguments are
   * bound once here, so they stay fixed for the whole life of the returned Flowable.
   */
  @Override
  public Flowable<InsuranceClaim> observeClaims(final long propertyId, final long lotId,
      final String region, final String referenceNumber) {
    final String _sql = "select * from insurance_claims where property_id = ? and lot_id = ? and property_region = ? and reference_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, propertyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lotId);
    _argIndex = 3;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 4;
    if (referenceNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceNumber);
    }
    // The array names `insurance_claims` as the table to watch, so any write to it through this
    // database runs the callable again. The false flag means the query does not run inside a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"insurance_claims"}, new Callable<InsuranceClaim>() {
      @Override
      public InsuranceClaim call() throws Exception {
        // Every emission runs the same bound statement again and opens a fresh cursor, which is
        // closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
          final int _cursorIndexOfDocumentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "documents_count");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPolicyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_number");
          final int _cursorIndexOfInsuranceId = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_id");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
          final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
          final InsuranceClaim _result;
          // Only the first matching row is used and any others are ignored. When no row matches,
          // the callable returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpReferenceNumber;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            final Calendar _tmpDate;
            _tmpDate = CalendarTypeConverter.fromMillis(_cursor.getLong(_cursorIndexOfDate));
            final Calendar _tmpCreationTime;
            _tmpCreationTime = CalendarTypeConverter.fromMillis(_cursor.getLong(_cursorIndexOfCreationTime));
            final int _tmpDocumentsCount;
            _tmpDocumentsCount = _cursor.getInt(_cursorIndexOfDocumentsCount);
            final int _tmpCommentsCount;
            _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpPolicyNumber;
            _tmpPolicyNumber = _cursor.getString(_cursorIndexOfPolicyNumber);
            final int _tmpInsuranceId;
            _tmpInsuranceId = _cursor.getInt(_cursorIndexOfInsuranceId);
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final boolean _tmpIsDirty;
            _tmpIsDirty = BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty));
            final PropertyId _tmpPropertyId;
            if (_cursor.isNull(_cursorIndexOfPropertyId) && _cursor.isNull(_cursorIndexOfLotId) && _cursor.isNull(_cursorIndexOfRegion)) {
              _tmpPropertyId = null;
            } else {
              _tmpPropertyId = new PropertyId();
              final long _tmpPropertyRefId;
              _tmpPropertyRefId = _cursor.getLong(_cursorIndexOfPropertyId);
              _tmpPropertyId.setPropertyRefId(_tmpPropertyRefId);
              final long _tmpLotRefId;
              _tmpLotRefId = _cursor.getLong(_cursorIndexOfLotId);
              _tmpPropertyId.setLotRefId(_tmpLotRefId);
              final String _tmpRegion;
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              _tmpPropertyId.setRegion(_tmpRegion);
            }
            _result = new InsuranceClaim();
            _result.setName(_tmpName);
            _result.setDescription(_tmpDescription);
            _result.setReferenceNumber(_tmpReferenceNumber);
            _result.setState(_tmpState);
            _result.setDate(_tmpDate);
            _result.setCreationTime(_tmpCreationTime);
            _result.setDocumentsCount(_tmpDocumentsCount);
            _result.setCommentsCount(_tmpCommentsCount);
            _result.setType(_tmpType);
            _result.setPolicyNumber(_tmpPolicyNumber);
            _result.setInsuranceId(_tmpInsuranceId);
            _result.setLocalId(_tmpLocalId);
            _result.setIsDirty(_tmpIsDirty);
            _result.setPropertyId(_tmpPropertyId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is only released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
