/*
 * Loads the list of InsuranceWithItems for one property id placed in the path, delivered through a
 * Flowable.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.entity.InsuranceWithItems;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface InsuranceService {

    @GET("mycommunity/insurance/{propertyId}")
    Flowable<List<InsuranceWithItems>> loadInsurances(@Path("propertyId") long propertyId);

}
