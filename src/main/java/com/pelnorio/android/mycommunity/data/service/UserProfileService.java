package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.entity.UserProfile;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * Fetches the user profile from the mycommunity backend.
 */
public interface UserProfileService {

    /**
     * Retrieves the profile of the logged user.
     * @return The profile of the logged user.
     */
    @GET("mycommunity/userprofile")
    Single<UserProfile> getUserProfile();

}
