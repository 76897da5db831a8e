/*
 * Retrofit endpoint that deletes a server-side access token given in the URL path.
 */
package com.pelnorio.android.mycommunity.core.drawer.service;

import retrofit2.http.DELETE;
import retrofit2.http.Path;

import rx.Observable;

public interface LogoutService {

    @DELETE("me/token/{accessToken}")
    Observable<Void> removeTokenInformation(@Path("accessToken") String accessToken);
}
