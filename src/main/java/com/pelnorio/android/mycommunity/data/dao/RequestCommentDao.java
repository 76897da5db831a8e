/*
 * Declares the store for request comments over the "request_comments" table: limited reads
 * filtered by property, lot, region and request, a timestamp-bounded variant of that read, single
 * inserts, and a timestamp-scoped delete, all left for a subclass to implement.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.RequestComment;

import java.util.List;

public abstract class RequestCommentDao extends BaseDao<RequestComment> {

    RequestCommentDao() {
        super("request_comments");
    }

    public abstract List<RequestComment> queryComments(long propertyId, long lotId, String region, long requestId, int limit);

    public abstract List<RequestComment> queryCommentsSince(long propertyId, long lotId, String region, long requestId, long timestamp, int limit);

    @Override
    public abstract long insert(RequestComment entity);

    public abstract void deleteComments(long propertyId, long lotId, String region, long requestId, long timestamp);
}
