/*
 * Reads the stored credit card with a GET and deletes it with a DELETE on the same path. The
 * delete returns a Completable, so it reports only success or failure.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.plazaBeans.CreditCardResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.DELETE;
import retrofit2.http.GET;

public interface CreditCardService {
    @GET("plaza/plaza-api/v1/billing/cc")
    Single<CreditCardResponse> loadCreditCardDetails();

    @DELETE("plaza/plaza-api/v1/billing/cc")
    Completable deleteCreditCardDetails();
}
