/*
 * Maps MonthlyCollectionDetail entities to content-provider rows for BenderRepositoryImpl by
 * supplying a projection, a sort order, a cursor row mapper and builders for insert and update
 * commands. The one money value, collected_fees, is stored as whole cents through MoneyUtil, so it
 * is written by toCents and read by readAmount. Updates find their row by property id, lot id,
 * region, month and year. The region column here is named "region", and that name has to match
 * across the projection, the mapper and both builders.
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
import com.pelnorio.android.mycommunity.data.entity.MonthlyCollectionDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

class MonthlyCollectionDetailsRepositoryImpl extends BenderRepositoryImpl<MonthlyCollectionDetail>
        implements MonthlyCollectionDetailsRepository {

    /**
     * Projection handed to the base class; the mapper and both builders use these same names.
     */
    private static final String[] COLUMNS = new String[]{"_id", "label", "month", "year", "collected_fees",
            "property_id", "lot_id", "region", "is_dirty"};

    /**
     * Rows are sorted by year and then month, both ascending, which gives chronological order.
     */
    private static final OrderBy[] ORDER_BYS = new OrderBy[]{OrderBy.asc("year"), OrderBy.asc("month")};

    private static final EntityRowMapper<MonthlyCollectionDetail> ROW_MAPPER
            = new EntityRowMapper<MonthlyCollectionDetail>() {
        @Override
        protected MonthlyCollectionDetail mapEntity(Cursor cursor, int position) {
            return readDetail(cursor, position);
        }

        protected MonthlyCollectionDetail readDetail(Cursor cursor, int position) {
            MonthlyCollectionDetail entity = new MonthlyCollectionDetail();

            entity.setLabel(cursor.getString(cursor.getColumnIndex("label")));
            entity.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
            entity.setYear(cursor.getInt(cursor.getColumnIndex("year")));
            // Example: a stored 150000 is read as 1500.00.
            entity.setCollectedFees(MoneyUtil.readAmount(cursor, "collected_fees"));
            PropertyId propertyId = new PropertyId();
            // The three key columns are rebuilt into one PropertyId for the entity.
            propertyId.setPropertyRefId(cursor.getLong(cursor.getColumnIndex("property_id")));
            propertyId.setLotRefId(cursor.getLong(cursor.getColumnIndex("lot_id")));
            propertyId.setRegion(cursor.getString(cursor.getColumnIndex("region")));
            entity.setPropertyId(propertyId);

            return entity;
        }
    };

    MonthlyCollectionDetailsRepositoryImpl(BenderContentResolver contentResolver, Uri uri) {
        super(MonthlyCollectionDetail.class, contentResolver, uri);
    }

    @Override
    protected String[] getProjection() {
        return COLUMNS;
    }


    @Override
    protected OrderBy[] getOrderBy() {
        return ORDER_BYS;
    }

    @Override
    protected EntityRowMapper<MonthlyCollectionDetail> getRowMapper() {
        return ROW_MAPPER;
    }

    @Override
    protected UpdateCommand buildUpdate(MonthlyCollectionDetail entity) {
        // Only label and collected_fees change; month, year and the property key serve as the
        // match, and collected_fees is rounded half up to cents before it is written.
        return getResolver().update().onUri(getUri())
                .set("label", entity.getLabel())
                .set("collected_fees", MoneyUtil.toCents(entity.getCollectedFees()))
                .where(Predicate.eq("property_id", String.valueOf(entity.getPropertyId().getPropertyRefId())))
                .where(Predicate.eq("lot_id", String.valueOf(entity.getPropertyId().getLotRefId())))
                .where(Predicate.eq("region", entity.getPropertyId().getRegion()))
                .where(Predicate.eq("month", String.valueOf(entity.getMonth())))
                .where(Predicate.eq("year", String.valueOf(entity.getYear())));
    }

    @Override
    protected InsertCommand buildInsert(BenderContentResolver contentResolver, Uri uri,
                                            MonthlyCollectionDetail entity) {
        // Uses the resolver and uri passed in, and writes the fee as cents, so 12.345 is stored as
        // 1235.
        return contentResolver.insert().onUri(uri)
                .set("label", entity.getLabel())
                .set("month", entity.getMonth())
                .set("year", entity.getYear())
                .set("collected_fees", MoneyUtil.toCents(entity.getCollectedFees()))
                .set("property_id", entity.getPropertyId().getPropertyRefId())
                .set("lot_id", entity.getPropertyId().getLotRefId())
                .set("region", entity.getPropertyId().getRegion());
    }
}
