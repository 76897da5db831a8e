/*
 * Maps annual budget detail rows to and from a content provider through Bender commands, and
 * serves two read queries. getChartEntries reads per-category percentages from a separate chart
 * URI. getBudgetDetails reads the detail rows of one report category and computes each row's share
 * of the property's total budget in SQL. The static column list and row mapper are shared by the
 * base-class hooks and detailsQuery; both projections append a trailing "percent" column so the
 * one mapper can always read it.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import bg.dalexiev.bender.content.BenderContentResolver;
import bg.dalexiev.bender.content.InsertCommand;
import bg.dalexiev.bender.content.QueryCommand;
import bg.dalexiev.bender.content.UpdateCommand;
import bg.dalexiev.bender.db.OrderBy;
import bg.dalexiev.bender.db.Predicate;
import bg.dalexiev.bender.mapper.RowMapper;

import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.AnnualBudgetDetail;
import com.pelnorio.android.mycommunity.data.entity.Entity;
import com.pelnorio.android.mycommunity.data.entity.EntityRowMapper;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import java.util.List;

import rx.Observable;

class AnnualBudgetDetailsRepositoryImpl extends BenderRepositoryImpl<AnnualBudgetDetail> implements AnnualBudgetDetailsRepository {

    /**
     * Persisted columns in projection order. Every column that readEntity looks up by name must
     * appear here or in the appended extra column.
     */
    private static final String[] columnNames = new String[]{BaseColumns._ID,
            "account_code_name", "account_code",
            "sub_account_code", "admin_fund_amount",
            "sink_fund_amount", "budget_amount",
            "type", "report_category_head",
            "report_category_subhead", "sub_fund_id",
            "property_id", "lot_id",
            "property_region", "is_dirty"
    };
    /**
     * URI of the chart source, used only by chartQuery; the constructor rejects null.
     */
    private final Uri chartUri;

    /**
     * Raw-typed mapper with no fields, so one static instance serves the default projection and
     * detailsQuery alike.
     */
    private static final EntityRowMapper<AnnualBudgetDetail> rowMapper = new EntityRowMapper() {

        @Override
        protected Entity mapEntity(Cursor cursor, int position) {
            return readEntity(cursor, position);
        }

        // Builds an entity from the cursor's current row by looking each column up by name, so
        // column order in the projection does not matter but every name, including "percent", must
        // be present. _ID and is_dirty are selected but not read here. The three amounts go
        // through MoneyUtil.readAmount, while buildInsert stores them with MoneyUtil.toCents.
        protected AnnualBudgetDetail readEntity(Cursor cursor, int position) {
            AnnualBudgetDetail budgetDetail = new AnnualBudgetDetail();
            budgetDetail.setAccountCodeName(cursor.getString(cursor.getColumnIndex("account_code_name")));
            budgetDetail.setAccountCode(cursor.getLong(cursor.getColumnIndex("account_code")));
            budgetDetail.setSubAccountCode(cursor.getLong(cursor.getColumnIndex("sub_account_code")));
            budgetDetail.setAdminFundAmount(MoneyUtil.readAmount(cursor, "admin_fund_amount"));
            budgetDetail.setSinkFundAmount(MoneyUtil.readAmount(cursor, "sink_fund_amount"));
            budgetDetail.setBudgetAmount(MoneyUtil.readAmount(cursor, "budget_amount"));
            budgetDetail.setType(cursor.getString(cursor.getColumnIndex("type")));
            budgetDetail.setReportCategoryHead(cursor.getString(cursor.getColumnIndex("report_category_head")));
            budgetDetail.setReportCategorySubHead(cursor.getString(cursor.getColumnIndex("report_category_subhead")));
            budgetDetail.setSubFundId(cursor.getLong(cursor.getColumnIndex("sub_fund_id")));
            // In the default projection this column is the SQL null from getProjection; only
            // detailsQuery supplies a computed value.
            budgetDetail.setPercent(cursor.getDouble(cursor.getColumnIndex("percent")));
            // The property key is rebuilt from three columns: property id, lot id and region.
            PropertyId propertyId = new PropertyId();
            propertyId.setPropertyRefId(cursor.getLong(cursor.getColumnIndex("property_id")));
            propertyId.setLotRefId(cursor.getLong(cursor.getColumnIndex("lot_id")));
            propertyId.setRegion(cursor.getString(cursor.getColumnIndex("property_region")));
            budgetDetail.setPropertyId(propertyId);
            return budgetDetail;
        }

    };

    /**
     * The resolver and content URI go to the base class; only the chart URI is stored here.
     */
    AnnualBudgetDetailsRepositoryImpl(BenderContentResolver resolver, Uri uri, Uri chartUri) {
        super(AnnualBudgetDetail.class, resolver, uri);
        Preconditions.checkNotNull(chartUri, "Chart view URI can't be null");
        this.chartUri = chartUri;
    }

    @Override
    protected String[] getProjection() {
        // The constant null column lets the shared row mapper find "percent" in ordinary
        // base-class queries too.
        return columnsWith("null as percent");
    }

    /**
     * Returns a new array, so the static columnNames is never modified. For example, the 15 names
     * plus s give a 16-entry array with s at index 15.
     */
    private static String[] columnsWith(String s) {
        String[] columns = new String[columnNames.length + 1];
        System.arraycopy(columnNames, 0, columns, 0, columnNames.length);
        columns[columns.length - 1] = s;
        return columns;
    }

    @Override
    protected OrderBy[] getOrderBy() {
        return null;
    }

    @Override
    protected EntityRowMapper<AnnualBudgetDetail> getRowMapper() {
        return rowMapper;
    }

    @Override
    protected UpdateCommand buildUpdate(AnnualBudgetDetail entity) {
        // Budget details have no update command
        return null;
    }

    /**
     * Writes every stored column except _ID and is_dirty; percent is never stored. getPropertyId()
     * must be non-null because it is dereferenced three times.
     */
    @Override
    protected InsertCommand buildInsert(BenderContentResolver resolver, Uri uri, AnnualBudgetDetail entity) {
        InsertCommand insertCommand = resolver
                .insert()
                .onUri(uri)
                .set("account_code_name", entity.getAccountCodeName())
                .set("account_code", entity.getAccountCode())
                .set("sub_account_code", entity.getSubAccountCode())
                .set("admin_fund_amount", MoneyUtil.toCents(entity.getAdminFundAmount()))
                .set("sink_fund_amount", MoneyUtil.toCents(entity.getSinkFundAmount()))
                .set("budget_amount", MoneyUtil.toCents(entity.getBudgetAmount()))
                .set("type", entity.getType())
                .set("sub_fund_id", entity.getSubFundId())
                .set("property_id", entity.getPropertyId().getPropertyRefId())
                .set("lot_id", entity.getPropertyId().getLotRefId())
                .set("property_region", entity.getPropertyId().getRegion());
        // The two category columns are written as SQL NULL through setNull when absent, and as
        // their text otherwise.
        if (entity.getReportCategoryHead() == null)
            insertCommand.setNull("report_category_head");
        else
            insertCommand.set("report_category_head", entity.getReportCategoryHead());
        if (entity.getReportCategorySubHead() == null)
            insertCommand.setNull("report_category_subhead");
        else
            insertCommand.set("report_category_subhead", entity.getReportCategorySubHead());
        return insertCommand;
    }

    @Override
    public Observable<List<ChartEntry>> getChartEntries(PropertyId propertyId) {
        // The command is built fresh per call from the given property key.
        QueryCommand<ChartEntry> chartQuery = chartQuery(propertyId);
        // QueryObservable wraps the command and exposes its results as one list of chart entries.
        return QueryObservable.create(chartQuery).toEntityList();
    }

    /**
     * Filters the chart source on all three parts of the property key and sorts by category,
     * ascending. Numeric ids are passed as strings; for example, a property id of 42 becomes "42".
     */
    private QueryCommand<ChartEntry> chartQuery(PropertyId propertyId) {
        return getResolver().query(ChartEntry.class)
                .onUri(chartUri)
                .select("category", "percent")
                .where(Predicate.eq("property_id", String.valueOf(propertyId.getPropertyRefId())))
                .where(Predicate.eq("lot_id", String.valueOf(propertyId.getLotRefId())))
                .where(Predicate.eq("property_region", propertyId.getRegion()))
                .orderBy(OrderBy.asc("category"))
                .useRowMapper(new RowMapper<ChartEntry>() {
                    @Override
                    public ChartEntry toObject(Cursor cursor, int position) {
                        return readChartEntry(cursor, position);
                    }

                    // Only "category" and "percent" are selected, so these are the only two
                    // columns this mapper may read.
                    public ChartEntry readChartEntry(Cursor cursor, int position) {
                        String category = cursor.getString(cursor.getColumnIndex("category"));
                        double value = cursor.getDouble(cursor.getColumnIndex("percent"));
                        return new ChartEntry(category, value);
                    }

                });
    }

    @Override
    public Observable<List<AnnualBudgetDetail>> getBudgetDetails(PropertyId propertyId, String category) {
        // The same shared row mapper is used, and here "percent" carries the computed share.
        QueryCommand<AnnualBudgetDetail> detailsQuery = detailsQuery(propertyId, category);
        QueryObservable<AnnualBudgetDetail> queryObservable = QueryObservable.create(detailsQuery);
        return queryObservable.toEntityList();
    }

    /**
     * The last projection column is the row's budget_amount times 100.0 divided by the sum of
     * budget_amount over all categories of the same property. For example, 250 out of a total of
     * 1000 gives 25.0. The 100.0 forces floating division, so 333 out of 1000 gives 33.3 rather
     * than an integer 33. The subquery spans every category, so the percents within one category
     * add up to that category's share, not to 100. The region's single quotes are doubled to keep
     * it inside the SQL literal, and String.valueOf turns a null region into the text "null". A
     * total of zero yields NULL under SQLite's division rules.
     */
    private QueryCommand<AnnualBudgetDetail> detailsQuery(PropertyId propertyId, String category) {
        return getResolver().query(AnnualBudgetDetail.class)
                .onUri(getUri())
                .select(columnsWith("(budget_amount * 100.0 / (select sum(budget_amount) " +
                        "from annual_budget_details where property_id = " + propertyId.getPropertyRefId() +
                        " and lot_id = " + propertyId.getLotRefId() +
                        " and property_region = '" + String.valueOf(propertyId.getRegion()).replace("'", "''") +
                        "')) as percent"))
                .useRowMapper(rowMapper)
                .where(Predicate.eq("property_id", String.valueOf(propertyId.getPropertyRefId())))
                .where(Predicate.eq("lot_id", String.valueOf(propertyId.getLotRefId())))
                .where(Predicate.eq("property_region", propertyId.getRegion()))
                .where(Predicate.eq("report_category_head", category))
                .orderBy(OrderBy.asc("account_code_name"));
    }
}
