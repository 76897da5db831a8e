package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.entity.RequestTypeWithSubTypes;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Defines the REST API to find request types.
 */
public interface RequestTypeService {

    /**
     * Retrieves the types of requests that can be created.
     * @return The requested list of types.
     */
    @GET("mycommunity/requests/requesttypes")
    Flowable<List<RequestTypeWithSubTypes>> loadRequestTypes(@Query("mapping_cid") Long mappingCid);

}
