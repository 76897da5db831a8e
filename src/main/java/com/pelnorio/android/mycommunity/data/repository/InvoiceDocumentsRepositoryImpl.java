/*
 * Stores and reads invoice document records through the Bender content resolver, mapping rows to
 * InvoiceDocument objects. The inherited download-aware repository code gets the projection, row
 * mapper, newest-first sort order and id column from the overrides here. Inserts write only the
 * descriptive file fields. The download state columns are read back but never written by this
 * class.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import bg.dalexiev.bender.content.BenderContentResolver;
import bg.dalexiev.bender.content.InsertCommand;
import bg.dalexiev.bender.content.UpdateCommand;
import bg.dalexiev.bender.db.OrderBy;

import com.pelnorio.android.mycommunity.data.entity.Entity;
import com.pelnorio.android.mycommunity.data.entity.EntityRowMapper;
import com.pelnorio.android.mycommunity.data.entity.InvoiceDocument;

final class InvoiceDocumentsRepositoryImpl extends DownloadableRepositoryImpl<InvoiceDocument>
        implements InvoiceDocumentsRepository {

    /**
     * readDocument looks up each field by name, so every column it reads must be listed here.
     */
    private static final String[] columnNames = new String[]{
            BaseColumns._ID,
            "create_date",
            "file_name",
            "file_ref",
            "file_url",
            "created_by",
            "parent_invoice_id",
            "is_downloaded",
            "local_uri",
            "is_dirty"
    };

    /**
     * Newest document first, by create_date.
     */
    private static final OrderBy[] sortOrder = new OrderBy[]{OrderBy.desc("create_date")};

    private static final EntityRowMapper<InvoiceDocument> rowMapper = new EntityRowMapper<InvoiceDocument>() {
        @Override
        protected InvoiceDocument mapEntity(final Cursor cursor, final int columnOffset) {
            return readDocument(cursor, columnOffset);
        }

        // Fills every document field from the current row. The two flags are stored as integers,
        // and only the value 1 reads as true, so 0 or any other number such as 2 gives false.
        protected InvoiceDocument readDocument(final Cursor cursor, final int offset) {
            final InvoiceDocument document = new InvoiceDocument();
            document.setCreateDate(cursor.getLong(cursor.getColumnIndex("create_date")));
            document.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
            document.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
            document.setFileRef(cursor.getString(cursor.getColumnIndex("file_ref")));
            document.setFileUrl(cursor.getString(cursor.getColumnIndex("file_url")));
            document.setParentInvoiceId(cursor.getLong(cursor.getColumnIndex("parent_invoice_id")));
            document.setIsDownloaded(cursor.getInt(cursor.getColumnIndex("is_downloaded")) == 1 ? true : false);
            document.setLocalUri(cursor.getString(cursor.getColumnIndex("local_uri")));
            document.setIsDirty(cursor.getInt(cursor.getColumnIndex("is_dirty")) == 1);
            return document;
        }
    };

    InvoiceDocumentsRepositoryImpl(BenderContentResolver resolver, Uri uri){
        super(InvoiceDocument.class, resolver, uri);
    }

    @Override
    protected String[] getProjection() {
        return columnNames;
    }

    @Override
    protected EntityRowMapper<InvoiceDocument> getRowMapper() {
        return rowMapper;
    }

    @Override
    protected OrderBy[] getOrderBy() {
        return sortOrder;
    }

    /**
     * Writes six columns only. is_downloaded, local_uri and is_dirty set on the entity are not
     * stored by this insert.
     */
    @Override
    protected InsertCommand buildInsert(final BenderContentResolver resolver,
                                               final Uri uri,
                                               final InvoiceDocument entity) {
        return resolver.insert().onUri(uri)
                .set("create_date", entity.getCreateDate())
                .set("created_by", entity.getCreatedBy())
                .set("parent_invoice_id", entity.getParentInvoiceId())
                .set("file_ref", entity.getFileRef())
                .set("file_url", entity.getFileUrl())
                .set("file_name", entity.getFileName());
    }

    @Override
    protected UpdateCommand buildUpdate(final InvoiceDocument entity) {
        return null;
    }

    /**
     * Names file_name, not _ID, as this repository's id column, so two documents with the same
     * file name share an id value.
     */
    @Override
    protected String getIdColumn() {
        return "file_name";
    }
}
