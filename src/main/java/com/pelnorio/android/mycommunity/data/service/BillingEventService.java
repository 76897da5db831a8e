/*
 * Loads billing events with a GET that sends the unpaidOnly flag and the start offset as query
 * parameters.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.plazaBeans.BillingEventsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BillingEventService {
    @GET("plaza/plaza-api/v1/billing/events")
    Single<BillingEventsResponse> loadBillingEvents(@Query("unpaidOnly") boolean unpaid, @Query("start") int offset);
}
