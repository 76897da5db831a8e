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

/**
 * Content-provider repository for unit collections. Rows are matched for update by property, lot,
 * region and unit number rather than by _id.
 */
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

  private static final EntityRowMapper<UnitCollection> rowMapper = new EntityRowMapper<UnitCollection>() {
    @Override
    protected UnitCollection mapEntity(Cursor cursor, int position) {
      return toUnitCollection(cursor, position);
    }

    // Only amount, status and unit number are restored from a row; the property id, lot and region
    // columns are projected but never read back.
    protected UnitCollection toUnitCollection(Cursor cursor, int position) {
      UnitCollection unitCollection = new UnitCollection();
      // The amount is stored in cents by toCents on write, and readAmount reads it back from that
      // column.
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
  protected EntityRowMapper<UnitCollection> getRowMapper2() {
    return rowMapper;
  }

  @Override
  protected UpdateCommand buildUpdate(UnitCollection entity) {
    // The update changes only amount and status. Every row matching all four predicates is
    // updated, so duplicate keys would all change together.
    return getResolver().b().a(getUri())
        .a("amount",
            MoneyUtil.toCents(
                entity.getAmount()))
        .a("status",
            entity.getStatus())
        .a(
            Predicate.a("property_id",
                String.valueOf(entity.getPropertyId().getPropertyRefId())))
        .a(Predicate.a("lot_id",
            String.valueOf(entity.getPropertyId().getLotRefId())))
        .a(Predicate.a("region",
            entity.getPropertyId().getRegion()))
        .a(Predicate.a("unit_number",
            entity.getUnitNumber()));
  }

  @Override
  protected InsertCommand buildInsert(
      BenderContentResolver resolver,
      Uri uri,
      UnitCollection unitCollection) {
    // is_dirty is not written on insert, so it keeps whatever default the provider gives it.
    return resolver
        .a().a(uri)
        .a("amount",
            MoneyUtil.toCents(
                unitCollection.getAmount()))
        .a("status",
            unitCollection.getStatus())
        .a("unit_number",
            unitCollection.getUnitNumber())
        .a("property_id",
            unitCollection
                .getPropertyId()
                .getPropertyRefId())
        .a("lot_id",
            unitCollection
                .getPropertyId()
                .getLotRefId())
        .a("region",
            unitCollection
                .getPropertyId()
                .getRegion());
  }

  @Override
  protected OrderBy[] getOrderBy() {
    return null;
  }
}
