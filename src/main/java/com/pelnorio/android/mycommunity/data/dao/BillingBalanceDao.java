/*
 * Declares data access for the billing_balances table, passing that name to BaseDao. Syncing
 * simply hands every remote entity to insertAll, so the conflict rule of the insert statement
 * decides whether existing rows are overwritten.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.BillingBalance;

import io.reactivex.Single;

import java.util.List;

public abstract class BillingBalanceDao extends BaseDao<BillingBalance> {
    BillingBalanceDao() {
        super("billing_balances");
    }

    @Override
    public abstract long[] insertAll(List<BillingBalance> data);

    @Override
    public abstract long insert(BillingBalance data);

    public abstract Single<BillingBalance> findByUser(String user);

    @Override
    public void syncEntities(CommunityDatabase database, List<BillingBalance> remoteEntities) {
        insertAll(remoteEntities);
    }
}
