/*
 * Serves a post's comments as a paged list, fed either from the REST service or from the Room
 * cache, and turns create, edit and save actions into service calls followed by local writes.
 * Every page fetched from the service passes through withParentPost, which stamps the parent
 * post's id, type, dashboard flag and property id onto each comment. That stamping is what lets
 * findComments and findCommentsAfter find the cached rows again by the same parent keys. Network
 * pages are cursored by comment id and cached pages by posted timestamp, both carried in
 * PostCommentKey. Local writes that touch both the comment and post tables run inside one database
 * transaction.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.PostCommentDao;
import com.pelnorio.android.mycommunity.data.dao.PostDao;
import com.pelnorio.android.mycommunity.data.dataSource.NetworkAwareKeyedDataSource;
import com.pelnorio.android.mycommunity.data.dataSource.ReactivePagedListProvider;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PostComment;
import com.pelnorio.android.mycommunity.data.service.PostCommentService;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

final class PostCommentRepositoryRoomImpl
    extends BaseRoomRepositoryImpl<PostComment, PostCommentDao, PostCommentService>
    implements PostCommentRepository {
  /**
   * Used only by the two transactional helpers, to delete or update the parent post's row
   * alongside comment changes.
   */
  private final PostDao postDao;

  PostCommentRepositoryRoomImpl(CommunityDatabase database, PostCommentDao dao,
      PostCommentService service, PostDao postDao) {
    super(database, dao, service);
    // A null post DAO is rejected here at construction rather than on the first comment write.
    Preconditions.checkNotNull(postDao, "Post DAO can't be null");
    this.postDao = postDao;
  }

  @Override public Single<Resource<PagedList<PostComment>>> getComments(final Post post,
      final boolean networkAvailable) {
    // The post is captured by every anonymous source below, and the cache queries dereference its
    // property id.
    Preconditions.checkNotNull(post, "Post can't be null");

    // The override returns a new source bound to this post and network flag on every call, so
    // sources share no state. Pages hold five comments, the initial load hint is ten, prefetch
    // starts five items ahead, placeholders are off and the first key is null.
    return new ReactivePagedListProvider<PostCommentKey, PostComment>() {
      @Override protected DataSource<PostCommentKey, PostComment> createDataSource() {
        return PostCommentRepositoryRoomImpl.this.createDataSource(post, networkAvailable);
      }
    }.createPagedList(null, new PagedList.Config.Builder().setPageSize(5)
        .setPrefetchDistance(5)
        .setInitialLoadSizeHint(10)
        .setEnablePlaceholders(false)
        .build())
        .map(new io.reactivex.functions.Function<PagedList<PostComment>, Resource<PagedList<PostComment>>>() {
          // Only successful lists are wrapped as loaded; an error from the provider passes through
          // map untouched and is not turned into a Resource.
          @Override public Resource<PagedList<PostComment>> apply(PagedList<PostComment> postComments)
              throws Exception {
            return Resource.loaded(postComments);
          }
        });
  }

  /**
   * The network flag is fixed when the source is built, so a change in connectivity only takes
   * effect once a new source is created.
   */
  private DataSource<PostCommentKey, PostComment> createDataSource(final Post post,
      final boolean networkAvailable) {
    return new NetworkAwareKeyedDataSource<PostCommentKey, PostComment>() {
      @Override protected boolean isNetworkAvailable() {
        return networkAvailable;
      }

      // A null cursor asks the service for the first page. The transformer stamps parent fields on
      // the result so that storeItems writes rows the cache queries can match.
      @Override protected Single<List<PostComment>> fetchInitialPage(int count) {
        return getService().loadPostComments(
            RestResourceHelper.getPostTypePath(post.getType()),
            post.getId(),
            null,
            count).compose(withParentPost(post));
      }

      // Network paging continues from the key's comment id, while loadCachedAfter continues from
      // its posted timestamp; both come from the key built in getKey.
      @Override protected Single<List<PostComment>> fetchPageAfter(PostCommentKey key, int count) {
        return getService().loadPostComments(
            RestResourceHelper.getPostTypePath(post.getType()),
            post.getId(),
            key.commentId,
            count).compose(withParentPost(post));
      }

      // Comments reach here already stamped by withParentPost, so their parent columns match the
      // filters used by the cache queries.
      @Override protected void storeItems(List<PostComment> postComments) {
        getDao().insertAll(postComments);
      }

      // Filters by every part of the parent key, including the dashboard flag, so comments stored
      // with the other dashboard flag are not returned.
      @Override protected List<PostComment> loadCachedInitial(int count) {
        return getDao().findComments(
            post.getPropertyId().getPropertyRefId(),
            post.getPropertyId().getLotRefId(),
            post.getPropertyId().getRegion(),
            post.getId(),
            post.getType(),
            post.isShownOnDashboard(),
            count);
      }

      // Returns up to count comments for the same parent, positioned by the key's posted
      // timestamp; comment ids play no part on the cache side.
      @Override protected List<PostComment> loadCachedAfter(PostCommentKey key, int count) {
        return getDao().findCommentsAfter(
            post.getPropertyId().getPropertyRefId(),
            post.getPropertyId().getLotRefId(),
            post.getPropertyId().getRegion(),
            post.getId(),
            post.getType(),
            post.isShownOnDashboard(),
            key.postedTimestamp,
            count);
      }

      // For example, a comment with id 42 posted at timestamp 1000 yields a key whose commentId 42
      // drives the next network page and whose postedTimestamp 1000 drives the next cached page.
      @Override public PostCommentKey getKey(PostComment postComment) {
        return new PostCommentKey(postComment.getId(), postComment.getPostedTimestamp());
      }
    };
  }

  /**
   * Unpacks the list into single items, stamps each with the parent post and collects them back
   * into a list in the same order. An empty response becomes an empty list and errors pass
   * straight through.
   */
  private static SingleTransformer<List<PostComment>, List<PostComment>> withParentPost(
      final Post post) {
    return new SingleTransformer<List<PostComment>, List<PostComment>>() {
      @Override public SingleSource<List<PostComment>> apply(Single<List<PostComment>> observable) {
        return observable.flatMapPublisher(new io.reactivex.functions.Function<List<PostComment>, Publisher<PostComment>>() {
          @Override
          public Publisher<PostComment> apply(List<PostComment> postComments) throws Exception {
            return Flowable.fromIterable(postComments);
          }
        }).map(createParentAssigner(post)).toList();
      }
    };
  }

  /**
   * Mutates and returns the same comment instance, copying the post's id, type, dashboard flag and
   * property id into the parent columns.
   */
  private static io.reactivex.functions.Function<PostComment, PostComment> createParentAssigner(
      final Post post) {
    return new io.reactivex.functions.Function<PostComment, PostComment>() {
      @Override public PostComment apply(PostComment comment) throws Exception {
        comment.setParentPostId(post.getId());
        comment.setParentPostType(post.getType());
        comment.setIsParentShownOnDashboard(post.isShownOnDashboard());
        comment.setParentPropertyId(post.getPropertyId());
        return comment;
      }
    };
  }

  /**
   * The service returns the created comment, which is stamped with the parent post and then
   * stored. The Completable completes only after the local save, and a service error skips the
   * save entirely.
   */
  @Override public Completable createComment(Post post, String comment) {
    return getService().addComment(
        RestResourceHelper.getPostTypePath(post.getType()),
        post.getId(),
        new PostCommentService.CommentPayload(comment))
        .map(createParentAssigner(post))
        .flatMapCompletable(new Function<PostComment, CompletableSource>() {
          @Override public CompletableSource apply(final PostComment comment) throws Exception {
            return Completable.fromRunnable(new Runnable() {
              @Override public void run() {
                // Runs when flatMapCompletable subscribes, which happens only after the service
                // call succeeds.
                saveCommentLocally(comment);
              }
            });
          }
        });
  }

  /**
   * Inserting the comment and deleting the parent post row share one transaction, so either both
   * changes persist or neither does.
   */
  private void saveCommentLocally(final PostComment comment) {
    getDatabase().runInTransaction(new Runnable() {
      @Override public void run() {
        getDao().insert(comment);
        // The parent post row is located by its property ref id, lot ref id, region, id and type,
        // all read from the comment's parent columns set by createParentAssigner.
        postDao.deleteRecord(comment.getParentPropertyId().getPropertyRefId(),
            comment.getParentPropertyId().getLotRefId(),
            comment.getParentPropertyId().getRegion(), comment.getParentPostId(),
            comment.getParentPostType());
      }
    });
  }

  /**
   * Sends only the new text, by comment id. It then copies the parent linkage from existingComment
   * onto the response, overwriting any parent fields it carries, so the stored row stays under the
   * same post.
   */
  @Override public Completable editComment(final PostComment existingComment, String comment) {
    return getService().updateComment(existingComment.getId(),
        new PostCommentService.CommentPayload(comment))
        .map(new io.reactivex.functions.Function<PostComment, PostComment>() {
          @Override public PostComment apply(PostComment updatedComment) throws Exception {
            updatedComment.setParentPostId(existingComment.getParentPostId());
            updatedComment.setParentPostType(existingComment.getParentPostType());
            updatedComment.setIsParentShownOnDashboard(existingComment.isParentShownOnDashboard());
            updatedComment.setParentPropertyId(existingComment.getParentPropertyId());
            return updatedComment;
          }
        })
        .flatMapCompletable(new Function<PostComment, CompletableSource>() {
          @Override public CompletableSource apply(final PostComment updatedComment)
              throws Exception {
            return Completable.fromRunnable(new Runnable() {
              @Override public void run() {
                // Unlike createComment, the parent post row is left alone and no transaction is
                // opened, since only one table changes.
                getDao().insert(updatedComment);
              }
            });
          }
        });
  }

  /**
   * The payload carries the parent property ref id, the current text and true. The response is not
   * used; on success the local removal is driven by the passed comment's parent columns.
   */
  @Override public Completable saveComment(final PostComment comment) {
    return getService().updateComment(comment.getId(),
        new PostCommentService.CommentPayload(comment.getParentPropertyId().getPropertyRefId(),
            comment.getComment(), true))
        .flatMapCompletable(new Function<PostComment, CompletableSource>() {
          @Override public CompletableSource apply(PostComment updatedComment) throws Exception {
            return Completable.fromRunnable(new Runnable() {
              @Override public void run() {
                removeCommentLocally(comment);
              }
            });
          }
        });
  }

  /**
   * The DAO call receives no comment id, so it removes every cached comment of the parent post
   * that has a matching dashboard flag. The parent post row is updated in the same transaction.
   */
  private void removeCommentLocally(final PostComment comment) {
    getDatabase().runInTransaction(new Runnable() {
      @Override public void run() {
        // The parent key parts are read once into locals because both DAO calls need the same
        // values.
        long propertyRefId = comment.getParentPropertyId().getPropertyRefId();
        long lotRefId = comment.getParentPropertyId().getLotRefId();
        String region = comment.getParentPropertyId().getRegion();
        long parentPostId = comment.getParentPostId();
        String parentPostType = comment.getParentPostType();
        getDao().removeComments(propertyRefId,
            lotRefId,
            region,
            parentPostId,
            parentPostType,
            comment.isParentShownOnDashboard());
        postDao.updateRecord(propertyRefId,
            lotRefId,
            region,
            parentPostId,
            parentPostType);
      }
    });
  }

  /**
   * Immutable pair of cursors for one comment; the base source obtains it through getKey.
   */
  private static final class PostCommentKey {
    private final long commentId;
    private final long postedTimestamp;

    private PostCommentKey(long commentId, long postedTimestamp) {
      this.commentId = commentId;
      this.postedTimestamp = postedTimestamp;
    }
  }
}
