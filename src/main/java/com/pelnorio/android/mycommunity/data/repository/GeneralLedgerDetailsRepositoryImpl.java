/*
 * Stores and queries general ledger detail rows through a BenderContentResolver. The projection
 * and row mapper turn rows into GeneralLedgerDetail entities, and buildInsert writes entities
 * back. observeDetails wraps a criteria-filtered, limited and ordered query in QueryObservable so
 * that callers receive entity lists.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.database.Cursor;
import android.net.Uri;

import bg.dalexiev.bender.content.BenderContentResolver;
import bg.dalexiev.bender.content.InsertCommand;
import bg.dalexiev.bender.content.QueryCommand;
import bg.dalexiev.bender.content.UpdateCommand;
import bg.dalexiev.bender.db.OrderBy;

import com.pelnorio.android.mycommunity.data.entity.EntityRowMapper;
import com.pelnorio.android.mycommunity.data.entity.GeneralLedgerDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import java.util.List;

import rx.Observable;

class GeneralLedgerDetailsRepositoryImpl extends BenderRepositoryImpl<GeneralLedgerDetail> implements GeneralLedgerDetailRepository {

    /**
     * Shared by getProjection and buildQuery; every column read by the row mapper must appear
     * here.
     */
    private static final String[] columns = new String[]{
            "_id",
            "transaction_date",
            "transaction_period",
            "paid_to_account_name",
            "invoice_number",
            "payment_number",
            "transaction_description",
            "transaction_amount",
            "transaction_running_balance",
            "gst_amount",
            "gst_balance",
            "property_id",
            "lot_id",
            "property_region",
            "period",
            "is_dirty"
    };

    /**
     * Maps one cursor row by column name. The region is read from property_region, not from a
     * region column as in the financial info table.
     */
    private static final EntityRowMapper<GeneralLedgerDetail> rowMapper = new EntityRowMapper<GeneralLedgerDetail>() {
        @Override
        protected GeneralLedgerDetail mapEntity(Cursor cursor, int index) {
            return mapGeneralLedgerDetail(cursor, index);
        }

        protected GeneralLedgerDetail mapGeneralLedgerDetail(Cursor cursor, int index) {
            GeneralLedgerDetail detail = new GeneralLedgerDetail();
            // The transaction date is stored as a long, while amounts and balances are kept as
            // strings.
            detail.setTransactionDate(cursor.getLong(cursor.getColumnIndex("transaction_date")));
            detail.setTransactionPeriod(cursor.getString(cursor.getColumnIndex("transaction_period")));
            detail.setPaidToAccountName(cursor.getString(cursor.getColumnIndex("paid_to_account_name")));
            detail.setInvoiceNumber(cursor.getString(cursor.getColumnIndex("invoice_number")));
            detail.setPaymentNumber(cursor.getString(cursor.getColumnIndex("payment_number")));
            detail.setTransactionDescription(cursor.getString(cursor.getColumnIndex("transaction_description")));
            detail.setTransactionAmount(cursor.getString(cursor.getColumnIndex("transaction_amount")));
            detail.setTransactionRunningBalance(cursor.getString(cursor.getColumnIndex("transaction_running_balance")));
            detail.setGstAmount(cursor.getString(cursor.getColumnIndex("gst_amount")));
            detail.setGstBalance(cursor.getString(cursor.getColumnIndex("gst_balance")));
            detail.setPeriod(cursor.getInt(cursor.getColumnIndex("period")));
            PropertyId propertyId = new PropertyId();
            propertyId.setPropertyRefId(cursor.getLong(cursor.getColumnIndex("property_id")));
            propertyId.setLotRefId(cursor.getLong(cursor.getColumnIndex("lot_id")));
            propertyId.setRegion(cursor.getString(cursor.getColumnIndex("property_region")));
            detail.setPropertyId(propertyId);
            return detail;
        }

    };

    GeneralLedgerDetailsRepositoryImpl(BenderContentResolver resolver, Uri uri) {
        super(GeneralLedgerDetail.class, resolver, uri);
    }

    @Override
    protected String[] getProjection() {
        return columns;
    }

    @Override
    protected EntityRowMapper<GeneralLedgerDetail> getRowMapper() {
        return rowMapper;
    }

    @Override
    protected OrderBy[] getOrderBy() {
        return null;
    }

    /**
     * Returns null, so no update command is built for ledger details.
     */
    @Override
    protected UpdateCommand buildUpdate(GeneralLedgerDetail generalLedgerDetail) {
        return null;
    }

    @Override
    protected InsertCommand buildInsert(BenderContentResolver resolver, Uri uri, GeneralLedgerDetail details) {
        // Writes every mapped field plus the three key columns; _id and is_dirty are left to the
        // table.
        return ((InsertCommand) resolver.insert().onUri(uri))
                .set("transaction_date", details.getTransactionDate())
                .set("transaction_period", details.getTransactionPeriod())
                .set("paid_to_account_name", details.getPaidToAccountName())
                .set("invoice_number", details.getInvoiceNumber())
                .set("payment_number", details.getPaymentNumber())
                .set("transaction_description", details.getTransactionDescription())
                .set("transaction_amount", details.getTransactionAmount())
                .set("transaction_running_balance", details.getTransactionRunningBalance())
                .set("gst_amount", details.getGstAmount())
                .set("gst_balance", details.getGstBalance())
                .set("period", details.getPeriod())
                .set("property_id", details.getPropertyId().getPropertyRefId())
                .set("lot_id", details.getPropertyId().getLotRefId())
                .set("property_region", details.getPropertyId().getRegion());
    }

    @Override
    public Observable<List<GeneralLedgerDetail>> observeDetails(Criteria criteria) {
        // Builds the query and hands it to QueryObservable, whose toEntityList exposes the rows as
        // lists of entities.
        return QueryObservable.create(buildQuery(criteria)).toEntityList();
    }

    private QueryCommand<GeneralLedgerDetail> buildQuery(Criteria criteria) {
        // The limit of 5 travels as a "limit" query parameter on the uri, and rows are ordered by
        // descending _id.
        QueryCommand<GeneralLedgerDetail> query = ((QueryCommand) getResolver().query(GeneralLedgerDetail.class).onUri(getUri().buildUpon().appendQueryParameter("limit", String.valueOf(5)).build()))
                .select(columns)
                .useRowMapper(rowMapper)
                .orderBy(OrderBy.desc("_id"));
        // With null criteria no where clause is added, so the query is restricted only by the
        // limit parameter.
        if (criteria != null) {
            query.where(criteria.getPredicate());
        }
        return query;
    }

}
