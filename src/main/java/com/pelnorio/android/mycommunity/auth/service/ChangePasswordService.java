/*
 * Declares Retrofit calls to change the password and to list and answer security questions. Each
 * call takes the whole Authorization header value from the caller, so the caller adds the scheme,
 * as ChangePasswordViewModel does with "Bearer ". The two PUTs give back a Completable and the
 * question list comes as an Observable.
 */
package com.pelnorio.android.mycommunity.auth.service;

import com.pelnorio.android.mycommunity.auth.payload.AnswerRequestPayload;
import com.pelnorio.android.mycommunity.auth.payload.ChangePasswordRequestPayload;
import com.pelnorio.android.mycommunity.auth.payload.SecretQuestionPayload;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;

public interface ChangePasswordService {
    @PUT("me/password")
    Completable changePassword(@Body ChangePasswordRequestPayload payload, @Header("Authorization") String authorization);

    @GET("securityQuestions")
    Observable<List<SecretQuestionPayload>> getSecretQuestions(@Header("Authorization") String authorization);

    @PUT("securityQuestions/answer")
    Completable answerSecretQuestion(@Body AnswerRequestPayload payload, @Header("Authorization") String authorization);
}
