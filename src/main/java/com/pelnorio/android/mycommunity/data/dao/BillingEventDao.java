/*
 * Declares data access for the billing_events table, passing that name to BaseDao, with
 * synchronous list lookups by user id or by status.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.BillingEvent;

import java.util.List;

public abstract class BillingEventDao extends BaseDao<BillingEvent> {

    BillingEventDao() {
        super("billing_events");
    }

    @Override
    public abstract long[] insertAll(List<BillingEvent> data);

    public abstract List<BillingEvent> findByUser(String userId);

    public abstract List<BillingEvent> findByStatus(String status);
}
