/*
 * Room DAO contract for billing_addresses. It passes the table name to BaseDao for the dirty-flag
 * sync and declares insert plus a lookup by profile email returned as a Single.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.BillingAddress;

import io.reactivex.Single;

public abstract class BillingAddressDao extends BaseDao<BillingAddress> {
    
    BillingAddressDao() {
        super("billing_addresses");
    }
    
    @Override
    public abstract long insert(BillingAddress address);
    
    public abstract Single<BillingAddress> findByKey(String profileEmail);
}
