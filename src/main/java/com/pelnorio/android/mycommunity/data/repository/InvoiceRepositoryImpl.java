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
     * Invoices are listed by creation date.
     */
    private static final OrderBy[] sortOrder = new OrderBy[]{OrderBy.b("creation_date")};

    private static final EntityRowMapper<Invoice> rowMapper = new EntityRowMapper<Invoice>() {
        @Override
        protected Entity mapEntity(final Cursor cursor, final int columnOffset) {
            return readInvoice(cursor, columnOffset);
        }

        protected Invoice readInvoice(final Cursor cursor, final int offset) {
            final Invoice invoice = new Invoice();
            invoice.setRemoteId(cursor.getLong(cursor.getColumnIndex("remote_id")));
            invoice.setInvoiceTimestamp(cursor.getLong(cursor.getColumnIndex("invoice_date")));
            invoice.setInvoiceNumber(cursor.getString(cursor.getColumnIndex("invoice_number")));
            invoice.setContractorName(cursor.getString(cursor.getColumnIndex("name")));
            // Amount is stored as cents, written through MoneyUtil.toCents and read back through
            // MoneyUtil.fromCursor, so both must agree on the scale.
            invoice.setAmount(MoneyUtil.fromCursor(cursor, "amount"));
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

            final PropertyId propertyId = new PropertyId();
            propertyId.setPropertyRefId(cursor.getLong(cursor.getColumnIndex("property_id")));
            propertyId.setLotRefId(cursor.getLong(cursor.getColumnIndex("lot_id")));
            propertyId.setRegion(cursor.getString(cursor.getColumnIndex("property_region")));
            invoice.setPropertyId(propertyId);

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

    @Override
    protected UpdateCommand buildUpdateCommand(Invoice entity) {
        // Rows are matched on remote_id, not _ID; property_id, lot_id, property_region and
        // remote_id itself are never changed by an update.
        final UpdateCommand command = getResolver().b().a(getUri())
                .a("invoice_date", entity.getInvoiceTimestamp())
                .a("invoice_number", entity.getInvoiceNumber())
                .a("name", entity.getContractorName())
                .a("amount", MoneyUtil.toCents(entity.getAmount()))
                .a("transaction_type", entity.getType())
                .a("transaction_id", entity.getTransactionId())
                .a("status", entity.getStatus())
                .a("comment_count", entity.getCommentCount())
                .a("creation_date", entity.getCreationDate())
                .a("apprej", entity.getApprej())
                .a("apprej_message", entity.getApprejMessage())
                .a("approved", entity.getProgress().getApproved())
                .a("rejected", entity.getProgress().getRejected())
                .a("pending", entity.getProgress().getPending())
                .a("total", entity.getProgress().getTotal())
                .a("min_required_approvals", entity.getMinRequiredApprovals())
                .a("max_rejections", entity.getMaxRejections())
                .a(Predicate.a("remote_id", String.valueOf(entity.getRemoteId())));
        // A null note is written through the single-argument call so an update can clear an
        // earlier note instead of keeping it.
        if (entity.getNote() == null) {
            command.a("note");
        } else {
            command.a("note", entity.getNote());
        }
        if (entity.getReference() == null) {
            command.a("reference");
        } else {
            command.a("reference", entity.getReference());
        }
        return command;
    }

    @Override
    protected InsertCommand buildInsertCommand(BenderContentResolver resolver, Uri uri, Invoice entity) {
        // getProgress and getPropertyId must be non-null, or building the insert throws.
        final InsertCommand insertCommand = resolver.a().a(uri)
                .a("remote_id", entity.getRemoteId())
                .a("invoice_date", entity.getInvoiceTimestamp())
                .a("invoice_number", entity.getInvoiceNumber())
                .a("name", entity.getContractorName())
                .a("amount", MoneyUtil.toCents(entity.getAmount()))
                .a("transaction_type", entity.getType())
                .a("transaction_id", entity.getTransactionId())
                .a("status", entity.getStatus())
                .a("comment_count", entity.getCommentCount())
                .a("creation_date", entity.getCreationDate())
                .a("apprej", entity.getApprej())
                .a("apprej_message", entity.getApprejMessage())
                .a("approved", entity.getProgress().getApproved())
                .a("rejected", entity.getProgress().getRejected())
                .a("pending", entity.getProgress().getPending())
                .a("total", entity.getProgress().getTotal())
                .a("min_required_approvals", entity.getMinRequiredApprovals())
                .a("max_rejections", entity.getMaxRejections())
                .a("property_id", entity.getPropertyId().getPropertyRefId())
                .a("lot_id", entity.getPropertyId().getLotRefId())
                .a("property_region", entity.getPropertyId().getRegion());
        if (entity.getNote() == null) {
            insertCommand.a("note");
        } else {
            insertCommand.a("note", entity.getNote());
        }
        if (entity.getReference() == null) {
            insertCommand.a("reference");
        } else {
            insertCommand.a("reference", entity.getReference());
        }
        return insertCommand;
    }

    @Override
    public Observable<Integer> countPending(PropertyId propertyId, long timestampFrom, long timestampTo) {
        // Emits only the first row, which is the single count row of the aggregate query.
        return QueryObservable.create(buildCountQuery(propertyId, timestampFrom, timestampTo)).toFirst();
    }

    @Override
    public void save(Invoice invoice) {
        // If no row has this remote_id, nothing is written; new invoices go through the insert
        // command instead.
        buildUpdateCommand(invoice).b();
    }

    private QueryCommand<Integer> buildCountQuery(final PropertyId propertyId, long timestampFrom, long timestampTo) {
        // The count is aliased to _count so the row mapper can find it by name.
        return getResolver().a(Integer.class).a(getUri())
                .a("count(_id) as _count")
                .a(Predicate.a("property_id", String.valueOf(propertyId.getPropertyRefId())))
                .a(Predicate.a("lot_id", String.valueOf(propertyId.getLotRefId())))
                .a(Predicate.a("property_region", propertyId.getRegion()))
                .a(Predicate.a("apprej_message", "PENDING"))
                .a(Predicate.a("creation_date", String.valueOf(timestampFrom), String.valueOf(timestampTo)))
                .a(new RowMapper<Integer>() {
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
