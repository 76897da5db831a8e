/*
 * Declares three billing-address operations for a user, each returning a Single of Resource: a
 * load that can be forced, a residential-address load, and a save.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.BillingAddress;

import io.reactivex.Single;

public interface BillingAddressRepository extends Repository<BillingAddress> {

    Single<Resource<BillingAddress>> loadBillingAddress(String user, boolean force);
    Single<Resource<BillingAddress>> loadResidentialAddress(String user);
    Single<Resource<BillingAddress>> save(BillingAddress address, String user);
}
