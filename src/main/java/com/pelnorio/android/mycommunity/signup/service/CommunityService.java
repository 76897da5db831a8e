/*
 * Retrofit GET to mycommunity/communities/searchByName that sends the name as the "name" query
 * parameter and emits the matching communities once.
 */
package com.pelnorio.android.mycommunity.signup.service;

import com.pelnorio.android.mycommunity.signup.payload.Community;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CommunityService {
    @GET("mycommunity/communities/searchByName")
    Single<List<Community>> getCommunityWithName(@Query("name") String name);
}
