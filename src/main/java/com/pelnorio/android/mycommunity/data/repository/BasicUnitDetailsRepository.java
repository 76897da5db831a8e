/*
 * Declares the unit-details read for one property, returned as a Single of Resource; the boolean
 * is passed on as the refresh flag of the load.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import io.reactivex.Single;

public interface BasicUnitDetailsRepository extends Repository<BasicUnitDetails> {

    Single<Resource<BasicUnitDetails>> loadUnitDetails(
            PropertyId id, String authToken, String currency, boolean refresh);
}
