/*
 * Uploads one attachment to a post as a multipart POST. Retrofit fills path placeholders by name,
 * so type and discussionId bind correctly even though their parameter order differs from the path.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.entity.PostAttachment;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PostAttachmentService {

    @Multipart
    @POST("mycommunity/communityinfo/{type}/{discussionId}/attachments")
    Flowable<PostAttachment> uploadAttachment(@Path("discussionId") long discussionId, @Path("type") String type, @Part MultipartBody.Part fileBytes);
}
