/*
 * Reads and updates an address over HTTP. Two GETs load the billing and residential addresses, and
 * a PUT sends a BillingAddress as the body; all three answer with a BillingAddressResponse.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.entity.BillingAddress;
import com.pelnorio.android.mycommunity.data.plazaBeans.BillingAddressResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface BillingAddressService {
    @GET("plaza/plaza-api/v1/billing/address")
    Single<BillingAddressResponse> loadBillingAddress();

    @GET("plaza/plaza-api/v1/billing/address/residential")
    Single<BillingAddressResponse> loadResidentialAddress();

    @PUT("plaza/plaza-api/v1/billing/address")
    Single<BillingAddressResponse> updateBillingAddress(@Body BillingAddress address);
}
