package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.entity.RequestLocation;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Defines the REST API to find request locations.
 */
public interface RequestLocationService {

    /**
     * Retrieves the locations into which the requests associated to the account can be created.
     * @return The requested list of locations.
     */
    @GET("mycommunity/requests/requestlocations")
    Flowable<List<RequestLocation>> loadRequestLocations(@Query("mapping_cid") Long mappingCid);

}
