/*
 * Stores and reads FinancialInfo rows through a BenderContentResolver, using one property record
 * per property id, lot id and region. The projection and row mapper turn cursor rows into
 * entities. buildInsert and buildUpdate turn entities back into resolver commands, and in both the
 * five balance fields go in as text or as explicit NULLs.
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
import com.pelnorio.android.mycommunity.data.entity.FinancialInfo;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

class FinancialInfoRepositoryImpl extends BenderRepositoryImpl<FinancialInfo> implements FinancialInfoRepository {

    /**
     * Projection used for queries. It must contain every column the row mapper reads; _id and
     * is_dirty are selected here but not mapped onto the entity.
     */
    private static final String[] columns = new String[]{
            "_id",
            "property_id",
            "lot_id",
            "region",
            "name",
            "plan_number",
            "unit_count",
            "admin_fund_balance",
            "sink_fund_balance",
            "total_balance",
            "investment_balance",
            "community_arrears",
            "is_dirty"
    };

    /**
     * A single shared mapper instance. Columns are looked up by name, so their order in the
     * projection does not matter, and the index argument is not used.
     */
    private static final EntityRowMapper<FinancialInfo> rowMapper = new EntityRowMapper<FinancialInfo>() {
        @Override
        protected FinancialInfo mapEntity(Cursor cursor, int index) {
            return mapFinancialInfo(cursor, index);
        }

        protected FinancialInfo mapFinancialInfo(Cursor cursor, int index) {
            FinancialInfo financialInfo = new FinancialInfo();
            // The three key columns are rebuilt into a PropertyId, which is the same key that
            // buildUpdate matches on.
            PropertyId propertyId = new PropertyId();
            propertyId.setPropertyRefId(cursor.getLong(cursor.getColumnIndex("property_id")));
            propertyId.setLotRefId(cursor.getLong(cursor.getColumnIndex("lot_id")));
            propertyId.setRegion(cursor.getString(cursor.getColumnIndex("region")));
            financialInfo.setPropertyId(propertyId);
            financialInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
            financialInfo.setPlanNumber(cursor.getString(cursor.getColumnIndex("plan_number")));
            financialInfo.setUnitCount(cursor.getInt(cursor.getColumnIndex("unit_count")));
            // Balances are kept as strings exactly as stored; nothing here parses or formats them.
            financialInfo.setAdminFundBalance(cursor.getString(cursor.getColumnIndex("admin_fund_balance")));
            financialInfo.setSinkFundBalance(cursor.getString(cursor.getColumnIndex("sink_fund_balance")));
            financialInfo.setTotalBalance(cursor.getString(cursor.getColumnIndex("total_balance")));
            financialInfo.setInvestmentsBalance(cursor.getString(cursor.getColumnIndex("investment_balance")));
            financialInfo.setCommunityArrears(cursor.getString(cursor.getColumnIndex("community_arrears")));
            return financialInfo;
        }

    };

    FinancialInfoRepositoryImpl(BenderContentResolver resolver, Uri uri) {
        super(FinancialInfo.class, resolver, uri);
    }

    @Override
    protected String[] getProjection() {
        return columns;
    }

    @Override
    protected EntityRowMapper<FinancialInfo> getRowMapper() {
        return rowMapper;
    }

    @Override
    protected OrderBy[] getOrderBy() {
        // Returning null means this repository supplies no sort order for its queries.
        return null;
    }

    @Override
    protected UpdateCommand buildUpdate(FinancialInfo financialInfo) {
        // The row is found by three where predicates on property_id, lot_id and region. Ids are
        // compared as text through String.valueOf, so property 12, lot 3 and region "A" become
        // property_id = "12", lot_id = "3" and region = "A".
        UpdateCommand update = ((UpdateCommand) getResolver().update().onUri(getUri()))
                .set("name", financialInfo.getName())
                .set("plan_number", financialInfo.getPlanNumber())
                .set("unit_count", financialInfo.getUnitCount())
                .where(Predicate.eq("property_id", String.valueOf(financialInfo.getPropertyId().getPropertyRefId())))
                .where(Predicate.eq("lot_id", String.valueOf(financialInfo.getPropertyId().getLotRefId())))
                .where(Predicate.eq("region", financialInfo.getPropertyId().getRegion()));
        // A null balance is written with setNull instead of set, so a cleared balance empties the
        // stored column rather than keeping its old value; the same pattern repeats for the other
        // four balances.
        String adminFundBalance = financialInfo.getAdminFundBalance();
        if (adminFundBalance == null) {
            update.setNull("admin_fund_balance");
        } else {
            update.set("admin_fund_balance", adminFundBalance);
        }
        String sinkFundBalance = financialInfo.getSinkFundBalance();
        if (sinkFundBalance == null) {
            update.setNull("sink_fund_balance");
        } else {
            update.set("sink_fund_balance", sinkFundBalance);
        }
        String totalBalance = financialInfo.getTotalBalance();
        if (totalBalance == null) {
            update.setNull("total_balance");
        } else {
            update.set("total_balance", totalBalance);
        }
        String investmentsBalance = financialInfo.getInvestmentsBalance();
        if (investmentsBalance == null) {
            update.setNull("investment_balance");
        } else {
            update.set("investment_balance", investmentsBalance);
        }
        String communityArrears = financialInfo.getCommunityArrears();
        if (communityArrears == null) {
            update.setNull("community_arrears");
        } else {
            update.set("community_arrears", communityArrears);
        }
        return update;
    }

    @Override
    protected InsertCommand buildInsert(BenderContentResolver resolver, Uri uri, FinancialInfo financialInfo) {
        // Unlike buildUpdate, this uses the resolver and uri passed in and writes the key ids as
        // numbers. is_dirty is not set here.
        InsertCommand insert = ((InsertCommand) resolver.insert().onUri(uri))
                .set("property_id", financialInfo.getPropertyId().getPropertyRefId())
                .set("lot_id", financialInfo.getPropertyId().getLotRefId())
                .set("region", financialInfo.getPropertyId().getRegion())
                .set("name", financialInfo.getName())
                .set("plan_number", financialInfo.getPlanNumber())
                .set("unit_count", financialInfo.getUnitCount());
        String adminFundBalance = financialInfo.getAdminFundBalance();
        if (adminFundBalance == null) {
            insert.setNull("admin_fund_balance");
        } else {
            insert.set("admin_fund_balance", adminFundBalance);
        }
        String sinkFundBalance = financialInfo.getSinkFundBalance();
        if (sinkFundBalance == null) {
            insert.setNull("sink_fund_balance");
        } else {
            insert.set("sink_fund_balance", sinkFundBalance);
        }
        String totalBalance = financialInfo.getTotalBalance();
        if (totalBalance == null) {
            insert.setNull("total_balance");
        } else {
            insert.set("total_balance", totalBalance);
        }
        String investmentsBalance = financialInfo.getInvestmentsBalance();
        if (investmentsBalance == null) {
            insert.setNull("investment_balance");
        } else {
            insert.set("investment_balance", investmentsBalance);
        }
        String communityArrears = financialInfo.getCommunityArrears();
        if (communityArrears == null) {
            insert.setNull("community_arrears");
        } else {
            insert.set("community_arrears", communityArrears);
        }
        return insert;
    }
}
