/*
 * Declares one Retrofit POST to password/forgot that sends the payload as the body and completes
 * with no value.
 */
package com.pelnorio.android.mycommunity.auth.service;

import com.pelnorio.android.mycommunity.auth.payload.ForgotPasswordRequestPayload;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ForgotPasswordService {
    @POST("password/forgot")
    Completable forgotPassword(@Body ForgotPasswordRequestPayload payload);
}
