/*
 * Support-request DAO built on BaseDao, passing "support_requests" to its constructor, adding bulk
 * insert and a lookup filtered by a query string and a completed flag.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.SupportRequest;

import java.util.List;

public abstract class SupportRequestDao extends BaseDao<SupportRequest> {

    SupportRequestDao() {
        super("support_requests");
    }

    @Override
    public abstract long[] insertAll(List<SupportRequest> requests);

    public abstract List<SupportRequest> getFiltered(String query, boolean completed);

}
