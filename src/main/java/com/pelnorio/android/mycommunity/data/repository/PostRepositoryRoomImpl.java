/*
 * Serves a property's posts as a paged list, a live detail stream and newly created discussions,
 * combining the REST service with Room. The committeeWall flag picks both the endpoint path and
 * the cache filter. Every service result passes through createPostMapper, which stamps the
 * property id and wall flags, links attachments to their post, and adjusts the attachment count
 * and event cover. Network pages are cursored by post id and type, cached pages by posted
 * timestamp, and both are held in PostKey. Posts and their attachments are written in one
 * transaction, with the option of replacing the whole feed first.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.PostAttachmentDao;
import com.pelnorio.android.mycommunity.data.dao.PostDao;
import com.pelnorio.android.mycommunity.data.dataSource.NetworkAwareKeyedDataSource;
import com.pelnorio.android.mycommunity.data.dataSource.ReactivePagedListProvider;
import com.pelnorio.android.mycommunity.data.entity.Event;
import com.pelnorio.android.mycommunity.data.entity.Message;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PostAttachment;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.loader.FlowableLoader;
import com.pelnorio.android.mycommunity.data.service.PostService;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

final class PostRepositoryRoomImpl extends BaseRoomRepositoryImpl<Post, PostDao, PostService>
    implements PostRepository {
  /**
   * Written only from saveLocalPosts, and only for posts that carry attachments.
   */
  private final PostAttachmentDao postAttachmentDao;

  PostRepositoryRoomImpl(CommunityDatabase database, PostDao dao, PostService service,
      PostAttachmentDao postAttachmentDao) {
    super(database, dao, service);

    Preconditions.checkNotNull(postAttachmentDao, "Post Attachment DAO can't be null");
    this.postAttachmentDao = postAttachmentDao;
  }

  /**
   * The third flag is used as committeeWall everywhere below. Pages hold ten posts, the initial
   * hint is twenty, prefetch starts eight items ahead, placeholders are off and the first key is
   * null.
   */
  @Override public Single<Resource<PagedList<Post>>> fetchPosts(final PropertyId propertyId,
      final boolean sharedOnDashboard, final boolean committeeWall, final boolean networkAvailable) {
    return new ReactivePagedListProvider<PostKey, Post>() {
      @Override protected DataSource<PostKey, Post> createDataSource() {
        return PostRepositoryRoomImpl.this.createDataSource(propertyId,
            sharedOnDashboard,
            committeeWall,
            networkAvailable);
      }
    }.createPagedList(null,
        new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(8).setInitialLoadSizeHint(20).setEnablePlaceholders(false).build())
        .map(new Function<PagedList<Post>, Resource<PagedList<Post>>>() {
          // Errors from the provider pass through unchanged; only successful lists are wrapped as
          // loaded.
          @Override public Resource<PagedList<Post>> apply(PagedList<Post> pagedListLiveData)
              throws Exception {
            return Resource.loaded(pagedListLiveData);
          }
        });
  }

  private DataSource<PostKey, Post> createDataSource(final PropertyId propertyId,
      final boolean sharedOnDashboard, final boolean committeeWall, final boolean networkAvailable) {
    // All flags are captured when the source is built, so a different wall or network state needs
    // a new source.
    return new NetworkAwareKeyedDataSource<PostKey, Post>() {
      @Override protected boolean isNetworkAvailable() {
        return networkAvailable;
      }

      @Override protected Single<List<Post>> fetchInitialPage(int count) {
        // The path segment is chosen from committeeWall, and a null post id and type ask for the
        // first page.
        return getService().loadPostsPage(committeeWall ? "committee-discussions" : "feed",
            propertyId.getPropertyRefId(), null, null, count, 0)
            .compose(withPostTransform(propertyId, committeeWall, sharedOnDashboard));
      }

      @Override protected Single<List<Post>> fetchPageAfter(PostKey key, int count) {
        // Continues from the id and type held in the key, while the cache side uses the key's
        // timestamp instead.
        return getService().loadPostsPage(committeeWall ? "committee-discussions" : "feed",
            propertyId.getPropertyRefId(), key.postId, key.postType, count, 0)
            .compose(withPostTransform(propertyId, committeeWall, sharedOnDashboard));
      }

      @Override protected void storeItems(List<Post> items) {
        // The same path string is passed as the feed type for the DAO's delete and update.
        // isLoaded() from the base source decides whether the existing feed rows are replaced.
        saveInBackground(committeeWall ? "committee-discussions" : "feed", items, isLoaded());
      }

      @Override protected List<Post> loadCachedInitial(int count) {
        // Cached posts are filtered by the full property id plus both wall flags, so committee and
        // ordinary feeds don't mix.
        return getDao().queryPosts(propertyId.getPropertyRefId(), propertyId.getLotRefId(),
            propertyId.getRegion(), sharedOnDashboard, committeeWall, count);
      }

      @Override protected List<Post> loadCachedAfter(PostKey key, int count) {
        return getDao().queryPostsSince(propertyId.getPropertyRefId(), propertyId.getLotRefId(),
            propertyId.getRegion(), sharedOnDashboard, committeeWall, key.postedTimestamp,
            count);
      }

      // For example, a post with id 7 and timestamp 500 gives a key whose id and type feed
      // fetchPageAfter and whose timestamp 500 feeds loadCachedAfter.
      @Override public PostKey getKey(Post post) {
        return new PostKey(post.getId(), post.getType(), post.getPostedTimestamp());
      }
    };
  }

  private void saveInBackground(final String feedType, final List<Post> items,
      final boolean emptyOnNeedPoster) {
    // The delete, the inserts and the final update run in one transaction, so a failure part way
    // through rolls back and leaves the previous rows in place.
    getDatabase().runInTransaction(new Runnable() {
      @Override public void run() {
        saveLocalPosts(feedType, items, emptyOnNeedPoster);
      }
    });
  }

  private void saveLocalPosts(String feedType, List<Post> items, boolean emptyOnNeedPoster) {
    // When the flag is set, all rows for this feed type are deleted before the new page is
    // inserted, and updateForRegion runs after the inserts.
    if (emptyOnNeedPoster) {
      getDao().deleteForRegion(feedType);
    }

    for (Post post : items) {
      getDao().insert(post);

      List<PostAttachment> attachments = post.getAttachments();
      // Null and empty attachment lists are skipped, so the attachment DAO never receives an empty
      // insert.
      if (attachments != null && !attachments.isEmpty()) {
        postAttachmentDao.insertAll(attachments);
      }
    }

    if (emptyOnNeedPoster) {
      getDao().updateForRegion(feedType);
    }
  }

  /**
   * The sharedOnCommittee argument receives the committeeWall flag from the data source. The list
   * is flattened, mapped item by item and collected back in order; an empty list stays empty.
   */
  private static SingleTransformer<List<Post>, List<Post>> withPostTransform(
      final PropertyId propertyId, final boolean sharedOnCommittee,
      final boolean sharedOnDashboard) {
    return new SingleTransformer<List<Post>, List<Post>>() {
      @Override public SingleSource<List<Post>> apply(Single<List<Post>> observable) {
        return observable.flatMapPublisher(new io.reactivex.functions.Function<List<Post>, Publisher<Post>>() {
          @Override public Publisher<Post> apply(List<Post> transactions) throws Exception {
            return Flowable.fromIterable(transactions);
          }
        })
            .map(createPostMapper(propertyId, sharedOnCommittee, sharedOnDashboard))
            .toList();
      }
    };
  }

  /**
   * Sets the property id and the wall flags before assignAttachmentParents reads them.
   */
  private static io.reactivex.functions.Function<Post, Post> createPostMapper(
      final PropertyId propertyId, final boolean sharedOnCommittee,
      final boolean sharedOnDashboard) {
    // Mutates the incoming post in place and returns it. updateAttachmentCount must run before
    // updateEventCover, because the cover step subtracts one from the count that
    // updateAttachmentCount sets.
    return new io.reactivex.functions.Function<Post, Post>() {
      @Override public Post apply(Post item) throws Exception {
        item.setPropertyId(propertyId);
        item.setIsShownOnCommitteeWall(sharedOnCommittee);
        item.setIsShownOnDashboard(sharedOnDashboard);
        assignAttachmentParents(item);
        updateAttachmentCount(item);
        updateEventCover(item);
        return item;
      }
    };
  }

  /**
   * Posts without attachments are left untouched. Otherwise each attachment gets the post's id,
   * type, property id and dashboard flag as its parent key.
   */
  private static void assignAttachmentParents(Post item) {
    List<PostAttachment> postAttachments = item.getAttachments();
    if (postAttachments == null || postAttachments.isEmpty()) return;

    for (PostAttachment postAttachment : postAttachments) {
      postAttachment.setParentPostId(item.getId());
      postAttachment.setParentPostType(item.getType());
      postAttachment.setParentPropertyId(item.getPropertyId());
      postAttachment.setIsParentShownOnDashboard(item.isShownOnDashboard());
    }
  }

  /**
   * Counts every attachment, with a null list counting as zero, before any cover adjustment.
   */
  private static void updateAttachmentCount(Post item) {
    List<PostAttachment> postAttachments = item.getAttachments();
    item.setAttachmentCount(postAttachments == null ? 0 : postAttachments.size());
  }

  /**
   * Posts reporting isEvent or isPromotion must be Event instances, or the cast throws
   * ClassCastException. For example, an event with three attachments and a cover URL ends with a
   * count of two; without a cover the count stays three.
   */
  private static void updateEventCover(Post item) {
    if (item.isEvent() || item.isPromotion()) {
      Event event = (Event) item;
      String cover = event.findCoverUrl();
      if (cover != null) {
        // Remove attachment used as cover
        event.setAttachmentCount(event.getAttachmentCount() - 1);

        event.setCoverUrl(cover);
      }
    }
  }

  /**
   * Hands forceRefresh to FlowableLoader. The local stream comes from the Room query on property
   * id, type and id, and the remote result is stamped and then saved through saveCallResult.
   */
  @Override public Flowable<Resource<Post>> observePost(final PropertyId propertyId,
      final String postType, final long postId, final boolean committeeWall,
      final boolean dashboardWall, boolean forceRefresh) {
    return new FlowableLoader<Post, Post>() {
      @Override protected void saveCallResult(Post item) {
        saveLocally(item);
      }

      @Override protected Post getCachedResult() {
        return fetchRemote();
      }

      @Override protected Flowable<Post> loadLocal() {
        return getDao().observePosts(
            propertyId.getPropertyRefId(),
            propertyId.getLotRefId(),
            propertyId.getRegion(),
            postType,
            postId
        );
      }

      // The detail response gets the same property and wall stamping as feed posts, with
      // committeeWall and dashboardWall as the two flags, and is converted to a Flowable emitting
      // that one post.
      @Override protected Flowable<Post> createCall() {
        return getService().loadPostDetails(
            RestResourceHelper.getPostTypePath(postType),
            postId,
            0
        ).map(createPostMapper(propertyId, committeeWall, dashboardWall)).toFlowable();
      }

      protected void saveLocally(Post post) {
        getDao().insert(post);
      }

      // Supplies a newly constructed Message rather than anything read from the database.
      protected Post fetchRemote() {
        return new Message();
      }
    }.load(forceRefresh);
  }

  /**
   * The endpoint path depends on sharedOnCommitteeWall, and the new post is stamped as not shown
   * on the dashboard. It is inserted locally before the Single emits it; a service error skips the
   * insert.
   */
  @Override public Single<Post> createDiscussion(boolean sharedOnCommitteeWall,
      final PropertyId propertyId, String message) {
    return getService().createDiscussion(sharedOnCommitteeWall ? "committee-discussions" : "discussions",
        propertyId.getPropertyRefId(),
        new PostService.DiscussionPayload(message)).map(createPostMapper(propertyId,
        sharedOnCommitteeWall, false)).doOnSuccess(new Consumer<Post>() {
      @Override public void accept(Post post) throws Exception {
        getDao().insert(post);
      }
    }).cast(Post.class);
  }

  /**
   * Cursor pair for one post: id and type drive network paging, and postedTimestamp drives cache
   * paging. Being a non-static inner class, each instance holds a reference to the repository.
   */
  private final class PostKey {
    private final long postId;
    private final String postType;
    private final long postedTimestamp;

    private PostKey(long postId, String postType, long postedTimestamp) {
      this.postId = postId;
      this.postType = postType;
      this.postedTimestamp = postedTimestamp;
    }
  }
}
