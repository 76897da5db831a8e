/*
 * Maps MonthlyBalance entities to content-provider rows by giving BenderRepositoryImpl a
 * projection, a sort order, a cursor row mapper and builders for insert and update commands. The
 * five money columns are written as BigDecimal text through toString() and read back with new
 * BigDecimal(String), so no cent conversion takes place here. Updates find their row by property
 * id, lot id, region, year and month instead of by _id. The property key sits in three columns,
 * property_id, lot_id and property_region, and is rebuilt into a PropertyId on read.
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
import com.pelnorio.android.mycommunity.data.entity.MonthlyBalance;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import java.math.BigDecimal;

class MonthlyBalanceRepositoryImpl extends BenderRepositoryImpl<MonthlyBalance>
        implements MonthlyBalanceRepository {

    /**
     * Projection handed to the base class; every column the row mapper reads must appear here, or
     * getColumnIndex returns -1 for it.
     */
    private static final String[] COLUMNS = new String[]{"_id", "label", "year", "month", "administrative_fund_balance",
            "bank_balance", "service_charge_arrears", "invest_balance", "sink_fund_balance", "property_id", "lot_id",
            "property_region", "is_dirty"};

    /**
     * Ascending year and then month gives chronological order, for example 2 of one year comes
     * before 1 of the next.
     */
    private static final OrderBy[] ORDER_BYS = new OrderBy[]{OrderBy.asc("year"), OrderBy.asc("month")};

    /**
     * A single stateless mapper instance is shared by every repository instance.
     */
    private static final EntityRowMapper<MonthlyBalance> ROW_MAPPER = new EntityRowMapper<MonthlyBalance>() {
        @Override
        protected MonthlyBalance mapEntity(Cursor cursor, int position) {
            return readBalance(cursor, position);
        }

        // A null text value in any money column makes new BigDecimal throw, so each balance column
        // needs a value.
        protected MonthlyBalance readBalance(Cursor cursor, int position) {
            MonthlyBalance entity = new MonthlyBalance();
            entity.setLabel(cursor.getString(cursor.getColumnIndex("label")));
            entity.setYear(cursor.getInt(cursor.getColumnIndex("year")));
            entity.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
            // Reading back the exact text that toString() wrote keeps the scale, so "12.50" comes
            // back as 12.50 and not 12.5.
            entity.setAdministrativeFundBalance(
                    new BigDecimal(cursor.getString(cursor.getColumnIndex("administrative_fund_balance"))));
            entity.setBankBalance(new BigDecimal(cursor.getString(cursor.getColumnIndex("bank_balance"))));
            entity.setServiceChargeArrears(
                    new BigDecimal(cursor.getString(cursor.getColumnIndex("service_charge_arrears"))));
            entity.setInvestBalance(new BigDecimal(cursor.getString(cursor.getColumnIndex("invest_balance"))));
            entity.setSinkFundBalance(new BigDecimal(cursor.getString(cursor.getColumnIndex("sink_fund_balance"))));

            PropertyId propertyId = new PropertyId();

            // The property key is rebuilt from its three columns; region is held as text and the
            // two ids as longs.
            propertyId.setPropertyRefId(cursor.getLong(cursor.getColumnIndex("property_id")));
            propertyId.setLotRefId(cursor.getLong(cursor.getColumnIndex("lot_id")));
            propertyId.setRegion(cursor.getString(cursor.getColumnIndex("property_region")));

            entity.setPropertyId(propertyId);

            return entity;
        }
    };

    MonthlyBalanceRepositoryImpl(BenderContentResolver contentResolver, Uri uri) {
        super(MonthlyBalance.class, contentResolver, uri);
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
    protected EntityRowMapper<MonthlyBalance> getRowMapper() {
        return ROW_MAPPER;
    }

    @Override
    protected UpdateCommand buildUpdate(MonthlyBalance entity) {
        // Year and month are not set here, because together with the property, lot and region they
        // pick the row to change; the ids and year and month become strings for the predicates.
        return getResolver().update().onUri(getUri())
                .set("label", entity.getLabel())
                .set("administrative_fund_balance", entity.getAdministrativeFundBalance().toString())
                .set("bank_balance", entity.getBankBalance().toString())
                .set("service_charge_arrears", entity.getServiceChargeArrears().toString())
                .set("invest_balance", entity.getInvestBalance().toString())
                .set("sink_fund_balance", entity.getSinkFundBalance().toString())
                .where(Predicate.eq("property_id", String.valueOf(entity.getPropertyId().getPropertyRefId())))
                .where(Predicate.eq("lot_id", String.valueOf(entity.getPropertyId().getLotRefId())))
                .where(Predicate.eq("property_region", entity.getPropertyId().getRegion()))
                .where(Predicate.eq("year", String.valueOf(entity.getYear())))
                .where(Predicate.eq("month", String.valueOf(entity.getMonth())));
    }

    @Override
    protected InsertCommand buildInsert(BenderContentResolver contentResolver, Uri uri, MonthlyBalance entity) {
        // Unlike buildUpdate, this uses the resolver and uri passed in, and writes year, month and
        // the property key, but neither _id nor is_dirty.
        return contentResolver.insert().onUri(uri)
                .set("label", entity.getLabel())
                .set("year", entity.getYear())
                .set("month", entity.getMonth())
                .set("administrative_fund_balance", entity.getAdministrativeFundBalance().toString())
                .set("bank_balance", entity.getBankBalance().toString())
                .set("service_charge_arrears", entity.getServiceChargeArrears().toString())
                .set("invest_balance", entity.getInvestBalance().toString())
                .set("sink_fund_balance", entity.getSinkFundBalance().toString())
                .set("property_id", entity.getPropertyId().getPropertyRefId())
                .set("lot_id", entity.getPropertyId().getLotRefId())
                .set("property_region", entity.getPropertyId().getRegion());
    }
}
