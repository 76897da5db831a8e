/*
 * Request-type DAO built on BaseDao, passing "request_types" to its constructor. It adds a
 * single-row insert, a live stream of types with their sub-types, and delete-all.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.RequestType;
import com.pelnorio.android.mycommunity.data.entity.RequestTypeWithSubTypes;

import io.reactivex.Flowable;

import java.util.List;

public abstract class RequestTypeDao extends BaseDao<RequestType> {

    RequestTypeDao() {
        super("request_types");
    }

    @Override
    public abstract long insert(RequestType type);

    public abstract Flowable<List<RequestTypeWithSubTypes>> getAll();

    public abstract void deleteAll();

}
