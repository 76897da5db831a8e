/*
 * Declares the single Retrofit endpoint that fetches a package's purchase details by its
 * reference, as an RxJava Observable.
 */
package com.pelnorio.android.mycommunity.services.storeServices.service;

import com.pelnorio.android.mycommunity.services.storeServices.payload.PurchasePackageTuple;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ServicePackageDetailsService {
    @GET("plaza/plaza-api/v1/store/purchase")
    Observable<PurchasePackageTuple> getServiceDetails(@Query("packageReference") String packageReference);
}
