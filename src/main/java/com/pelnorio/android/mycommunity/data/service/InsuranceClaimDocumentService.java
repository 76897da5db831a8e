/*
 * Uploads a file as a multipart POST, either on its own to a generic document endpoint, which
 * answers with file metadata, or attached to a claim whose reference goes into the path.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.plazaBeans.FileMetaDataResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimDocumentResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface InsuranceClaimDocumentService {
    @Multipart
    @POST("plaza/plaza-api/v1/external/document/remote/add")
    Single<FileMetaDataResponse> uploadDocument(@Part MultipartBody.Part fileBytes);

    /**
     * The last path segment is fixed, so this overload always uploads under PHOTO.
     */
    @Multipart
    @POST("plaza/plaza-api/v1/external/insurance/claim/{reference}/addDocument/PHOTO")
    Single<InsuranceClaimDocumentResponse> uploadDocument(@Path("reference") String reference, @Part MultipartBody.Part fileBytes);
}
