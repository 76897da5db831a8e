/*
 * Declares the manager details repository, which adds fetching one property's details as a
 * Resource stream, with an optional forced refresh.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.ManagerDetails;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import io.reactivex.Flowable;

public interface ManagerDetailsRepository extends Repository<ManagerDetails> {
    Flowable<Resource<ManagerDetails>> fetchDetails(PropertyId propertyId, boolean forceRefresh);
}
