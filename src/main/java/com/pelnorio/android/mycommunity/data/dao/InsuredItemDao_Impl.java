/*
 * Writes lists of InsuredItem rows into `insured_items`; insertAll sends every item through one
 * compiled insert inside a single transaction, so a failure on any item rolls back all of them.
 */
package com.pelnorio.android.mycommunity.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.entity.InsuredItem;

import java.util.List;

public final class InsuredItemDao_Impl extends InsuredItemDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<InsuredItem> insertAdapter;

  public InsuredItemDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<InsuredItem>(database) {
      @Override
      public String createQuery() {
        // OR ABORT throws on a key conflict, and nullif stores a local id of 0 as NULL rather than
        // as an explicit 0.
        return "INSERT OR ABORT INTO `insured_items` (`insurance_type`,`excess_amount`,`covered_amount`,`insurance_id`,`_id`,`is_dirty`) VALUES (?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuredItem value) {
        if (value.getInsuranceType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInsuranceType());
        }
        if (value.getExcessAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExcessAmount());
        }
        if (value.getCoveredAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoveredAmount());
        }
        // insurance_id ties the item to an insurance row; InsuranceDao_Impl.loadInsuredItems
        // groups items by this column against insurance `_id` values.
        stmt.bindLong(4, value.getInsuranceId());
        stmt.bindLong(5, value.getLocalId());
        stmt.bindLong(6, com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter.toInt(value.isDirty()));
      }
    };
  }

  @Override
  public void insertAll(final List<InsuredItem> insuredItems) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The new row ids are not collected, so callers cannot learn the ids assigned here.
      this.insertAdapter.insert((Iterable)insuredItems);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
