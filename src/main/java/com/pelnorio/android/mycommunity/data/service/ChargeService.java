/*
 * Lists a lot's ledger charges between two dates with a GET. Both dates are plain strings placed
 * in the path, so the caller must format them as the server expects.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.entity.Charge;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ChargeService {

    @GET("mycommunity/lotscledgerbydate/{refNumber}/{lotNumber}/{fromDate}/{toDate}")
    Single<List<Charge>> getPropertyCharges(@Path("refNumber") long refNumber, @Path("lotNumber") long lotNumber, @Path("fromDate") String fromDate, @Path("toDate") String toDate);
}
