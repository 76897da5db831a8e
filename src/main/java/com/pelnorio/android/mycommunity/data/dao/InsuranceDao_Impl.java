/*
 * Maps Insurance objects to and from the `insurances` table and exposes them as blocking writes
 * and RxJava Flowable reads. The constructor builds three statement adapters (an abort-on-conflict
 * insert, an ignore-on-conflict insert, and an update keyed on `_id`) plus a shared delete
 * statement. Each write method wraps its adapter call in a database transaction that commits only
 * if the call returns without throwing. Reads bind their arguments once into a RoomSQLiteQuery and
 * run it again each time the observed tables change. findWithItems also fills each insurance's
 * items: it collects `_id` keys from its cursor and hands them to loadInsuredItems, which queries
 * `insured_items` by `insurance_id`.
 */
package com.pelnorio.android.mycommunity.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.Insurance;
import com.pelnorio.android.mycommunity.data.entity.InsuranceWithItems;
import com.pelnorio.android.mycommunity.data.entity.InsuredItem;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsuranceDao_Impl extends InsuranceDao {
  /**
   * Every adapter, statement and query here runs against this database, and its transactions group
   * each write.
   */
  private final RoomDatabase database;

  /**
   * Used by insert; the OR ABORT clause makes a key clash fail the statement with an exception
   * instead of replacing the existing row.
   */
  private final EntityInsertionAdapter<Insurance> insertAdapter;

  /**
   * Used by insertAll; rows that clash with an existing key are skipped, and the returned id array
   * holds -1 at their positions.
   */
  private final EntityInsertionAdapter<Insurance> insertIgnoreAdapter;

  /**
   * Used by update and updateAll; it matches rows on the local `_id`, not on the `id` column.
   */
  private final EntityDeletionOrUpdateAdapter<Insurance> updateAdapter;

  /**
   * One compiled DELETE with no WHERE clause, reused across deleteAll calls through acquire and
   * release.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public InsuranceDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Insurance>(database) {
      @Override
      public String createQuery() {
        // Thirteen placeholders in column order; nullif turns a local id of 0 into NULL, so an
        // object that was never saved does not write an explicit 0 into `_id`.
        return "INSERT OR ABORT INTO `insurances` (`id`,`broker`,`from_date`,`expiration_date`,`insurance_company`,`payment`,`is_king_price`,`policy_number`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Insurance value) {
        // Bind indexes must follow the column list of createQuery exactly; a shifted index writes
        // a value into the wrong column without any error.
        stmt.bindLong(1, value.getId());
        if (value.getBroker() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBroker());
        }
        stmt.bindLong(3, value.getFromDate());
        stmt.bindLong(4, value.getExpirationDate());
        if (value.getInsuranceCompany() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInsuranceCompany());
        }
        if (value.getPayment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPayment());
        }
        // Booleans are written through BooleanTypeConverter.toInt and read back through its
        // toBoolean, so the two conversions have to stay paired.
        stmt.bindLong(7, com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter.toInt(value.isKingPrice()));
        if (value.getPolicyNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPolicyNumber());
        }
        stmt.bindLong(9, value.getLocalId());
        stmt.bindLong(10, com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter.toInt(value.isDirty()));
        // An absent PropertyId writes NULL into all three of its columns, while a present one with
        // a null region still writes its two ids.
        final PropertyId _tmpPropertyId = value.getPropertyId();
        if(_tmpPropertyId != null) {
          stmt.bindLong(11, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(12, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<Insurance>(database) {
      @Override
      public String createQuery() {
        // Same columns and binding as the insert adapter above; only the conflict clause differs,
        // so a change to one bind method has to be repeated in the other two.
        return "INSERT OR IGNORE INTO `insurances` (`id`,`broker`,`from_date`,`expiration_date`,`insurance_company`,`payment`,`is_king_price`,`policy_number`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Insurance value) {
        stmt.bindLong(1, value.getId());
        if (value.getBroker() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBroker());
        }
        stmt.bindLong(3, value.getFromDate());
        stmt.bindLong(4, value.getExpirationDate());
        if (value.getInsuranceCompany() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInsuranceCompany());
        }
        if (value.getPayment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPayment());
        }
        stmt.bindLong(7, com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter.toInt(value.isKingPrice()));
        if (value.getPolicyNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPolicyNumber());
        }
        stmt.bindLong(9, value.getLocalId());
        stmt.bindLong(10, com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter.toInt(value.isDirty()));
        final PropertyId _tmpPropertyId = value.getPropertyId();
        if(_tmpPropertyId != null) {
          stmt.bindLong(11, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(12, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Insurance>(database) {
      @Override
      public String createQuery() {
        // `_id` is both set and used in WHERE with the same local id, so an update never moves a
        // row to another `_id`; an object whose local id matches no row changes nothing and raises
        // no error.
        return "UPDATE OR ABORT `insurances` SET `id` = ?,`broker` = ?,`from_date` = ?,`expiration_date` = ?,`insurance_company` = ?,`payment` = ?,`is_king_price` = ?,`policy_number` = ?,`_id` = ?,`is_dirty` = ?,`property_id` = ?,`lot_id` = ?,`property_region` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Insurance value) {
        stmt.bindLong(1, value.getId());
        if (value.getBroker() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBroker());
        }
        stmt.bindLong(3, value.getFromDate());
        stmt.bindLong(4, value.getExpirationDate());
        if (value.getInsuranceCompany() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInsuranceCompany());
        }
        if (value.getPayment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPayment());
        }
        stmt.bindLong(7, com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter.toInt(value.isKingPrice()));
        if (value.getPolicyNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPolicyNumber());
        }
        stmt.bindLong(9, value.getLocalId());
        stmt.bindLong(10, com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter.toInt(value.isDirty()));
        final PropertyId _tmpPropertyId = value.getPropertyId();
        if(_tmpPropertyId != null) {
          stmt.bindLong(11, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(12, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // The fourteenth placeholder feeds the WHERE clause.
        stmt.bindLong(14, value.getLocalId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from insurances";
        return _query;
      }
    };
  }

  /**
   * Returns the new row id; on a key conflict, insertAdapter throws, setTransactionSuccessful is
   * skipped, and endTransaction rolls back.
   */
  @Override
  public long insert(final Insurance insurance) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long _result = this.insertAdapter.insertAndReturnId(insurance);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * All rows go in one transaction, and conflicting rows are ignored rather than failing the
   * batch; for three rows where the second clashes, the result is shaped like {newId1, -1,
   * newId3}.
   */
  @Override
  public long[] insertAll(final List<Insurance> insurances) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long[] _result = this.insertIgnoreAdapter.insertAndReturnIdsArray(insurances);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final Insurance insurance) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle runs the UPDATE for one object; its affected-row count is discarded here.
      this.updateAdapter.handle(insurance);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Insurance> insurances) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handleMultiple updates each object in turn inside the one transaction, so an abort on any
      // of them also rolls back the ones updated before it.
      this.updateAdapter.handleMultiple(insurances);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs the inherited syncEntities body inside one transaction, so all of its reads and writes
   * commit together or not at all; if it throws, endTransaction rolls back. The db argument is
   * passed through unchanged.
   */
  @Override
  public void syncEntities(final CommunityDatabase db, final List<Insurance> insurances) {
    this.database.beginTransaction();
    try {
      super.syncEntities(db, insurances);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after it ends, so
    // the compiled DELETE goes back for reuse whether or not executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Emits the full list of insurances for one property, lot and region, and emits it again
   * whenever `insurances` changes.
   */
  @Override
  public Flowable<List<Insurance>> findInsurances(long propertyRefId, long lotRefId,
      String propertyRegion) {
    final String _sql = "select * from insurances where property_id = ? and lot_id = ? and property_region = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, propertyRefId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lotRefId);
    _argIndex = 3;
    // A null region binds NULL, and `property_region = NULL` is never true in SQL, so a null
    // region yields an empty list.
    if (propertyRegion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyRegion);
    }
    // With false, the callable runs without its own transaction; only the listed table drives new
    // emissions, so changes to other tables do not trigger a new list.
    return RxRoom.createFlowable(database, false, new String[] {"insurances"}, new Callable<List<Insurance>>() {
      @Override
      public List<Insurance> call() throws Exception {
        // The same bound statement runs again on every emission; it is released only in finalize
        // below.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBroker = CursorUtil.getColumnIndexOrThrow(_cursor, "broker");
          final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "from_date");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
          final int _cursorIndexOfInsuranceCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_company");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
          final int _cursorIndexOfIsKingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_king_price");
          final int _cursorIndexOfPolicyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_number");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
          final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
          final int _cursorIndexOfPropertyRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
          // The capacity is the row count, so the list does not grow while rows are added.
          final List<Insurance> _result = new ArrayList<Insurance>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Insurance _item;
            final PropertyId _tmpPropertyId;
            // PropertyId stays null only when all three columns are NULL; a row with property_id 5
            // but NULL lot_id and region still gets a PropertyId object.
            if (! (_cursor.isNull(_cursorIndexOfPropertyId) && _cursor.isNull(_cursorIndexOfLotId) && _cursor.isNull(_cursorIndexOfPropertyRegion))) {
              _tmpPropertyId = new PropertyId();
              _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyId));
              _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotId));
              _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfPropertyRegion));
            }  else  {
              _tmpPropertyId = null;
            }
            _item = new Insurance();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpBroker;
            _tmpBroker = _cursor.getString(_cursorIndexOfBroker);
            _item.setBroker(_tmpBroker);
            final long _tmpFromDate;
            _tmpFromDate = _cursor.getLong(_cursorIndexOfFromDate);
            _item.setFromDate(_tmpFromDate);
            final long _tmpExpirationDate;
            _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
            _item.setExpirationDate(_tmpExpirationDate);
            final String _tmpInsuranceCompany;
            _tmpInsuranceCompany = _cursor.getString(_cursorIndexOfInsuranceCompany);
            _item.setInsuranceCompany(_tmpInsuranceCompany);
            final String _tmpPayment;
            _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
            _item.setPayment(_tmpPayment);
            final boolean _tmpIsKingPrice;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsKingPrice);
            _tmpIsKingPrice = com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter.toBoolean(_tmp);
            _item.setIsKingPrice(_tmpIsKingPrice);
            final String _tmpPolicyNumber;
            _tmpPolicyNumber = _cursor.getString(_cursorIndexOfPolicyNumber);
            _item.setPolicyNumber(_tmpPolicyNumber);
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item.setLocalId(_tmpLocalId);
            final boolean _tmpIsDirty;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirty);
            _tmpIsDirty = com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter.toBoolean(_tmp_1);
            _item.setIsDirty(_tmpIsDirty);
            // Set after every scalar field, from the value built at the top of the loop.
            _item.setPropertyId(_tmpPropertyId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to RoomSQLiteQuery's pool once the callable itself is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * Emits the insurance whose local `_id` equals id, with its insured items attached, or null when
   * no row matches; it runs again on changes to either table.
   */
  @Override
  public Flowable<InsuranceWithItems> findWithItems(long id) {
    final String _sql = "select * from insurances where _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // With true, the read is transactional; both tables are watched because the result combines
    // rows from each.
    return RxRoom.createFlowable(database, true, new String[] {"insured_items","insurances"}, new Callable<InsuranceWithItems>() {
      @Override
      public InsuranceWithItems call() throws Exception {
        // Reading the insurance and its items in one transaction keeps the two queries from seeing
        // different database states.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBroker = CursorUtil.getColumnIndexOrThrow(_cursor, "broker");
            final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "from_date");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_date");
            final int _cursorIndexOfInsuranceCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_company");
            final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
            final int _cursorIndexOfIsKingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_king_price");
            final int _cursorIndexOfPolicyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_number");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
            final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
            final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
            final int _cursorIndexOfPropertyRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
            // Keyed by each row's local `_id`, with one list per distinct key; a key seen twice
            // reuses its existing list.
            final LongSparseArray<ArrayList<InsuredItem>> _collectionInsuredItems = new LongSparseArray<ArrayList<InsuredItem>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfLocalId);
              ArrayList<InsuredItem> _tmpInsuredItemsCollection = _collectionInsuredItems.get(_tmpKey);
              if (_tmpInsuredItemsCollection == null) {
                _tmpInsuredItemsCollection = new ArrayList<InsuredItem>();
                _collectionInsuredItems.put(_tmpKey, _tmpInsuredItemsCollection);
              }
            }
            // Rewinds the cursor after the key pass so it can be read again below.
            _cursor.moveToPosition(-1);
            // Fills the lists in place, so the lists stored in this map are the ones attached to
            // the result.
            loadInsuredItems(_collectionInsuredItems);
            final InsuranceWithItems _result;
            // Only the first row becomes a result; any further rows were read for their keys only.
            if(_cursor.moveToFirst()) {
              final PropertyId _tmpPropertyId;
              if (! (_cursor.isNull(_cursorIndexOfPropertyId) && _cursor.isNull(_cursorIndexOfLotId) && _cursor.isNull(_cursorIndexOfPropertyRegion))) {
                _tmpPropertyId = new PropertyId();
                _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyId));
                _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotId));
                _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfPropertyRegion));
              }  else  {
                _tmpPropertyId = null;
              }
              final ArrayList<InsuredItem> _tmpInsuredItemsCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfLocalId);
              _tmpInsuredItemsCollection_1 = _collectionInsuredItems.get(_tmpKey_1);
              final ArrayList<InsuredItem> _tmpItems;
              // Falls back to an empty list when the key has no entry, so setItems never receives
              // null.
              if (_tmpInsuredItemsCollection_1 != null) {
                _tmpItems = _tmpInsuredItemsCollection_1;
              } else {
                _tmpItems = new ArrayList<InsuredItem>();
              }
              _result = new InsuranceWithItems();
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _result.setId(_tmpId);
              final String _tmpBroker;
              _tmpBroker = _cursor.getString(_cursorIndexOfBroker);
              _result.setBroker(_tmpBroker);
              final long _tmpFromDate;
              _tmpFromDate = _cursor.getLong(_cursorIndexOfFromDate);
              _result.setFromDate(_tmpFromDate);
              final long _tmpExpirationDate;
              _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
              _result.setExpirationDate(_tmpExpirationDate);
              final String _tmpInsuranceCompany;
              _tmpInsuranceCompany = _cursor.getString(_cursorIndexOfInsuranceCompany);
              _result.setInsuranceCompany(_tmpInsuranceCompany);
              final String _tmpPayment;
              _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
              _result.setPayment(_tmpPayment);
              final boolean _tmpIsKingPrice;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsKingPrice);
              _tmpIsKingPrice = com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter.toBoolean(_tmp);
              _result.setIsKingPrice(_tmpIsKingPrice);
              final String _tmpPolicyNumber;
              _tmpPolicyNumber = _cursor.getString(_cursorIndexOfPolicyNumber);
              _result.setPolicyNumber(_tmpPolicyNumber);
              final long _tmpLocalId;
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
              _result.setLocalId(_tmpLocalId);
              final boolean _tmpIsDirty;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirty);
              _tmpIsDirty = com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter.toBoolean(_tmp_1);
              _result.setIsDirty(_tmpIsDirty);
              _result.setPropertyId(_tmpPropertyId);
              _result.setItems(_tmpItems);
            } else {
              _result = null;
            }
            // Marked successful even when the result is null, since finding no row is not a
            // failure.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Appends each InsuredItem whose insurance_id equals a map key to that key's list, and keys with
   * no matching item keep an empty list. The map's lists are changed in place, not replaced, so
   * the caller sees the results through its own references.
   */
  private void loadInsuredItems(LongSparseArray<ArrayList<InsuredItem>> _map) {
    // An empty map would produce `IN ()`, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // Load in batches so a single query stays within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Maps over the limit are split into chunks of at most MAX_BIND_PARAMETER_CNT keys, and each
      // chunk is loaded by a recursive call that takes the query path; with N as the limit and
      // 2N+1 keys, the loop makes calls with N, N and then 1 key.
      LongSparseArray<ArrayList<InsuredItem>> _tmpInnerMap = new LongSparseArray<ArrayList<InsuredItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so items added through the chunk land in
        // the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadInsuredItems(_tmpInnerMap);
          // A fresh chunk after each flush keeps keys that were already loaded from being queried
          // again.
          _tmpInnerMap = new LongSparseArray<ArrayList<InsuredItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the remainder that is shorter than a full chunk; zero means the key count was an
      // exact multiple of the limit.
      if (_tmpIndex > 0) {
        loadInsuredItems(_tmpInnerMap);
      }
      // The recursive calls have done all the loading, so nothing is left for this call.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `insurance_type`,`excess_amount`,`covered_amount`,`insurance_id`,`_id`,`is_dirty` FROM `insured_items` WHERE `insurance_id` IN (");
    final int _inputSize = _map.size();
    // One `?` per key, so the argument count equals the map size; for 3 keys the clause reads IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount =  0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's index order, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing; without insurance_id
      // no row can be matched to a list, so nothing is loaded, and the finally block still closes
      // the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "insurance_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfInsuranceType = CursorUtil.getColumnIndex(_cursor, "insurance_type");
      final int _cursorIndexOfExcessAmount = CursorUtil.getColumnIndex(_cursor, "excess_amount");
      final int _cursorIndexOfCoveredAmount = CursorUtil.getColumnIndex(_cursor, "covered_amount");
      final int _cursorIndexOfInsuranceId = CursorUtil.getColumnIndex(_cursor, "insurance_id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndex(_cursor, "is_dirty");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows are grouped by their insurance_id, and a row whose key is not in this map is
        // skipped.
        final ArrayList<InsuredItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final InsuredItem _item_1;
          _item_1 = new InsuredItem();
          // Each field is set only when its column exists in the cursor; otherwise the InsuredItem
          // keeps its default for that field.
          if (_cursorIndexOfInsuranceType != -1) {
            final String _tmpInsuranceType;
            _tmpInsuranceType = _cursor.getString(_cursorIndexOfInsuranceType);
            _item_1.setInsuranceType(_tmpInsuranceType);
          }
          if (_cursorIndexOfExcessAmount != -1) {
            final String _tmpExcessAmount;
            _tmpExcessAmount = _cursor.getString(_cursorIndexOfExcessAmount);
            _item_1.setExcessAmount(_tmpExcessAmount);
          }
          if (_cursorIndexOfCoveredAmount != -1) {
            final String _tmpCoveredAmount;
            _tmpCoveredAmount = _cursor.getString(_cursorIndexOfCoveredAmount);
            _item_1.setCoveredAmount(_tmpCoveredAmount);
          }
          if (_cursorIndexOfInsuranceId != -1) {
            final long _tmpInsuranceId;
            _tmpInsuranceId = _cursor.getLong(_cursorIndexOfInsuranceId);
            _item_1.setInsuranceId(_tmpInsuranceId);
          }
          if (_cursorIndexOfLocalId != -1) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            _item_1.setLocalId(_tmpLocalId);
          }
          if (_cursorIndexOfIsDirty != -1) {
            final boolean _tmpIsDirty;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDirty);
            _tmpIsDirty = com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter.toBoolean(_tmp);
            _item_1.setIsDirty(_tmpIsDirty);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
