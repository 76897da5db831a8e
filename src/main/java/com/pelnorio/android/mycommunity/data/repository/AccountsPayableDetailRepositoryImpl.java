/*
 * Gives BenderRepositoryImpl the projection, row mapper and insert builder it asks for, so
 * accounts payable details can be stored and loaded through a Bender content resolver. Detail rows
 * live at the content URI passed to the superclass, and chart rows for the same property are read
 * from a second URI. Money crosses the storage boundary in cents through MoneyUtil. A PropertyId
 * is split into property, lot and region columns on write and rebuilt from them on read.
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
import com.pelnorio.android.mycommunity.data.entity.AccountsPayableDetail;
import com.pelnorio.android.mycommunity.data.entity.EntityRowMapper;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import java.util.List;

import rx.Observable;

/**
 * Content resolver backed repository for accounts payable details and their chart data
 */
class AccountsPayableDetailRepositoryImpl extends BenderRepositoryImpl<AccountsPayableDetail>
        implements AccountsPayableDetailRepository {

    /**
     * This projection is returned by getProjection. The row mapper looks up each column by name,
     * so the order here does not matter to it.
     */
    private final static String[] columnNames = new String[] {
            "_id",
            "invoice_date",
            "due_date",
            "name",
            "amount",
            "paid_amount",
            "amount_owing",
            "reference",
            "invoice_number",
            "payment_start_date",
            "payment_end_date",
            "record_id",
            "property_id",
            "lot_id",
            "property_region",
            "is_dirty"
    };

    /**
     * One static, stateless mapper from a cursor row to a detail, shared by every repository
     * instance.
     */
    private static final EntityRowMapper<AccountsPayableDetail> rowMapper = new EntityRowMapper<AccountsPayableDetail>() {
        @Override
        protected AccountsPayableDetail mapEntity(final Cursor cursor, int i) {
            return toDetail(cursor, i);
        }

        // Columns are located with getColumnIndex, so the cursor must contain every name read
        // here. Dates and ids are read as longs.
        protected AccountsPayableDetail toDetail(final Cursor cursor, int i) {
            final AccountsPayableDetail detail = new AccountsPayableDetail();
            detail.setInvoiceDate(cursor.getLong(cursor.getColumnIndex("invoice_date")));
            detail.setDueDate(cursor.getLong(cursor.getColumnIndex("due_date")));
            detail.setName(cursor.getString(cursor.getColumnIndex("name")));
            // Money columns hold the cents that buildInsert wrote through MoneyUtil.toCents, and
            // readAmount reads them back as amounts.
            detail.setAmount(MoneyUtil.readAmount(cursor, "amount"));
            detail.setPaidAmount(MoneyUtil.readAmount(cursor, "paid_amount"));
            detail.setAmountOwing(MoneyUtil.readAmount(cursor, "amount_owing"));
            detail.setReference(cursor.getString(cursor.getColumnIndex("reference")));
            detail.setInvoiceNumber(cursor.getString(cursor.getColumnIndex("invoice_number")));
            detail.setPaymentStartDate(cursor.getLong(cursor.getColumnIndex("payment_start_date")));
            detail.setPaymentEndDate(cursor.getLong(cursor.getColumnIndex("payment_end_date")));
            detail.setRecordId(cursor.getLong(cursor.getColumnIndex("record_id")));
            // The property key is stored across three columns and is rebuilt here into one
            // PropertyId.
            final PropertyId propertyId = new PropertyId();
            propertyId.setPropertyRefId(cursor.getLong(cursor.getColumnIndex("property_id")));
            propertyId.setLotRefId(cursor.getLong(cursor.getColumnIndex("lot_id")));
            propertyId.setRegion(cursor.getString(cursor.getColumnIndex("property_region")));
            detail.setPropertyId(propertyId);
            return detail;
        }
    };


    /**
     * A separate content URI that holds chart rows and is queried only by buildChartQuery; detail
     * rows live at the base content URI.
     */
    private final Uri chartUri;

    AccountsPayableDetailRepositoryImpl(final BenderContentResolver contentResolver, final Uri contentUri, final Uri chartUri) {
        super(AccountsPayableDetail.class, contentResolver, contentUri);
        // Checked when the repository is built, because buildChartQuery later uses chartUri
        // without checking it again.
        Preconditions.checkNotNull(chartUri, "Chart URI can't be null");
        this.chartUri = chartUri;
    }

    @Override
    protected String[] getProjection() {
        return columnNames;
    }

    @Override
    protected EntityRowMapper<AccountsPayableDetail> getRowMapper() {
        return rowMapper;
    }

    /**
     * Writes each mapped field except _id, storing money as cents through MoneyUtil.toCents.
     * getPropertyId must be non-null, because all three of its parts are read directly.
     */
    @Override
    protected InsertCommand buildInsert(final BenderContentResolver resolver, final Uri contentUri, final AccountsPayableDetail details) {
        return resolver.insert().onUri(contentUri)
                .set("invoice_date", details.getInvoiceDate())
                .set("due_date", details.getDueDate())
                .set("name", details.getName())
                .set("amount", MoneyUtil.toCents(details.getAmount()))
                .set("paid_amount", MoneyUtil.toCents(details.getPaidAmount()))
                .set("amount_owing", MoneyUtil.toCents(details.getAmountOwing()))
                .set("reference", details.getReference())
                .set("invoice_number", details.getInvoiceNumber())
                .set("payment_start_date", details.getPaymentStartDate())
                .set("payment_end_date", details.getPaymentEndDate())
                .set("record_id", details.getRecordId())
                .set("property_id", details.getPropertyId().getPropertyRefId())
                .set("lot_id", details.getPropertyId().getLotRefId())
                .set("property_region", details.getPropertyId().getRegion());
    }

    @Override
    protected UpdateCommand buildUpdate(AccountsPayableDetail entity) {
        return null;
    }

    @Override
    protected OrderBy[] getOrderBy() {
        return null;
    }

    /**
     * Builds the chart query and wraps it in a QueryObservable; toEntityList then emits all the
     * mapped rows as one list.
     */
    @Override
    public Observable<List<ChartEntry>> getChartEntries(PropertyId propertyId) {
        final QueryCommand<ChartEntry> queryCommand = buildChartQuery(propertyId);
        final QueryObservable<ChartEntry> queryObservable = QueryObservable.create(queryCommand);
        return queryObservable.toEntityList();
    }

    /**
     * Filters chart rows on all three parts of the property key and sorts them by position,
     * ascending. The numeric ids are passed as strings, and the region column here is named
     * region_id, not property_region. Example: property 12, lot 3 and region "north" match rows
     * where property_id is "12", lot_id is "3" and region_id is "north".
     */
    private QueryCommand<ChartEntry> buildChartQuery(final PropertyId propertyId) {
        return getResolver().query(ChartEntry.class).onUri(chartUri)
                .select("type", "percent")
                .where(Predicate.eq("property_id", String.valueOf(propertyId.getPropertyRefId())))
                .where(Predicate.eq("lot_id", String.valueOf(propertyId.getLotRefId())))
                .where(Predicate.eq("region_id", propertyId.getRegion()))
                .useRowMapper(new RowMapper<ChartEntry>() {
                    @Override
                    public ChartEntry toObject(final Cursor cursor, final int i) {
                        return toChartEntry(cursor, i);
                    }

                    // Turns each row into a ChartEntry, using the type column as the label and
                    // percent, read as a double, as the value.
                    public ChartEntry toChartEntry(Cursor cursor, int i) {
                        String label = cursor.getString(cursor.getColumnIndex("type"));
                        double value = cursor.getDouble(cursor.getColumnIndex("percent"));
                        return new ChartEntry(label, value);
                    }
                })
                .orderBy(OrderBy.asc("position"));
    }

}
