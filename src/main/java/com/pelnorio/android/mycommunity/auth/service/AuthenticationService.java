/*
 * Declares Retrofit calls to the oauth/token endpoint. Each call is a form-encoded POST that
 * yields one LoginPayload through an RxJava Single.
 */
package com.pelnorio.android.mycommunity.auth.service;

import com.pelnorio.android.mycommunity.auth.payload.LoginPayload;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthenticationService {
    /**
     * The caller supplies grant_type. The credentials are sent with device and region fields.
     */
    @POST("oauth/token")
    @FormUrlEncoded
    public Single<LoginPayload> login(@Field("grant_type") String grantType,
                                      @Field("username") String username,
                                      @Field("password") String password,
                                      @Field("device") String device,
                                      @Field("region") String region);

    /**
     * Sends only the grant type and a refresh token, and gets back a new LoginPayload.
     */
    @POST("oauth/token")
    @FormUrlEncoded
    public Single<LoginPayload> refresh(@Field("grant_type") String grantType, @Field("refresh_token") String refreshToken);
}
