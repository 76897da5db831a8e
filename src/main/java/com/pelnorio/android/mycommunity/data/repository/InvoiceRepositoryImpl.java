/*
 * Maps invoices to and from a flat row through the Bender content resolver. Each row also holds
 * the invoice's property key (property_id, lot_id, property_region) and its approval progress
 * counters. The inherited repository code reads through the projection, row mapper and
 * creation-date sort given here. buildInsert writes a whole new row. save runs buildUpdate, which
 * finds the row by remote_id and rewrites every field except the key and property columns.
 * countPending runs a count query filtered on the same three property columns that readInvoice
 * rebuilds into a PropertyId.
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

import com.pelnorio.android.mycommunity.data.entity.Entity;
import com.pelnorio.android.mycommunity.data.entity.EntityRowMapper;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import rx.Observable;

class InvoiceRepositoryImpl extends BenderRepositoryImpl<Invoice> implements InvoiceRepository {
    /**
     * Every name readInvoice looks up must appear here, or its column lookup fails for that field.
     */
    private static final String[] columnNames = new String[]{
            BaseColumns._ID,
            "remote_id",
            "invoice_date",
            "invoice_number",
            "name",
            "amount",
            "transaction_type",
            "transaction_id",
            "status",
            "comment_count",
            "creation_date",
            "apprej",
            "apprej_message",
            "approved",
            "rejected",
            "pending",
            "total",
            "min_required_approvals",
            "max_rejections",
            "reference",
            "note",
            "property_id",
            "lot_id",
            "property_region",
            "is_dirty"
    };

    /**
     * Most recently created invoice first.
     */
    private static final OrderBy[] sortOrder = new OrderBy[]{OrderBy.desc("creation_date")};

    private static final EntityRowMapper<Invoice> rowMapper = new EntityRowMapper<Invoice>() {
        @Override
        protected Invoice mapEntity(final Cursor cursor, final int columnOffset) {
            return readInvoice(cursor, columnOffset);
        }

        // Rebuilds the flat columns into an Invoice with a nested PropertyId and Progress.
        protected Invoice readInvoice(final Cursor cursor, final int offset) {
            final Invoice invoice = new Invoice();
            invoice.setRemoteId(cursor.getLong(cursor.getColumnIndex("remote_id")));
            invoice.setInvoiceTimestamp(cursor.getLong(cursor.getColumnIndex("invoice_date")));
            invoice.setInvoiceNumber(cursor.getString(cursor.getColumnIndex("invoice_number")));
            invoice.setContractorName(cursor.getString(cursor.getColumnIndex("name")));
            // The column holds the value that MoneyUtil.toCents produced in buildInsert or
            // buildUpdate, and MoneyUtil.readAmount reads it back.
            invoice.setAmount(MoneyUtil.readAmount(cursor, "amount"));
            invoice.setType(cursor.getInt(cursor.getColumnIndex("transaction_type")));
            invoice.setTransactionId(cursor.getLong(cursor.getColumnIndex("transaction_id")));
            invoice.setStatus(cursor.getString(cursor.getColumnIndex("status")));
            invoice.setCommentCount(cursor.getInt(cursor.getColumnIndex("comment_count")));
            invoice.setCreationDate(cursor.getLong(cursor.getColumnIndex("creation_date")));
            invoice.setApprej(cursor.getInt(cursor.getColumnIndex("apprej")));
            invoice.setApprejMessage(cursor.getString(cursor.getColumnIndex("apprej_message")));
            invoice.setMinRequiredApprovals(cursor.getInt(cursor.getColumnIndex("min_required_approvals")));
            invoice.setMaxRejections(cursor.getInt(cursor.getColumnIndex("max_rejections")));
            invoice.setReference(cursor.getString(cursor.getColumnIndex("reference")));
            invoice.setNote(cursor.getString(cursor.getColumnIndex("note")));

            // These three columns are the ones countPending filters on, so a mapped invoice's
            // PropertyId can be passed back to countPending as is.
            final PropertyId propertyId = new PropertyId();
            propertyId.setPropertyRefId(cursor.getLong(cursor.getColumnIndex("property_id")));
            propertyId.setLotRefId(cursor.getLong(cursor.getColumnIndex("lot_id")));
            propertyId.setRegion(cursor.getString(cursor.getColumnIndex("property_region")));
            invoice.setPropertyId(propertyId);

            // Approval counters are kept as four separate integer columns and gathered into one
            // Progress object.
            final Invoice.Progress progress = new Invoice.Progress();
            progress.setApproved(cursor.getInt(cursor.getColumnIndex("approved")));
            progress.setRejected(cursor.getInt(cursor.getColumnIndex("rejected")));
            progress.setPending(cursor.getInt(cursor.getColumnIndex("pending")));
            progress.setTotal(cursor.getInt(cursor.getColumnIndex("total")));
            invoice.setProgress(progress);
            return invoice;
        }
    };

    InvoiceRepositoryImpl(BenderContentResolver resolver, Uri uri) {
        super(Invoice.class, resolver, uri);
    }

    @Override
    protected String[] getProjection() {
        return columnNames;
    }

    @Override
    protected EntityRowMapper<Invoice> getRowMapper() {
        return rowMapper;
    }

    @Override
    protected OrderBy[] getOrderBy() {
        return sortOrder;
    }

    /**
     * Matches the row whose remote_id equals the entity's, compared as a string. remote_id and the
     * property columns are not rewritten, so an update cannot move an invoice to another property.
     * getProgress() must not be null.
     */
    @Override
    protected UpdateCommand buildUpdate(Invoice entity) {
        final UpdateCommand command = getResolver().update().onUri(getUri())
                .set("invoice_date", entity.getInvoiceTimestamp())
                .set("invoice_number", entity.getInvoiceNumber())
                .set("name", entity.getContractorName())
                .set("amount", MoneyUtil.toCents(entity.getAmount()))
                .set("transaction_type", entity.getType())
                .set("transaction_id", entity.getTransactionId())
                .set("status", entity.getStatus())
                .set("comment_count", entity.getCommentCount())
                .set("creation_date", entity.getCreationDate())
                .set("apprej", entity.getApprej())
                .set("apprej_message", entity.getApprejMessage())
                .set("approved", entity.getProgress().getApproved())
                .set("rejected", entity.getProgress().getRejected())
                .set("pending", entity.getProgress().getPending())
                .set("total", entity.getProgress().getTotal())
                .set("min_required_approvals", entity.getMinRequiredApprovals())
                .set("max_rejections", entity.getMaxRejections())
                .where(Predicate.eq("remote_id", String.valueOf(entity.getRemoteId())));
        // A null note or reference is cleared explicitly with setNull rather than left unchanged.
        if (entity.getNote() == null) {
            command.setNull("note");
        } else {
            command.set("note", entity.getNote());
        }
        if (entity.getReference() == null) {
            command.setNull("reference");
        } else {
            command.set("reference", entity.getReference());
        }
        return command;
    }

    /**
     * Writes every mapped column, including remote_id and the three property columns that updates
     * leave alone. Both getProgress() and getPropertyId() must not be null.
     */
    @Override
    protected InsertCommand buildInsert(BenderContentResolver resolver, Uri uri, Invoice entity) {
        final InsertCommand insertCommand = resolver.insert().onUri(uri)
                .set("remote_id", entity.getRemoteId())
                .set("invoice_date", entity.getInvoiceTimestamp())
                .set("invoice_number", entity.getInvoiceNumber())
                .set("name", entity.getContractorName())
                .set("amount", MoneyUtil.toCents(entity.getAmount()))
                .set("transaction_type", entity.getType())
                .set("transaction_id", entity.getTransactionId())
                .set("status", entity.getStatus())
                .set("comment_count", entity.getCommentCount())
                .set("creation_date", entity.getCreationDate())
                .set("apprej", entity.getApprej())
                .set("apprej_message", entity.getApprejMessage())
                .set("approved", entity.getProgress().getApproved())
                .set("rejected", entity.getProgress().getRejected())
                .set("pending", entity.getProgress().getPending())
                .set("total", entity.getProgress().getTotal())
                .set("min_required_approvals", entity.getMinRequiredApprovals())
                .set("max_rejections", entity.getMaxRejections())
                .set("property_id", entity.getPropertyId().getPropertyRefId())
                .set("lot_id", entity.getPropertyId().getLotRefId())
                .set("property_region", entity.getPropertyId().getRegion());
        if (entity.getNote() == null) {
            insertCommand.setNull("note");
        } else {
            insertCommand.set("note", entity.getNote());
        }
        if (entity.getReference() == null) {
            insertCommand.setNull("reference");
        } else {
            insertCommand.set("reference", entity.getReference());
        }
        return insertCommand;
    }

    /**
     * Wraps the count query in an observable and emits the count mapped from its first row.
     */
    @Override
    public Observable<Integer> countPending(PropertyId propertyId, long timestampFrom, long timestampTo) {
        return QueryObservable.create(buildCountQuery(propertyId, timestampFrom, timestampTo)).toFirst();
    }

    /**
     * Update only: if no stored row has the invoice's remote_id, no row changes and nothing is
     * inserted.
     */
    @Override
    public void save(Invoice invoice) {
        buildUpdate(invoice).execute();
    }

    /**
     * Each where adds one condition: same property_id, lot_id and property_region, apprej_message
     * equal to PENDING (not the status column), and creation_date between the two timestamps.
     * Numbers are passed to the predicates as strings.
     */
    private QueryCommand<Integer> buildCountQuery(final PropertyId propertyId, long timestampFrom, long timestampTo) {
        return getResolver().query(Integer.class).onUri(getUri())
                .select("count(_id) as _count")
                .where(Predicate.eq("property_id", String.valueOf(propertyId.getPropertyRefId())))
                .where(Predicate.eq("lot_id", String.valueOf(propertyId.getLotRefId())))
                .where(Predicate.eq("property_region", propertyId.getRegion()))
                .where(Predicate.eq("apprej_message", "PENDING"))
                .where(Predicate.between("creation_date", String.valueOf(timestampFrom), String.valueOf(timestampTo)))
                .useRowMapper(new RowMapper<Integer>() {
                    @Override
                    public Integer toObject(Cursor cursor, int i) {
                        return readCount(cursor, i);
                    }

                    public Integer readCount(Cursor cursor, int i) {
                        return cursor.getInt(cursor.getColumnIndex("_count"));
                    }
                });
    }


}
