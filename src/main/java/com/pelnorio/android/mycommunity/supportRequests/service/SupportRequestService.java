/*
 * Declares a Retrofit GET call that returns one page of open or closed support requests as an
 * RxJava Single.
 */
package com.pelnorio.android.mycommunity.supportRequests.service;

import com.pelnorio.android.mycommunity.data.plazaBeans.SupportRequestListResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit Url Description
 */
public interface SupportRequestService {

    /**
     * The page argument is sent as the start query parameter.
     */
    @GET("plaza/plaza-api/v1/supportrequest/list")
    Single<SupportRequestListResponse> loadSupportRequestList(@Query("closed") boolean closed, @Query("start") int page);
}
