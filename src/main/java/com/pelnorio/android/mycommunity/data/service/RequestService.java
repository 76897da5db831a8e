package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.managerConnect.payload.CreateRequestPayload;
import com.pelnorio.android.mycommunity.managerConnect.payload.UpdateRequestPayload;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Defines the REST API to find requests.
 */
public interface RequestService {

    /**
     * Retrieves the requests associated to this account. The request may be paginated to control the number of
     * requests sent to the client in a single operation.
     * @param type The type of request to be retrieved.
     * @param status The status of request to be retrieved.
     * @param lastEntryId The last request id loaded to allow pagination.
     * @param maxNumberOfResults The maximum number of requests to be returned in this request.
     * @return The requested list of requests.
     */
    @GET("mycommunity/requests")
    Single<List<Request>> loadRequests(@Query("propertyId") long propertyId,
                                       @Query("lotId") long lotId,
                                       @Query("type") String type,
                                       @Query("status") String status,
                                       @Query("lastEntryId") Long lastEntryId,
                                       @Query("maxNumberOfResults") int maxNumberOfResults,
                                       @Query("mapping_cid") Long mappingCid);

    /**
     * Retrieves the details of a request associated to the account.
     * @param id The id of the request which details we want to retrieve.
     * @param maxNumberOfComments The maximum number of comments to be returned with the request details.
     * @return The requested request data.
     */
    @GET("mycommunity/requests/{requestId}?extended=true")
    Single<Request> loadRequestDetails(@Path("requestId") long id,
                                       @Query("maxNumberOfComments") int maxNumberOfComments,
                                       @Query("mapping_cid") Long mappingCid);


    /**
     * Creates a new request in the backend.
     * @param newRequest The request information to create a new request.
     * @return The created request.
     */
    @POST("mycommunity/requests")
    Single<Request> createRequest(@Body CreateRequestPayload newRequest,
                                  @Query("mapping_cid") Long mappingCid);

    /**
     * Updates the specified request in the backend.
     *
     * @param id             The id of the request to be updated.
     * @param updateRequestPayload The update payload of the request.
     * @return The updated request.
     */
    @PUT("mycommunity/requests/{requestId}")
    Single<Request> updateRequest(@Path("requestId") long id,
                                  @Body UpdateRequestPayload updateRequestPayload,
                                  @Query("mapping_cid") Long mappingCid);

}
