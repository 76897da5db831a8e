package com.pelnorio.android.mycommunity.data.service;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.RequestComment;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Defines the REST API to find request comments.
 */
public interface RequestCommentService {

    /**
     * Adds a comment into the request at mycommunity's backend.
     * @return The added comment.
     */
    @POST("mycommunity/requests/{requestId}/comments")
    Single<RequestComment> addComment(@Path("requestId") long requestId,
                                      @Body CommentPayload commentPayload,
                                      @Query("mapping_cid") Long mappingCid);

    /**
     * Retrieves the comments of a request. The comments may be paginated to control the number of
     * comments sent to the client in a single operation.
     * @param requestId The id of the request whose comments must be loaded.
     * @param lastEntryId The last comment id loaded to allow pagination.
     * @param maxNumberOfResults The maximum number of comments to be returned in this request.
     * @return The requested list of comments.
     */
    @GET("mycommunity/requests/{requestId}/comments")
    Single<List<RequestComment>> loadRequestComments(@Path("requestId") long requestId,
                                                     @Query("lastEntryId") Long lastEntryId,
                                                     @Query("maxNumberOfResults") int maxNumberOfResults,
                                                     @Query("mapping_cid") Long mappingCid);

    /**
     * Updates a request comment.
     *
     * @param commentId            The id of the comment to be updated
     * @param commentIsPrivateUpdate The updated comment data.
     * @return The updated comment.
     */
    @PUT("mycommunity/comments/{commentId}")
    Single<RequestComment> updateComment(@Path("commentId") long commentId,
                                         @Body CommentPayload commentIsPrivateUpdate);

    /**
     * Payload to send comments to the backend API.
     */
    final class CommentPayload {

        // The id of the property associated to this comment.
        @SerializedName("propertyId")
        private final Long propertyId;

        // The comment message itself.
        @SerializedName("message")
        private final String message;

        // Whether the comment is hidden.
        @SerializedName("hidden")
        private final boolean hidden;

        /**
         * Two-argument form for comments that are not hidden, so hidden defaults to false.
         */
        public CommentPayload(final Long propertyId, final String message) {
            this(propertyId, message, false);
        }

        /**
         * Message must not be null, since equals and hashCode dereference it; propertyId may be
         * null.
         */
        public CommentPayload(final Long propertyId, final String message, final boolean hidden) {
            Preconditions.checkNotNull(message, "Message can't be null");

            this.propertyId = propertyId;
            this.message = message;
            this.hidden = hidden;
        }

        /**
         * Equality compares only hidden and message. Two payloads that differ only in propertyId
         * are equal, so they collapse to one entry in a set or map.
         */
        @Override
        public boolean equals(final Object object) {
            if (this == object) return true;
            if ((object == null) || (getClass() != object.getClass())) return false;

            final CommentPayload commentPayload = (CommentPayload) object;
            if (hidden != commentPayload.hidden) return false;
            return message.equals(commentPayload.message);
        }

        /**
         * Built from the same two fields as equals, so equal payloads hash alike. Example: message
         * "a" (hash 97), hidden true gives 31 * 97 + 1 = 3008.
         */
        @Override
        public int hashCode() {
            int result = message.hashCode();
            result = (31 * result) + (hidden ? 1 : 0);
            return result;
        }
    }
}
