/*
 * Declares Retrofit endpoints that return a user's properties, chosen by email, as RxJava
 * Observables. There is a list call, a basic variant, and a details call narrowed to one property
 * and unit.
 */
package com.pelnorio.android.mycommunity.core.drawer.service;

import com.pelnorio.android.mycommunity.data.entity.Property;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

public interface DrawerService {

    @GET("mycommunity/userproperties")
    Observable<List<Property>> getUserProperties(@Query("email") String email);

    @GET("mycommunity/userproperties/basic")
    Observable<List<Property>> getUserPropertiesBasic(@Query("email") String email);

    /**
     * The region goes out as an HTTP header rather than as a query parameter.
     */
    @GET("mycommunity/userproperties/details")
    Observable<List<Property>> getUserPropertiesDetails(@Query("email") String email,
                                                        @Query("propertyId") long propertyId,
                                                        @Query("unitId") String unitId,
                                                        @Header("region")String region);
}
