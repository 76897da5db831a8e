/*
 * Maps Charge entities to and from rows of the property_charges table. The constructor builds
 * three statement adapters over the shared RoomDatabase: a plain insert, an insert-or-ignore and
 * an update keyed by local id. Each adapter binds the same 21 entity values in the column order of
 * its SQL. Every write method wraps its adapter call in a database transaction that commits only
 * when the call returns normally. getCharges runs a filtered query and rebuilds each Charge,
 * including its embedded PropertyId, from the cursor by column name.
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
import com.pelnorio.android.mycommunity.data.entity.Charge;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete DAO for Charge; syncEntities comes from the superclass and is only wrapped in a
 * transaction here.
 */
public final class ChargeDao_Impl extends ChargeDao {
    /**
     * Database that every adapter and query runs against; the methods below open and end their
     * transactions on it.
     */
    private final RoomDatabase database;

    /**
     * Adapter for single inserts; its INSERT OR ABORT makes a constraint conflict throw, so
     * insert() rolls back instead of returning an id.
     */
    private final EntityInsertionAdapter<Charge> insertAdapter;

    /**
     * Adapter used by insertAll; INSERT OR IGNORE skips a row that conflicts with a constraint
     * instead of failing the whole batch.
     */
    private final EntityInsertionAdapter<Charge> insertOrIgnoreAdapter;

    /**
     * Adapter for update and updateAll; rewrites every column of the row whose _id equals the
     * entity's local id.
     */
    private final EntityDeletionOrUpdateAdapter<Charge> updateAdapter;

    /**
     * Builds all three adapters once, each over the same database, so their statements run inside
     * the transactions the methods below open on it.
     */
    public ChargeDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Charge>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Charge value) {
                // Bind indexes 1 to 21 must follow the column list in createQuery exactly; adding
                // or moving a Charge column means changing this bind order, the SQL and the cursor
                // reads in getCharges together.
                stmt.bindLong(1, value.getTransactionIssueDate());
                // Each nullable string field gets this check so the column stores SQL NULL instead
                // of a string value.
                if (value.getTransactionDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTransactionDescription());
                }
                if (value.getTransactionRunningBalance() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTransactionRunningBalance());
                }
                if (value.getInvoicePeriod() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInvoicePeriod());
                }
                if (value.getDocumentUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDocumentUrl());
                }
                if (value.getAdministrativeFund() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAdministrativeFund());
                }
                if (value.getSinkingFund() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSinkingFund());
                }
                // Dates here are bound as plain longs with no conversion, and getCharges reads
                // them back with getLong.
                stmt.bindLong(8, value.getInvoiceDueDate());
                stmt.bindLong(9, value.getPaymentDate());
                if (value.getGraceDaysNumber() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getGraceDaysNumber());
                }
                if (value.getFileType() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFileType());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFileName());
                }
                if (value.getFileDescription() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFileDescription());
                }
                stmt.bindLong(14, value.getOrderedDate());
                final int _tmp;
                // Booleans are stored as the int produced by BooleanTypeConverter, the same form
                // getCharges turns back with toBoolean.
                _tmp = BooleanTypeConverter.toInt(value.isDownloaded());
                stmt.bindLong(15, _tmp);
                if (value.getLocalUri() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLocalUri());
                }
                // This value goes into nullif(?, 0) in the SQL: a local id of 0 becomes NULL so
                // the database chooses the _id. For example, localId 0 inserts with a new id that
                // insert() returns, while localId 12 inserts as _id 12.
                stmt.bindLong(17, value.getLocalId());
                final int _tmp_1;
                _tmp_1 = BooleanTypeConverter.toInt(value.isDirty());
                stmt.bindLong(18, _tmp_1);

                // PropertyId is stored flattened into property_id, lot_id and property_region. A
                // null PropertyId writes NULL to all three, which getCharges reads back as a null
                // PropertyId.
                final PropertyId _propertyId = value.getPropertyId();
                if (_propertyId != null) {
                    stmt.bindLong(19, _propertyId.getPropertyRefId());
                    stmt.bindLong(20, _propertyId.getLotRefId());
                    if (_propertyId.getRegion() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _propertyId.getRegion());
                    }
                } else {
                    // All three columns must be bound even when there is no PropertyId, because
                    // the statement always has 21 placeholders.
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                }
            }

            @Override
            public String createQuery() {
                // The column order here defines what each bind index above means; only _id is
                // wrapped in nullif, so a zero id is never stored literally.
                return "INSERT OR ABORT INTO `property_charges` (`transaction_issue_date`,`transaction_description`,`transaction_running_balance`,`invoice_period`,`document_url`,`administrative_fund`,`sinking_fund`,`invoice_due_data`,`payment_date`,`grace_days_number`,`file_type`,`file_name`,`file_description`,`ordered_date`,`is_downloaded`,`local_uri`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
            }
        };
        // Binds exactly like insertAdapter; only the conflict clause in its SQL differs.
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter<Charge>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Charge value) {
                stmt.bindLong(1, value.getTransactionIssueDate());
                if (value.getTransactionDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTransactionDescription());
                }
                if (value.getTransactionRunningBalance() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTransactionRunningBalance());
                }
                if (value.getInvoicePeriod() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInvoicePeriod());
                }
                if (value.getDocumentUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDocumentUrl());
                }
                if (value.getAdministrativeFund() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAdministrativeFund());
                }
                if (value.getSinkingFund() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSinkingFund());
                }
                stmt.bindLong(8, value.getInvoiceDueDate());
                stmt.bindLong(9, value.getPaymentDate());
                if (value.getGraceDaysNumber() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getGraceDaysNumber());
                }
                if (value.getFileType() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFileType());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFileName());
                }
                if (value.getFileDescription() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFileDescription());
                }
                stmt.bindLong(14, value.getOrderedDate());
                final int _tmp;
                _tmp = BooleanTypeConverter.toInt(value.isDownloaded());
                stmt.bindLong(15, _tmp);
                if (value.getLocalUri() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLocalUri());
                }
                stmt.bindLong(17, value.getLocalId());
                final int _tmp_1;
                _tmp_1 = BooleanTypeConverter.toInt(value.isDirty());
                stmt.bindLong(18, _tmp_1);

                final PropertyId _propertyId = value.getPropertyId();
                if (_propertyId != null) {
                    stmt.bindLong(19, _propertyId.getPropertyRefId());
                    stmt.bindLong(20, _propertyId.getLotRefId());
                    if (_propertyId.getRegion() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _propertyId.getRegion());
                    }
                } else {
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                }
            }

            @Override
            public String createQuery() {
                // Same columns as the abort variant, but a conflicting row is skipped and the rest
                // of the batch still goes in.
                return "INSERT OR IGNORE INTO `property_charges` (`transaction_issue_date`,`transaction_description`,`transaction_running_balance`,`invoice_period`,`document_url`,`administrative_fund`,`sinking_fund`,`invoice_due_data`,`payment_date`,`grace_days_number`,`file_type`,`file_name`,`file_description`,`ordered_date`,`is_downloaded`,`local_uri`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Charge>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Charge value) {
                // Indexes 1 to 21 fill the SET list in the same order as the insert statements;
                // only index 22 is extra.
                stmt.bindLong(1, value.getTransactionIssueDate());
                if (value.getTransactionDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTransactionDescription());
                }
                if (value.getTransactionRunningBalance() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTransactionRunningBalance());
                }
                if (value.getInvoicePeriod() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInvoicePeriod());
                }
                if (value.getDocumentUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDocumentUrl());
                }
                if (value.getAdministrativeFund() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAdministrativeFund());
                }
                if (value.getSinkingFund() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSinkingFund());
                }
                stmt.bindLong(8, value.getInvoiceDueDate());
                stmt.bindLong(9, value.getPaymentDate());
                if (value.getGraceDaysNumber() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getGraceDaysNumber());
                }
                if (value.getFileType() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFileType());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFileName());
                }
                if (value.getFileDescription() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFileDescription());
                }
                stmt.bindLong(14, value.getOrderedDate());
                final int _tmp;
                _tmp = BooleanTypeConverter.toInt(value.isDownloaded());
                stmt.bindLong(15, _tmp);
                if (value.getLocalUri() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLocalUri());
                }
                stmt.bindLong(17, value.getLocalId());
                final int _tmp_1;
                _tmp_1 = BooleanTypeConverter.toInt(value.isDirty());
                stmt.bindLong(18, _tmp_1);

                final PropertyId _propertyId = value.getPropertyId();
                if (_propertyId != null) {
                    stmt.bindLong(19, _propertyId.getPropertyRefId());
                    stmt.bindLong(20, _propertyId.getLotRefId());
                    if (_propertyId.getRegion() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _propertyId.getRegion());
                    }
                } else {
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                }
                // Index 22 is the WHERE key, so the row whose _id equals the local id is
                // rewritten. Index 17 sets _id to the same value, so the key does not change. A
                // Charge whose id matches no row changes nothing.
                stmt.bindLong(22, value.getLocalId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `property_charges` SET `transaction_issue_date` = ?,`transaction_description` = ?,`transaction_running_balance` = ?,`invoice_period` = ?,`document_url` = ?,`administrative_fund` = ?,`sinking_fund` = ?,`invoice_due_data` = ?,`payment_date` = ?,`grace_days_number` = ?,`file_type` = ?,`file_name` = ?,`file_description` = ?,`ordered_date` = ?,`is_downloaded` = ?,`local_uri` = ?,`_id` = ?,`is_dirty` = ?,`property_id` = ?,`lot_id` = ?,`property_region` = ? WHERE `_id` = ?";
            }
        };
    }

    @Override
    public long insert(final Charge charge) {
        // Throws if a suspending transaction is active, since this blocking call opens its own
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the new row id. With OR ABORT a conflict throws here, which skips
            // setTransactionSuccessful, so endTransaction rolls back.
            long _result = this.insertAdapter.insertAndReturnId(charge);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on every path; the transaction commits only if setTransactionSuccessful was
            // reached.
            this.database.endTransaction();
        }
    }

    @Override
    public long[] insertAll(final List<Charge> charges) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one row id per charge in list order, with -1 for a charge skipped by OR
            // IGNORE. For example, three charges where the second conflicts yield [id1, -1, id3];
            // an empty list yields an empty array.
            long[] _result = this.insertOrIgnoreAdapter.insertAndReturnIdsArray(charges);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final Charge charge) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs the UPDATE once for this charge; the count of changed rows is discarded.
            this.updateAdapter.handle(charge);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the UPDATE adapter over each charge and removes no rows. Each row is rewritten from
     * its entity by local id.
     */
    @Override
    public void updateAll(final List<Charge> charges) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All charges are updated in the one transaction, so an exception on any of them also
            // rolls back the ones already written.
            this.updateAdapter.handleMultiple(charges);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void syncEntities(final CommunityDatabase database, final List<Charge> data) {
        // Unlike the other writes there is no suspending-transaction check. The transaction is
        // opened on this.database, the field, while the same-named argument is only passed along.
        // It groups every write the inherited syncEntities makes, so they commit or roll back
        // together.
        this.database.beginTransaction();
        try {
            super.syncEntities(database, data);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Charge> getCharges(final long propertyRefId, final long lotRefId,
            final String region) {
        // Filters on all three flattened PropertyId columns and returns rows with the highest _id
        // first.
        final String _sql = "select * from property_charges where property_id = ? and lot_id = ? and property_region = ? order by _id desc";
        // Borrows a pooled statement sized for 3 arguments; the finally block below must release
        // it so it goes back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, propertyRefId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, lotRefId);
        _argIndex = 3;
        if (region == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, region);
        }
        this.database.assertNotSuspendingTransaction();
        // Queries on the calling thread, without copying the cursor and without a cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // instead of reading the wrong one.
            final int _cursorIndexOfTransactionIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_issue_date");
            final int _cursorIndexOfTransactionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_description");
            final int _cursorIndexOfTransactionRunningBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_running_balance");
            final int _cursorIndexOfInvoicePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_period");
            final int _cursorIndexOfDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "document_url");
            final int _cursorIndexOfAdministrativeFund = CursorUtil.getColumnIndexOrThrow(_cursor, "administrative_fund");
            final int _cursorIndexOfSinkingFund = CursorUtil.getColumnIndexOrThrow(_cursor, "sinking_fund");
            final int _cursorIndexOfInvoiceDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_due_data");
            final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_date");
            final int _cursorIndexOfGraceDaysNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grace_days_number");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "file_description");
            final int _cursorIndexOfOrderedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ordered_date");
            final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
            final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_uri");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
            final int _cursorIndexOfPropertyRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
            final int _cursorIndexOfLotRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
            // Sized from the row count, so the list does not regrow while it fills.
            final List<Charge> _result = new ArrayList<Charge>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Charge _item;
                final PropertyId _propertyId;
                final boolean _tmpIsNull;
                // A PropertyId is built unless all three of its columns are NULL. If only some are
                // NULL, a PropertyId is still created and filled from all three columns.
                _tmpIsNull = _cursor.isNull(_cursorIndexOfPropertyRefId) && _cursor.isNull(_cursorIndexOfLotRefId) && _cursor.isNull(_cursorIndexOfRegion);
                if (_tmpIsNull) {
                    _propertyId = null;
                } else {
                    _propertyId = new PropertyId();
                    final long _tmpPropertyRefId;
                    _tmpPropertyRefId = _cursor.getLong(_cursorIndexOfPropertyRefId);
                    _propertyId.setPropertyRefId(_tmpPropertyRefId);
                    final long _tmpLotRefId;
                    _tmpLotRefId = _cursor.getLong(_cursorIndexOfLotRefId);
                    _propertyId.setLotRefId(_tmpLotRefId);
                    final String _tmpRegion;
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                    _propertyId.setRegion(_tmpRegion);
                }
                // The remaining columns are copied onto a fresh Charge through its setters, using
                // the indexes found before the loop.
                _item = new com.pelnorio.android.mycommunity.data.entity.Charge();
                final long _tmpTransactionIssueDate;
                _tmpTransactionIssueDate = _cursor.getLong(_cursorIndexOfTransactionIssueDate);
                _item.setTransactionIssueDate(_tmpTransactionIssueDate);
                final String _tmpTransactionDescription;
                _tmpTransactionDescription = _cursor.getString(_cursorIndexOfTransactionDescription);
                _item.setTransactionDescription(_tmpTransactionDescription);
                final String _tmpTransactionRunningBalance;
                _tmpTransactionRunningBalance = _cursor.getString(_cursorIndexOfTransactionRunningBalance);
                _item.setTransactionRunningBalance(_tmpTransactionRunningBalance);
                final String _tmpInvoicePeriod;
                _tmpInvoicePeriod = _cursor.getString(_cursorIndexOfInvoicePeriod);
                _item.setInvoicePeriod(_tmpInvoicePeriod);
                final String _tmpDocumentUrl;
                _tmpDocumentUrl = _cursor.getString(_cursorIndexOfDocumentUrl);
                _item.setDocumentUrl(_tmpDocumentUrl);
                final String _tmpAdministrativeFund;
                _tmpAdministrativeFund = _cursor.getString(_cursorIndexOfAdministrativeFund);
                _item.setAdministrativeFund(_tmpAdministrativeFund);
                final String _tmpSinkingFund;
                _tmpSinkingFund = _cursor.getString(_cursorIndexOfSinkingFund);
                _item.setSinkingFund(_tmpSinkingFund);
                final long _tmpInvoiceDueDate;
                _tmpInvoiceDueDate = _cursor.getLong(_cursorIndexOfInvoiceDueDate);
                _item.setInvoiceDueDate(_tmpInvoiceDueDate);
                final long _tmpPaymentDate;
                _tmpPaymentDate = _cursor.getLong(_cursorIndexOfPaymentDate);
                _item.setPaymentDate(_tmpPaymentDate);
                final String _tmpGraceDaysNumber;
                _tmpGraceDaysNumber = _cursor.getString(_cursorIndexOfGraceDaysNumber);
                _item.setGraceDaysNumber(_tmpGraceDaysNumber);
                final String _tmpFileType;
                _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                _item.setFileType(_tmpFileType);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final String _tmpFileDescription;
                _tmpFileDescription = _cursor.getString(_cursorIndexOfFileDescription);
                _item.setFileDescription(_tmpFileDescription);
                final long _tmpOrderedDate;
                _tmpOrderedDate = _cursor.getLong(_cursorIndexOfOrderedDate);
                _item.setOrderedDate(_tmpOrderedDate);
                final boolean _tmpIsDownloaded;
                final int _tmp;
                // Stored ints are turned back into booleans through the same converter used when
                // binding.
                _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
                _tmpIsDownloaded = BooleanTypeConverter.toBoolean(_tmp);
                _item.setIsDownloaded(_tmpIsDownloaded);
                final String _tmpLocalUri;
                _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
                _item.setLocalUri(_tmpLocalUri);
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                _item.setLocalId(_tmpLocalId);
                final boolean _tmpIsDirty;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirty);
                _tmpIsDirty = BooleanTypeConverter.toBoolean(_tmp_1);
                _item.setIsDirty(_tmpIsDirty);
                // The PropertyId, or null, decided at the top of the loop is attached after the
                // scalar fields.
                _item.setPropertyId(_propertyId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
