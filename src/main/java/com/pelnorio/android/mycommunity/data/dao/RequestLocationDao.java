/*
 * Abstract DAO bound to the "request_locations" table through BaseDao, declaring a Flowable of all
 * rows and a bulk insert that returns row ids.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.RequestLocation;

import io.reactivex.Flowable;

import java.util.List;

public abstract class RequestLocationDao extends BaseDao<RequestLocation> {

    RequestLocationDao() {
        super("request_locations");
    }

    public abstract Flowable<List<RequestLocation>> observeAll();

    @Override
    public abstract long[] insertAll(List<RequestLocation> items);
}
