package com.pelnorio.android.mycommunity.managerDetails.service;

import com.pelnorio.android.mycommunity.data.entity.ManagerDetails;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Service for managing all the Manager Details services
 */
public interface ManagerDetailsService {

    /**
     * Load all manager details from a specified property
     *
     * @param propertyId propertyId of the building
     * @return data for manager details
     */
    @GET("mycommunity/managerdetails/{propertyId}")
    Single<ManagerDetails> loadManagerDetails(@Path("propertyId") long propertyId);

}
