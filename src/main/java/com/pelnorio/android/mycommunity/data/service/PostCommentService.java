/*
 * Retrofit endpoints for the comments on a post: add one, edit one, and load a batch of comments.
 * The post type and id go into the path. Adding or editing sends a CommentPayload as the body,
 * whose field names come from its SerializedName annotations.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.entity.PostComment;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostCommentService {

    @POST("mycommunity/communityinfo/{postType}/{postId}/comments")
    Single<PostComment> addComment(@Path("postType") String postType, @Path("postId") long discussionId,
        @Body CommentPayload commentPayload);

    @PUT("mycommunity/comments/{commentId}")
    Single<PostComment> updateComment(@Path("commentId") long commentId, @Body CommentPayload commentPayload);

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for
     * previousCommentRef sends only maxNumberOfResults.
     */
    @GET("mycommunity/communityinfo/{postType}/{postId}/comments")
    Single<List<PostComment>> loadPostComments(@Path("postType") String postType,
        @Path("postId") long discussionId, @Query("lastEntryId") Long previousCommentRef,
        @Query("maxNumberOfResults") int pageSize);

    class CommentPayload {
        @SerializedName("propertyId")
        private final Long propertyId;

        @SerializedName("message")
        private final String message;

        @SerializedName("hidden")
        private final boolean hidden;

        /**
         * Builds a payload with propertyId null and hidden false.
         */
        public CommentPayload(String message) {
            this(null, message, false);
        }

        public CommentPayload(Long propertyId, String message, boolean hidden) {
            this.propertyId = propertyId;
            this.message = message;
            this.hidden = hidden;
        }

        @Override
        public boolean equals(Object o) {
            // Equality compares hidden, propertyId (where null equals only null) and message.
            // message must be non-null, since it is dereferenced here and in hashCode.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CommentPayload that = (CommentPayload) o;

            if (hidden != that.hidden) return false;
            if (propertyId != null ? !propertyId.equals(that.propertyId) : that.propertyId != null) return false;
            return message.equals(that.message);
        }

        @Override
        public int hashCode() {
            // Combines the fields with factor 31. For example, with propertyId null and hidden
            // true, the result is 31 * message.hashCode() + 1.
            int result = propertyId != null ? propertyId.hashCode() : 0;
            result = 31 * result + message.hashCode();
            result = 31 * result + (hidden ? 1 : 0);
            return result;
        }
    }
}
