/*
 * Retrofit endpoints for insurance claims: a list of claims, one claim's details, the claim unit
 * list for a property, and raising a new claim. Three calls target plaza paths and one a
 * mycommunity path.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimRequest;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimUnit;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimsResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InsuranceClaimService {
    /**
     * The Java parameter claimNumber is sent as the policyNumber query parameter, and start
     * carries the offset.
     */
    @GET("plaza/plaza-api/v1/external/insurance/claim/list")
    Single<InsuranceClaimsResponse> loadInsuranceClaims(@Query("accountNumber") long accountNumber,
                                                        @Query("policyNumber") String claimNumber,
                                                        @Query("type") @InsuranceClaim.Type String type,
                                                        @Query("start") int offset);

    /**
     * Here claimNumber is sent as the refNumber query parameter.
     */
    @GET("plaza/plaza-api/v1/external/insurance/claim")
    Single<InsuranceClaimResponse> loadInsuranceClaimDetails(@Query("accountNumber") long accountNumber,
                                                             @Query("refNumber") String claimNumber);

    /**
     * The last path segment is the fixed text false.
     */
    @GET("mycommunity/unitlist-claim/{propertyId}/false")
    Single<List<InsuranceClaimUnit>> loadInsuranceClaimUnit(@Path("propertyId") long propertyId);

    /**
     * The request object is serialized as the POST body.
     */
    @POST("plaza/integration/fnolRequest")
    Single<InsuranceClaimResponse> raiseClaim(@Body InsuranceClaimRequest claimRequest);
}
