/*
 * Abstract DAO over the "request_attachments" table that makes subclasses supply batch insertion
 * and a PositionalDataSource paging one request's attachments, filtered by property, lot, region
 * and file-name pattern.
 */
package com.pelnorio.android.mycommunity.data.dao;

import androidx.paging.PositionalDataSource;

import com.pelnorio.android.mycommunity.data.entity.RequestAttachment;

import java.util.List;

public abstract class RequestAttachmentDao extends BaseDao<RequestAttachment> {

    RequestAttachmentDao() {
        super("request_attachments");
    }

    @Override
    public abstract long[] insertAll(List<RequestAttachment> entities);

    public abstract PositionalDataSource<RequestAttachment> getAttachmentsDataSource(long propertyId, long lotId, String region, long requestId, String attachmentFilter);
}
