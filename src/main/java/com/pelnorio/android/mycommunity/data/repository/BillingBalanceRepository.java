/*
 * Declares a user's billing balance load, returned as a Single of Resource, with a flag to force
 * it.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.BillingBalance;

import io.reactivex.Single;

public interface BillingBalanceRepository extends Repository<BillingBalance> {

    Single<Resource<BillingBalance>> loadBalance(String user, boolean force);
}
