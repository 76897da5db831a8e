/*
 * Declares the Retrofit endpoint that returns a list of documents as an RxJava Observable.
 */
package com.pelnorio.android.mycommunity.documents.service;

import com.pelnorio.android.mycommunity.data.entity.Document;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface DocumentsService {
    /**
     * refNumber, userRole and maxCount are filled into the URL as path segments. maxCount is a
     * String, so callers format the number themselves.
     */
    @GET("mycommunity/alldocuments/{refNumber}/{userRole}/{maxCount}")
    Observable<List<Document>> getDocuments(
            @Path("refNumber") long refNumber,
            @Path("userRole") String userRole,
            @Path("maxCount") String maxCount);
}
