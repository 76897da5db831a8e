/*
 * Fetches dashboard data with one GET whose seven arguments all become query parameters. The Java
 * parameter accountId is sent under the name lotId.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.entity.DashboardPayload;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DashboardService {

    @GET("mycommunity/communityinfo/dashboard")
    Single<DashboardPayload> getDashboardInfo(@Query("propertyId") long propertyId, @Query("lotId") long accountId, @Query("role") String role, @Query("eventsCount") int eventsCount, @Query("promotionsCount") int promotionsCount, @Query("discussionsCount") int discussionsCount, @Query("noticeCount") int noticeCount);
}
