/*
 * Reads and writes income and expenditure detail rows through a content-resolver wrapper, and
 * builds two filtered queries for callers. Rows become IncomeExpenditureDetail objects through one
 * shared row mapper, and the generic base class uses the projection, mapper and insert builder
 * supplied here. The four money columns go through MoneyUtil in both directions, and a null
 * BigDecimal is written as SQL NULL. getChartEntries queries a second URI given to the constructor
 * and yields type/total pairs. getDetails reads the main URI and keeps only rows with a non-zero
 * amount in the chosen fund.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.database.Cursor;
import android.net.Uri;

import bg.dalexiev.bender.content.BenderContentResolver;
import bg.dalexiev.bender.content.InsertCommand;
import bg.dalexiev.bender.content.QueryCommand;
import bg.dalexiev.bender.content.UpdateCommand;
import bg.dalexiev.bender.db.OrderBy;
import bg.dalexiev.bender.db.Predicate;
import bg.dalexiev.bender.mapper.RowMapper;

import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.EntityRowMapper;
import com.pelnorio.android.mycommunity.data.entity.IncomeExpenditureDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import java.math.BigDecimal;
import java.util.List;

import rx.Observable;

class IncomeExpenditureDetailRepositoryImpl extends BenderRepositoryImpl<IncomeExpenditureDetail> implements IncomeExpenditureDetailRepository {

    /**
     * Columns requested for detail queries; buildDetailQuery selects exactly this array. Any
     * column the row mapper reads by name must be listed here, or getColumnIndex returns -1 for
     * it.
     */
    private static final String[] projection = {
        "_id",
        "account_code_name",
        "main_account_code",
        "sub_account_code",
        "budget_admin_fund",
        "budget_sink_fund",
        "raised_admin_fund",
        "raised_sink_fund",
        "type",
        "period",
        "property_id",
        "lot_id",
        "property_region",
        "is_dirty"
    };

    /**
     * Static and without fields of its own, so one instance serves every query of every repository
     * instance. It looks up each column by name, so the order of the projection array does not
     * matter to it.
     */
    private static final EntityRowMapper<IncomeExpenditureDetail> rowMapper = new EntityRowMapper<IncomeExpenditureDetail>() {

        @Override
        protected IncomeExpenditureDetail mapEntity(Cursor cursor, int position) {
            return toDetail(cursor, position);
        }

        // Money columns are read with MoneyUtil.readAmount by column name, while buildInsert
        // writes them with MoneyUtil.toCents. The three location columns are grouped into one
        // PropertyId, which the chart and detail queries later split back into separate filters.
        protected IncomeExpenditureDetail toDetail(Cursor cursor, int position) {
            IncomeExpenditureDetail detail = new IncomeExpenditureDetail();
            detail.setAccountCodeName(cursor.getString(cursor.getColumnIndex("account_code_name")));
            detail.setMainAccountCode(cursor.getLong(cursor.getColumnIndex("main_account_code")));
            detail.setSubAccountCode(cursor.getLong(cursor.getColumnIndex("sub_account_code")));
            detail.setBudgetAdminFund(MoneyUtil.readAmount(cursor, "budget_admin_fund"));
            detail.setBudgetSinkFund(MoneyUtil.readAmount(cursor, "budget_sink_fund"));
            detail.setRaisedAdminFund(MoneyUtil.readAmount(cursor, "raised_admin_fund"));
            detail.setRaisedSinkFund(MoneyUtil.readAmount(cursor, "raised_sink_fund"));
            detail.setType(cursor.getString(cursor.getColumnIndex("type")));
            detail.setPeriod(cursor.getInt(cursor.getColumnIndex("period")));

            PropertyId propertyId = new PropertyId();
            propertyId.setPropertyRefId(cursor.getLong(cursor.getColumnIndex("property_id")));
            propertyId.setLotRefId(cursor.getLong(cursor.getColumnIndex("lot_id")));
            propertyId.setRegion(cursor.getString(cursor.getColumnIndex("property_region")));
            detail.setPropertyId(propertyId);
            return detail;
        }
    };

    private final Uri chartUri;

    /**
     * The main URI goes to the base class. chartUri is kept here only for the chart query, and
     * Preconditions.checkNotNull rejects it when it is null.
     */
    IncomeExpenditureDetailRepositoryImpl(BenderContentResolver benderContentResolver, Uri uri, Uri chartUri) {
        super(IncomeExpenditureDetail.class, benderContentResolver, uri);
        Preconditions.checkNotNull(chartUri, "Chart URI can't be null");
        this.chartUri = chartUri;
    }

    @Override
    protected String[] getProjection() {
        return projection;
    }

    @Override
    protected EntityRowMapper<IncomeExpenditureDetail> getRowMapper() {
        return rowMapper;
    }

    @Override
    protected InsertCommand buildInsert(BenderContentResolver benderContentResolver, Uri uri, IncomeExpenditureDetail incomeExpenditureDetail) {
        InsertCommand insert = (InsertCommand) benderContentResolver
            .insert()
            .onUri(uri)
            .set("account_code_name", incomeExpenditureDetail.getAccountCodeName())
            .set("main_account_code", incomeExpenditureDetail.getMainAccountCode())
            .set("sub_account_code", incomeExpenditureDetail.getSubAccountCode())
            .set("type", incomeExpenditureDetail.getType())
            .set("period", incomeExpenditureDetail.getPeriod())
            .set("property_id", incomeExpenditureDetail.getPropertyId().getPropertyRefId())
            .set("lot_id", incomeExpenditureDetail.getPropertyId().getLotRefId())
            .set("property_region", incomeExpenditureDetail.getPropertyId().getRegion());

        // Each money column is handled on its own. A null amount becomes an explicit setNull
        // instead of being passed to MoneyUtil.toCents, so the column holds NULL, which the
        // isNotNull checks in buildDetailQuery then treat as absent.
        BigDecimal budgetAdminFund = incomeExpenditureDetail.getBudgetAdminFund();
        if (budgetAdminFund == null) {
            insert.setNull("budget_admin_fund");
        } else {
            insert.set("budget_admin_fund", MoneyUtil.toCents(budgetAdminFund));
        }

        BigDecimal budgetSinkFund = incomeExpenditureDetail.getBudgetSinkFund();
        if (budgetSinkFund == null) {
            insert.setNull("budget_sink_fund");
        } else {
            insert.set("budget_sink_fund", MoneyUtil.toCents(budgetSinkFund));
        }

        BigDecimal raisedAdminFund = incomeExpenditureDetail.getRaisedAdminFund();
        if (raisedAdminFund == null) {
            insert.setNull("raised_admin_fund");
        } else {
            insert.set("raised_admin_fund", MoneyUtil.toCents(raisedAdminFund));
        }

        BigDecimal raisedSinkFund = incomeExpenditureDetail.getRaisedSinkFund();
        if (raisedSinkFund == null) {
            insert.setNull("raised_sink_fund");
        } else {
            insert.set("raised_sink_fund", MoneyUtil.toCents(raisedSinkFund));
        }

        return insert;
    }

    @Override
    protected UpdateCommand buildUpdate(IncomeExpenditureDetail incomeExpenditureDetail) {
        return null;
    }

    @Override
    protected OrderBy[] getOrderBy() {
        return null;
    }

    @Override
    public Observable<List<ChartEntry>> getChartEntries(PropertyId propertyId, int period) {
        return QueryObservable.create(buildChartQuery(propertyId, period)).toEntityList();
    }

    /**
     * Selects only type and total from chartUri and maps rows with an inline mapper instead of the
     * entity projection and rowMapper. The ids and the period are compared as strings: property
     * 42, lot 7 and period 2 become "42", "7" and "2".
     */
    private QueryCommand<ChartEntry> buildChartQuery(PropertyId propertyId, int period) {
        return getResolver()
            .query(ChartEntry.class)
            .onUri(chartUri)
            .select("type", "total")
            .useRowMapper(new RowMapper<ChartEntry>() {
                @Override
                public ChartEntry toObject(Cursor cursor, int position) {
                    return toChartEntry(cursor, position);
                }

                public ChartEntry toChartEntry(Cursor cursor, int position) {
                    final String type = cursor.getString(cursor.getColumnIndex("type"));
                    // total is read with getDouble, unlike the detail amounts, which go through
                    // MoneyUtil.readAmount.
                    final double total = cursor.getDouble(cursor.getColumnIndex("total"));
                    return new ChartEntry(type, total);
                }
            })
            .where(Predicate.eq("property_id", String.valueOf(propertyId.getPropertyRefId())))
            .where(Predicate.eq("lot_id", String.valueOf(propertyId.getLotRefId())))
            .where(Predicate.eq("property_region", propertyId.getRegion()))
            .where(Predicate.eq("period", String.valueOf(period)));
    }

    @Override
    public Observable<List<IncomeExpenditureDetail>> getDetails(PropertyId propertyId, String type, boolean isAdminFund, int period) {
        return QueryObservable.create(buildDetailQuery(propertyId, type, isAdminFund, period)).toEntityList();
    }

    /**
     * Adds the location, type and period filters, then the fund filter, and sorts by
     * account_code_name ascending, so the list comes out in account-name order.
     */
    private QueryCommand<IncomeExpenditureDetail> buildDetailQuery(PropertyId propertyId, String type, boolean isAdminFund, int period) {
        QueryCommand<IncomeExpenditureDetail> query = getResolver()
            .query(IncomeExpenditureDetail.class)
            .onUri(getUri())
            .select(projection)
            .useRowMapper(rowMapper)
            .where(Predicate.eq("property_id", String.valueOf(propertyId.getPropertyRefId())))
            .where(Predicate.eq("lot_id", String.valueOf(propertyId.getLotRefId())))
            .where(Predicate.eq("property_region", propertyId.getRegion()))
            .where(Predicate.eq("type", type))
            .where(Predicate.eq("period", String.valueOf(period)));

        // Filter on the budget and raised columns of the selected fund (admin or sink)
        if (isAdminFund) {
            // A row passes when its budget column or its raised column for the fund is present and
            // not zero. For example, budget NULL with raised 250 passes, while budget 0 with
            // raised NULL does not. The zero is compared as the string "0".
            query
                .where(Predicate.isNotNull("budget_admin_fund")
                    .and(Predicate.notEq("budget_admin_fund", String.valueOf(0)))
                    .or(Predicate.isNotNull("raised_admin_fund")
                        .and(Predicate.notEq("raised_admin_fund", String.valueOf(0))))
                );
        } else {
            query
                .where(Predicate.isNotNull("budget_sink_fund")
                    .and(Predicate.notEq("budget_sink_fund", String.valueOf(0)))
                    .or(Predicate.isNotNull("raised_sink_fund")
                        .and(Predicate.notEq("raised_sink_fund", String.valueOf(0))))
                );
        }

        query.orderBy(OrderBy.asc("account_code_name"));

        return query;
    }
}
