/*
 * Carries out the request-type DAO against Room: writes go through prepared adapters, each inside
 * its own transaction. getAll exposes a Flowable that reloads whenever request_types or
 * request_sub_types changes. A load makes two passes over one cursor. The first collects every
 * type _id as a key with an empty list, then __fetchRelationshipRequestSubTypes fills those lists
 * by type_id. The second turns each row into a RequestTypeWithSubTypes holding its list. Bulk
 * insert ignores key collisions while single insert replaces, and syncEntities delegates to
 * BaseDao inside a transaction.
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
import com.pelnorio.android.mycommunity.data.entity.RequestSubType;
import com.pelnorio.android.mycommunity.data.entity.RequestType;
import com.pelnorio.android.mycommunity.data.entity.RequestTypeWithSubTypes;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestTypeDao_Impl extends RequestTypeDao {
  private final RoomDatabase __db;
  // Conflict-ignoring insert adapter, used only by insertAll.
  private final EntityInsertionAdapter<RequestType> __insertionAdapterOfRequestType;
  // Conflict-replacing insert adapter, used only by insert.
  private final EntityInsertionAdapter<RequestType> __insertionAdapterOfRequestType_1;
  // Rewrites a row found by its local id; used by update and updateAll.
  private final EntityDeletionOrUpdateAdapter<RequestType> __updateAdapterOfRequestType;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RequestTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequestType = new EntityInsertionAdapter<RequestType>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL when the local id is 0, letting SQLite pick a new _id. For
        // example, local id 0 gets a fresh row, while local id 7 collides with an existing row 7
        // and is skipped.
        return "INSERT OR IGNORE INTO `request_types` (`name`,`has_location`,`_id`,`is_dirty`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestType value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, BooleanTypeConverter.toInt(value.isHasLocation()));
        stmt.bindLong(3, value.getLocalId());
        stmt.bindLong(4, BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
    this.__insertionAdapterOfRequestType_1 = new EntityInsertionAdapter<RequestType>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the IGNORE adapter; only the conflict clause differs, so
        // both bind methods must follow the column list in the same order.
        return "INSERT OR REPLACE INTO `request_types` (`name`,`has_location`,`_id`,`is_dirty`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestType value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, BooleanTypeConverter.toInt(value.isHasLocation()));
        stmt.bindLong(3, value.getLocalId());
        stmt.bindLong(4, BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
    this.__updateAdapterOfRequestType = new EntityDeletionOrUpdateAdapter<RequestType>(__db) {
      @Override
      public String createQuery() {
        // The local id is bound twice, in SET and in WHERE, so the row keeps its _id. OR ABORT
        // makes a constraint violation throw, and the caller's transaction then rolls back. A
        // local id that matches no row changes nothing.
        return "UPDATE OR ABORT `request_types` SET `name` = ?,`has_location` = ?,`_id` = ?,`is_dirty` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestType value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, BooleanTypeConverter.toInt(value.isHasLocation()));
        stmt.bindLong(3, value.getLocalId());
        stmt.bindLong(4, BooleanTypeConverter.toInt(value.isDirty()));
        stmt.bindLong(5, value.getLocalId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM request_types";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(final List<RequestType> types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input entity in list order. Any row skipped because of a collision
      // shows up as -1.
      long[] _result = __insertionAdapterOfRequestType.insertAndReturnIdsArray(types);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final RequestType type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike insertAll this goes through the REPLACE adapter, so an existing row with the same
      // key is overwritten and the returned id is that of the written row.
      long _result = __insertionAdapterOfRequestType_1.insertAndReturnId(type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RequestType type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Changes commit only if handle returns normally. A thrown ABORT skips
      // setTransactionSuccessful, so endTransaction rolls back.
      __updateAdapterOfRequestType.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<RequestType> types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update adapter, so each listed row is rewritten by _id rather than
      // removed.
      __updateAdapterOfRequestType.handleMultiple(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void syncEntities(final CommunityDatabase communityDatabase, final List<RequestType> entities) {
    // BaseDao.syncEntities runs wholly inside this transaction, so all of its writes commit
    // together or not at all.
    __db.beginTransaction();
    try {
      super.syncEntities(communityDatabase,entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the pooled statement is returned
    // even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RequestTypeWithSubTypes>> getAll() {
    final String _sql = "select * from request_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flowable re-runs the callable whenever either listed table changes, so edits to
    // sub-types also refresh the emitted list. The true argument asks Room to run the callable in
    // a transaction.
    return RxRoom.createFlowable(__db, true, new String[]{"request_sub_types","request_types"}, new Callable<List<RequestTypeWithSubTypes>>() {
      @Override
      public List<RequestTypeWithSubTypes> call() throws Exception {
        // The types query and the sub-type lookups share this transaction, so both read the same
        // database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfHasLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "has_location");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
            // Maps each type _id to the list its sub-types will be appended to; a repeated _id
            // reuses the existing list rather than creating a second one.
            final LongSparseArray<ArrayList<RequestSubType>> _collectionSubTypes = new LongSparseArray<ArrayList<RequestSubType>>();
            while(_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<RequestSubType> _tmpSubTypesCollection = _collectionSubTypes.get(_tmpKey);
              if (_tmpSubTypesCollection == null) {
                _tmpSubTypesCollection = new ArrayList<RequestSubType>();
                _collectionSubTypes.put(_tmpKey, _tmpSubTypesCollection);
              }
            }
            // Rewinds to before the first row, since the first pass left the cursor at the end and
            // the second pass must visit every row again.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, because that pass hands out the lists this call
            // fills.
            __fetchRelationshipRequestSubTypes(_collectionSubTypes);
            final List<RequestTypeWithSubTypes> _result = new ArrayList<RequestTypeWithSubTypes>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RequestTypeWithSubTypes _item;
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final boolean _tmpHasLocation;
              _tmpHasLocation = BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfHasLocation));
              final long _tmpLocalId;
              _tmpLocalId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsDirty;
              _tmpIsDirty = BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty));
              _item = new RequestTypeWithSubTypes();
              _item.setName(_tmpName);
              _item.setHasLocation(_tmpHasLocation);
              _item.setLocalId(_tmpLocalId);
              _item.setIsDirty(_tmpIsDirty);
              ArrayList<RequestSubType> _tmpSubTypesCollection_1;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Takes the list filled for this row's _id. The empty-list fallback keeps subTypes
              // non-null if the key is absent.
              _tmpSubTypesCollection_1 = _collectionSubTypes.get(_tmpKey_1);
              if (_tmpSubTypesCollection_1 == null) {
                _tmpSubTypesCollection_1 = new ArrayList<RequestSubType>();
              }
              _item.setSubTypes(_tmpSubTypesCollection_1);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The same query object is reused for every emission, so it is released only when the
      // callable is garbage-collected rather than after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fills the lists already in the map with sub-type rows whose type_id equals a key. The map's
  // values are changed in place and nothing is returned; an empty map returns at once without a
  // query.
  private void __fetchRelationshipRequestSubTypes(final LongSparseArray<ArrayList<RequestSubType>> _collectionSubTypes) {
    if (_collectionSubTypes.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound variables, so large key sets are fetched in chunks of 999.
    if(_collectionSubTypes.size() > 999) {
      // Example: 2,500 keys go out in batches of 999, 999 and 502. Each batch map holds the same
      // list objects as the full map, so rows added by the recursive call land in the caller's
      // lists.
      LongSparseArray<ArrayList<RequestSubType>> _tmpInnerCollectionSubTypes = new LongSparseArray<ArrayList<RequestSubType>>(999);
      int _tmpIndex = 0;
      int _tmpCollectionIndex = 0;
      final int _limit = _collectionSubTypes.size();
      while(_tmpIndex  < _limit) {
        _tmpInnerCollectionSubTypes.put(_collectionSubTypes.keyAt(_tmpIndex), _collectionSubTypes.valueAt(_tmpIndex));
        if(++_tmpCollectionIndex  == 999) {
          __fetchRelationshipRequestSubTypes(_tmpInnerCollectionSubTypes);
          _tmpInnerCollectionSubTypes = new LongSparseArray<ArrayList<RequestSubType>>(999);
          _tmpCollectionIndex = 0;
        }
        _tmpIndex++;
      }
      // Fetches the last partial batch. When the key count is an exact multiple of 999 the counter
      // is 0 here, so no empty query runs.
      if(_tmpCollectionIndex  > 0) {
        __fetchRelationshipRequestSubTypes(_tmpInnerCollectionSubTypes);
      }
      return;
    }
    // Builds an IN list with one placeholder per key; for example, three keys give IN (?,?,?). The
    // keys are then bound from index 1 in the map's key order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `remote_id`,`name`,`type_id`,`_id`,`is_dirty` FROM `request_sub_types` WHERE `type_id` IN (");
    final int _inputSize = _collectionSubTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _collectionSubTypes.size(); i ++) {
      long _item = _collectionSubTypes.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "type_id");
      // Without a type_id column, rows cannot be matched to a type, so the lists are left as they
      // are.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndex(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndex(_cursor, "type_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndex(_cursor, "is_dirty");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose type_id is not a requested key are skipped; a type with several sub-types
        // gets one list element per row.
        final ArrayList<RequestSubType> _tmpRelation = _collectionSubTypes.get(_tmpKey);
        if (_tmpRelation != null) {
          final RequestSubType _item_1;
          _item_1 = new RequestSubType();
          final long _tmpRemoteId;
          // Each field is set only when its column is in the result; a missing column leaves that
          // field of the new RequestSubType at its default.
          if (_cursorIndexOfRemoteId != -1) {
            _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            _item_1.setRemoteId(_tmpRemoteId);
          }
          final String _tmpName;
          if (_cursorIndexOfName != -1) {
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
          }
          final long _tmpTypeId;
          if (_cursorIndexOfTypeId != -1) {
            _tmpTypeId = _cursor.getLong(_cursorIndexOfTypeId);
            _item_1.setTypeId(_tmpTypeId);
          }
          final long _tmpLocalId;
          if (_cursorIndexOfId != -1) {
            _tmpLocalId = _cursor.getLong(_cursorIndexOfId);
            _item_1.setLocalId(_tmpLocalId);
          }
          final boolean _tmpIsDirty;
          if (_cursorIndexOfIsDirty != -1) {
            _tmpIsDirty = BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty));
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
