/*
 * Stores and reads Country rows in the countries table. The constructor prepares three statement
 * adapters over the shared RoomDatabase, each binding code, name, local id and the dirty flag in
 * one fixed order. Single inserts abort on conflict, batch inserts replace conflicting rows, and
 * updates match by local id. Each write method runs inside a transaction that commits only on
 * normal return. getCountries returns a Flowable that reruns its query whenever the countries
 * table changes.
 */
package com.pelnorio.android.mycommunity.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.Country;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CountryDao_Impl extends CountryDao {
    private final RoomDatabase database;

    /**
     * Adapter for single inserts; with OR ABORT a conflict throws and insert() rolls back.
     */
    private final EntityInsertionAdapter<Country> insertAdapter;

    /**
     * Used by insertAll; INSERT OR REPLACE deletes a conflicting row and inserts the new one, so a
     * batch overwrites existing rows instead of failing.
     */
    private final EntityInsertionAdapter<Country> insertOrReplaceAdapter;

    /**
     * Adapter for update and updateAll; rewrites all four columns of the row whose _id equals the
     * local id.
     */
    private final EntityDeletionOrUpdateAdapter<Country> updateAdapter;

    public CountryDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Country>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Country value) {
                if (value.getCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCode());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // A local id of 0 is turned into NULL by nullif in the SQL, letting the database
                // pick the _id; any other value is stored as given.
                stmt.bindLong(3, value.getLocalId());
                final int _tmp;
                // The dirty flag is stored as the int produced by BooleanTypeConverter and read
                // back with toBoolean in getCountries.
                _tmp = BooleanTypeConverter.toInt(value.isDirty());
                stmt.bindLong(4, _tmp);
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `countries` (`code`,`name`,`_id`,`is_dirty`) VALUES (?,?,nullif(?, 0),?)";
            }
        };
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<Country>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Country value) {
                if (value.getCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCode());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getLocalId());
                final int _tmp;
                _tmp = BooleanTypeConverter.toInt(value.isDirty());
                stmt.bindLong(4, _tmp);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `countries` (`code`,`name`,`_id`,`is_dirty`) VALUES (?,?,nullif(?, 0),?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Country>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Country value) {
                if (value.getCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCode());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getLocalId());
                final int _tmp;
                _tmp = BooleanTypeConverter.toInt(value.isDirty());
                stmt.bindLong(4, _tmp);
                // Index 5 feeds the WHERE clause; index 3 sets _id to the same local id, so the
                // row keeps its key.
                stmt.bindLong(5, value.getLocalId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `countries` SET `code` = ?,`name` = ?,`_id` = ?,`is_dirty` = ? WHERE `_id` = ?";
            }
        };
    }

    @Override
    public long insert(final Country country) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id; a conflict throws before setTransactionSuccessful, so
            // endTransaction rolls back.
            long _result = this.insertAdapter.insertAndReturnId(country);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long[] insertAll(final List<Country> data) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one row id per country in list order; each id belongs to the row just
            // written, even when it replaced an older one.
            long[] _result = this.insertOrReplaceAdapter.insertAndReturnIdsArray(data);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final Country country) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Updates the single matching row; if no row has this _id nothing changes and no error
            // is raised.
            this.updateAdapter.handle(country);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateAll(final List<Country> data) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All countries are updated in the one transaction, so an exception on any of them
            // rolls back the ones already written.
            this.updateAdapter.handleMultiple(data);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void syncEntities(final CommunityDatabase database, final List<Country> data) {
        // The transaction is opened on this.database, the field, while the same-named argument is
        // only passed on. It groups every write the inherited syncEntities makes, so they commit
        // or roll back together.
        this.database.beginTransaction();
        try {
            super.syncEntities(database, data);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable<List<Country>> getCountries() {
        final String _sql = "select * from countries";
        // The statement has no arguments and lives as long as the Flowable, since each rerun of
        // call() uses it again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The countries table is watched, so any write to it runs call() again and emits a fresh
        // list.
        return RxRoom.createFlowable(database, false, new String[]{"countries"}, new Callable<List<Country>>() {
            @Override
            protected void finalize() {
                // Releases the pooled statement only when the callable itself is finalized,
                // because the statement must outlive every single query.
                _statement.release();
            }

            @Override
            public List<Country> call() throws Exception {
                // Each emission opens and closes its own cursor; the shared statement is not
                // released here.
                final Cursor _cursor = DBUtil.query(CountryDao_Impl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
                    // Sized from the row count; an empty table gives an empty list, not null.
                    final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Country _item;
                        _item = new Country();
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final long _tmpLocalId;
                        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                        _item.setLocalId(_tmpLocalId);
                        final boolean _tmpIsDirty;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDirty);
                        _tmpIsDirty = BooleanTypeConverter.toBoolean(_tmp);
                        _item.setIsDirty(_tmpIsDirty);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
