/*
 * Declares the paged billing-event load for a user; the two booleans are passed on as the status
 * filter and the network flag.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.BillingEvent;

import io.reactivex.Single;

public interface BillingEventRepository extends Repository<BillingEvent> {

    Single<Resource<PagedList<BillingEvent>>> loadBillingEvents(
            String user, boolean statement, boolean networkAvailable);
}
