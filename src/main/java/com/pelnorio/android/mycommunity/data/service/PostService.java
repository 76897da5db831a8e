/*
 * Retrofit endpoints for community posts of a given type: load a batch of posts, load one post's
 * details, and start a discussion. The type is a path segment and the property id a query
 * parameter. createDiscussion posts a DiscussionPayload body that carries only the message.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.entity.Message;
import com.pelnorio.android.mycommunity.data.entity.Post;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostService {

    /**
     * lastEntryId and lastEntryType can be null, and Retrofit then omits them from the query.
     */
    @GET("mycommunity/communityinfo/{type}")
    Single<List<Post>> loadPostsPage(@Path("type") String type, @Query("propertyId") long propertyId,
        @Query("lastEntryId") Long lastEntryId, @Query("lastEntryType") String lastEntryType,
        @Query("maxNumberOfResults") int maxNumberOfResults, @Query("maxNumberOfComments") int maxNumberOfComments);

    /**
     * maxNumberOfComments goes in the query, while the post type and id go in the path.
     */
    @GET("mycommunity/communityinfo/{postType}/{postId}")
    Single<Post> loadPostDetails(@Path("postType") String postType, @Path("postId") long discussionId,
        @Query("maxNumberOfComments") int maxNumberOfComments);

    @POST("mycommunity/communityinfo/{type}")
    Single<Message> createDiscussion(@Path("type") String type, @Query("propertyId") long propertyId,
        @Body DiscussionPayload discussionPayload);

    /**
     * Equality and hash depend only on message, which must be non-null because both call its
     * methods directly.
     */
    class DiscussionPayload {
        @SerializedName("message")
        private final String message;

        public DiscussionPayload(String message) {
            this.message = message;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DiscussionPayload that = (DiscussionPayload) o;

            return message.equals(that.message);

        }

        @Override
        public int hashCode() {
            return message.hashCode();
        }

        @Override
        public String toString() {
            return "DiscussionPayload{" +
                    "mMessage='" + message + '\'' +
                    '}';
        }
    }
}
