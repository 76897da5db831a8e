/*
 * Fetches one unit's basic details with a GET that places refNumber, lotNumber and role in the
 * path. The leading slash makes Retrofit resolve it from the host root.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface BasicUnitDetailsService {

    @GET("/mycommunity/basicunitdetails/{refNumber}/{lotNumber}/{role}")
    Single<BasicUnitDetails> getBasicUnitDetails(@Path("refNumber") long refNumber, @Path("lotNumber") long lotNumber, @Path("role") String role);
}
