/*
 * Lists documents through two overloaded GETs, which Java tells apart by their parameter lists.
 * Both put the reference number and role in the path.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.entity.Document;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DocumentService {

    @GET("mycommunity/alldocuments/{refNumber}/{userRole}/{maxCount}")
    Flowable<List<Document>> getDocuments(@Path("refNumber") long refNumber, @Path("userRole") String userRole, @Path("maxCount") int maxCount);

    /**
     * The bucket, the start index and the page size all travel in the path, not as query
     * parameters.
     */
    @GET("mycommunity/alldocuments/{refNumber}/{userRole}/{bucket}/page/{documentIndex}/{pageSize}")
    Flowable<List<Document>> getDocuments(@Path("refNumber") long refNumber, @Path("userRole") String userRole, @Path("bucket") String bucket, @Path("documentIndex") int documentIndex, @Path("pageSize") int pageSize);

}
