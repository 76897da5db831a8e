/*
 * Reads and writes unit collection rows through a Bender content resolver bound to one Uri. Reads
 * go through a shared static EntityRowMapper that fills amount, status and unit number from the
 * current cursor row. Writes convert the amount to cents with MoneyUtil.toCents. Inserts also
 * store property id, lot id and region taken from the entity's property identifier. Updates target
 * rows by property id, lot id, region and unit number.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.database.Cursor;
import android.net.Uri;

import bg.dalexiev.bender.content.BenderContentResolver;
import bg.dalexiev.bender.content.InsertCommand;
import bg.dalexiev.bender.content.UpdateCommand;
import bg.dalexiev.bender.db.OrderBy;
import bg.dalexiev.bender.db.Predicate;

import com.pelnorio.android.mycommunity.data.entity.EntityRowMapper;
import com.pelnorio.android.mycommunity.data.entity.UnitCollection;

class UnitCollectionRepositoryImpl extends BenderRepositoryImpl<UnitCollection> implements UnitCollectionRepository {

  private static final String[] columns = new String[]{
      "_id",
      "amount",
      "status",
      "unit_number",
      "property_id",
      "lot_id",
      "region",
      "is_dirty"
  };

  /**
   * Static and shared by every instance. The mapper reads the amount through MoneyUtil.readAmount
   * by column name, the counterpart of the toCents conversion used on write, and reads status and
   * unit number as plain strings.
   */
  private static final EntityRowMapper<UnitCollection> rowMapper = new EntityRowMapper<UnitCollection>() {
    @Override
    protected UnitCollection mapEntity(Cursor cursor, int position) {
      return toUnitCollection(cursor, position);
    }

    protected UnitCollection toUnitCollection(Cursor cursor, int position) {
      UnitCollection unitCollection = new UnitCollection();
      unitCollection.setAmount(
          MoneyUtil.readAmount(cursor,
              "amount"));
      unitCollection.setStatus(
          cursor.getString(
              cursor.getColumnIndex(
                  "status")));
      unitCollection.setUnitNumber(
          cursor.getString(
              cursor.getColumnIndex(
                  "unit_number")));

      return unitCollection;
    }

  };

  UnitCollectionRepositoryImpl(BenderContentResolver resolver, Uri uri) {
    super(UnitCollection.class, resolver, uri);
  }

  @Override
  protected String[] getProjection() {
    return columns;
  }

  @Override
  protected EntityRowMapper<UnitCollection> getRowMapper() {
    return rowMapper;
  }

  @Override
  protected UpdateCommand buildUpdate(UnitCollection entity) {
    // Writes only amount and status. The four where clauses identify the row, and
    // entity.getPropertyId() must be non-null. Property and lot ids are compared as strings
    // through String.valueOf, so an id of 42 is matched as "42".
    return getResolver().update().onUri(getUri())
        .set("amount",
            MoneyUtil.toCents(
                entity.getAmount()))
        .set("status",
            entity.getStatus())
        .where(
            Predicate.eq("property_id",
                String.valueOf(entity.getPropertyId().getPropertyRefId())))
        .where(Predicate.eq("lot_id",
            String.valueOf(entity.getPropertyId().getLotRefId())))
        .where(Predicate.eq("region",
            entity.getPropertyId().getRegion()))
        .where(Predicate.eq("unit_number",
            entity.getUnitNumber()));
  }

  @Override
  protected InsertCommand buildInsert(
      BenderContentResolver resolver,
      Uri uri,
      UnitCollection unitCollection) {
    // Uses the resolver and uri passed in. Property and lot ids are stored as their raw values
    // here, while buildUpdate matches them as their String.valueOf text.
    return resolver
        .insert().onUri(uri)
        .set("amount",
            MoneyUtil.toCents(
                unitCollection.getAmount()))
        .set("status",
            unitCollection.getStatus())
        .set("unit_number",
            unitCollection.getUnitNumber())
        .set("property_id",
            unitCollection
                .getPropertyId()
                .getPropertyRefId())
        .set("lot_id",
            unitCollection
                .getPropertyId()
                .getLotRefId())
        .set("region",
            unitCollection
                .getPropertyId()
                .getRegion());
  }

  @Override
  protected OrderBy[] getOrderBy() {
    return null;
  }
}
