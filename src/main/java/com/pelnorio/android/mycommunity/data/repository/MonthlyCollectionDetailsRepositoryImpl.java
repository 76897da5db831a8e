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

/**
 * Fees are stored as whole cents through MoneyUtil, so reads and writes must both go through it to
 * keep the scale consistent.
 */
class MonthlyCollectionDetailsRepositoryImpl extends BenderRepositoryImpl<MonthlyCollectionDetail>
        implements MonthlyCollectionDetailsRepository {

    /**
     * Here the region column is named "region", not "property_region" as in the balance table.
     */
    private static final String[] COLUMNS = new String[]{"_id", "label", "month", "year", "collected_fees",
            "property_id", "lot_id", "region", "is_dirty"};

    private static final OrderBy[] ORDER_BYS = new OrderBy[]{OrderBy.a("year"), OrderBy.a("month")};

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
            // The cents column is turned back into a two-decimal amount.
            entity.setCollectedFees(MoneyUtil.readAmount(cursor, "collected_fees"));
            PropertyId propertyId = new PropertyId();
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
    protected EntityRowMapper<MonthlyCollectionDetail> getRowMapper2() {
        return ROW_MAPPER;
    }

    @Override
    protected UpdateCommand toUpdateCommand(MonthlyCollectionDetail entity) {
        // A row is matched by property, lot, region, month and year. Only the label and fees
        // change.
        return getResolver().b().a(getUri())
                .a("label", entity.getLabel())
                .a("collected_fees", MoneyUtil.toCents(entity.getCollectedFees()))
                .a(Predicate.a("property_id", String.valueOf(entity.getPropertyId().getPropertyRefId())))
                .a(Predicate.a("lot_id", String.valueOf(entity.getPropertyId().getLotRefId())))
                .a(Predicate.a("region", entity.getPropertyId().getRegion()))
                .a(Predicate.a("month", String.valueOf(entity.getMonth())))
                .a(Predicate.a("year", String.valueOf(entity.getYear())));
    }

    @Override
    protected InsertCommand toInsertCommand(BenderContentResolver contentResolver, Uri uri,
                                            MonthlyCollectionDetail entity) {
        return contentResolver.a().a(uri)
                .a("label", entity.getLabel())
                .a("month", entity.getMonth())
                .a("year", entity.getYear())
                .a("collected_fees", MoneyUtil.toCents(entity.getCollectedFees()))
                .a("property_id", entity.getPropertyId().getPropertyRefId())
                .a("lot_id", entity.getPropertyId().getLotRefId())
                .a("region", entity.getPropertyId().getRegion());
    }
}
