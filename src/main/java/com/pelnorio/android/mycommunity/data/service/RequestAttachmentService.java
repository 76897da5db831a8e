package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.entity.RequestAttachment;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Defines the REST API to upload request attachments.
 */
public interface RequestAttachmentService {

    /**
     * Uploads the request attachment to the backend.
     * @return The uploaded attachment.
     */
    @Multipart
    @POST("mycommunity/requests/{id}/attachments")
    Flowable<RequestAttachment> uploadAttachment(@Path("id") long requestId,
                                                 @Part MultipartBody.Part attachmentBinary,
                                                 @Part("coverImage") RequestBody attachmentIsCoverValue,
                                                 @Query("mapping_cid") Long mappingCid);

}
