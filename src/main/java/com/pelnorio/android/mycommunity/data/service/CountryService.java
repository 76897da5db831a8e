/*
 * Loads the reference list of countries with one parameterless GET, returned as a Flowable.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.plazaBeans.CountriesResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface CountryService {
    @GET("plaza/plaza-api/v1/reference/countries")
    Flowable<CountriesResponse> loadCountries();
}
