/*
 * Loads the billing balance with one GET that takes no parameters.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.plazaBeans.BillingBalanceResponse;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface BillingBalanceService {
    @GET("plaza/plaza-api/v1/billing/balance")
    Single<BillingBalanceResponse> loadBalance();
}
