/*
 * Declares the post operations: a paged wall feed, a live single-post stream and creating a
 * discussion. The feed and the created post come back as a Single, while the post view is a
 * Flowable of Resource that can emit repeatedly.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface PostRepository extends Repository<Post> {
  Single<Resource<PagedList<Post>>> fetchPosts(PropertyId propertyId, boolean sharedOnDashboard,
      boolean emptyOnNeedPoster, boolean networkAvailable);

  Flowable<Resource<Post>> observePost(PropertyId propertyId, String postType, long postId,
      boolean isEmpty, boolean isFromNotification, boolean networkAvailable);

  Single<Post> createDiscussion(boolean sharedOnCommittee, PropertyId propertyId, String message);
}
