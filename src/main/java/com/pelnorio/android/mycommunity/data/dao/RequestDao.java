/*
 * Declares the request queries and writes as abstract methods over BaseDao, passing the "requests"
 * table name to its constructor. The load methods filter by prid, lid, reg, status and category
 * and cap results at limit; the AfterId variants add idPin, and the ByStatus variants add
 * requestType.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.Request;

import io.reactivex.Flowable;

import java.util.List;

public abstract class RequestDao extends BaseDao<Request> {

    RequestDao() {
        super("requests");
    }

    public abstract List<Request> loadRequests(long prid, long lid, String reg, String status, String category, int limit);

    public abstract List<Request> loadRequestsAfterId(long prid, long lid, String reg, String status, String category, long idPin, int limit);

    public abstract List<Request> loadRequestsByStatus(long prid, long lid, String reg, String status, String category,
                                                       String requestType, int limit);

    public abstract List<Request> loadRequestsByStatusAfterId(long prid, long lid, String reg, String status, String category,
                                                       String requestType, long idPin, int limit);

    @Override
    public abstract long insert(Request request);

    public abstract void updateRequestValue(long id, String value);

    public abstract void updateRequestState(int id, long propId, long lotId, String region, long requestId);

    /**
     * Streams one request, looked up by property keys and local id, as an RxJava Flowable.
     */
    public abstract Flowable<Request> observeRequest(long propRefId, long lotId, String propertyRegion, long localRequestId);
}
