package com.pelnorio.android.mycommunity.data.service;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimCommentResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InsuranceClaimCommentService {

    /**
     * Adds a comment to the claim with the given reference number.
     * @return The added comment.
     */
    @POST("plaza/plaza-api/v1/external/insurance/claim/{reference}/addComment")
    Single<InsuranceClaimCommentResponse> addComment(@Path("reference") String reference,
                                                     @Body AddCommentBody body);

    /**
     * Payload to send a claim comment to the backend API.
     */
    final class AddCommentBody {

        // The name of the user writing the comment.
        @SerializedName("username")
        private final String username;

        // The comment text.
        @SerializedName("description")
        private final String description;

        /**
         * There are no getters; Gson reads the private fields directly. The JSON keys are
         * "username" and "description", not the field names.
         */
        public AddCommentBody(final String username, final String description) {
            this.username = username;
            this.description = description;
        }
    }
}
