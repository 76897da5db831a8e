/*
 * Loads, adds, edits and deletes comments on a request, keeping a Room table in step with the
 * network service. loadComments builds a Paging list keyed by comment id from a
 * NetworkAwareKeyedDataSource, whose network and cache methods read pages by an after-id cursor.
 * Each comment fetched from the service passes through assignPropertyAndParent, so stored rows
 * carry the property and parent request that the DAO queries filter on. The write methods call the
 * service first and change the local table only after the call succeeds.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.LongUtils;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.RequestCommentDao;
import com.pelnorio.android.mycommunity.data.dataSource.NetworkAwareKeyedDataSource;
import com.pelnorio.android.mycommunity.data.dataSource.ReactivePagedListProvider;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.RequestComment;
import com.pelnorio.android.mycommunity.data.service.RequestCommentService;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

final class RequestCommentRepositoryRoomImpl extends
        BaseRoomRepositoryImpl<RequestComment, RequestCommentDao, RequestCommentService> implements RequestCommentRepository {

    RequestCommentRepositoryRoomImpl(CommunityDatabase database, RequestCommentDao dao, RequestCommentService service) {
        super(database, dao, service);
    }

    @Override
    public Single<Resource<PagedList<RequestComment>>> loadComments(final long version, final PropertyId propertyId, final long requestId, final boolean sync) {
        // Starts with a null key, loads 20 comments first and then pages of 10, with a prefetch
        // distance of 20 and placeholders off.
        return new ReactivePagedListProvider<Long, RequestComment>() {

            @Override
            protected DataSource<Long, RequestComment> createDataSource() {
                // Delegates to the outer createDataSource, so each new data source reuses the same
                // version, property, request and sync arguments.
                return RequestCommentRepositoryRoomImpl.this.createDataSource(version, propertyId, requestId, sync);
            }

        }.createPagedList(null,
                new PagedList.Config.Builder()
                        .setPageSize(10)
                        .setEnablePlaceholders(false)
                        .setInitialLoadSizeHint(20)
                        .setPrefetchDistance(20)
                        .build())
                .map(new Function<PagedList<RequestComment>, Resource<PagedList<RequestComment>>>() {
                    @Override
                    public Resource<PagedList<RequestComment>> apply(final PagedList<RequestComment> data) throws Exception {
                        return Resource.loaded(data);
                    }
                });
    }

    private DataSource<Long, RequestComment> createDataSource(final long version,
                                                              final PropertyId propertyId,
                                                              final long requestId,
                                                              final boolean sync) {
        // Each network fetch here is paired with a cache query of the same shape. Fetched lists go
        // through propertyAssigningTransformer, and storeItems is the hook that persists them.
        return new NetworkAwareKeyedDataSource<Long, RequestComment>() {

            @Override
            protected boolean isNetworkAvailable() {
                // The caller's sync flag stands in for network availability, so with sync false
                // this source reports no network.
                return sync;
            }

            @Override
            public Long getKey(final RequestComment item) {
                // The comment id serves as the paging key that the after arguments of the fetch
                // and cache methods below receive.
                return item.getId();
            }

            @Override
            protected Single<List<RequestComment>> fetchInitialPage(final int pageSize) {
                // A null after cursor asks the service for the first page of pageSize comments;
                // the version goes through LongUtils.toNullableLong.
                return getService().loadRequestComments(requestId, null, pageSize, LongUtils.toNullableLong(version))
                        .compose(propertyAssigningTransformer(propertyId, requestId));
            }

            @Override
            protected List<RequestComment> loadCachedInitial(final int pageSize) {
                // Cache counterpart of fetchInitialPage, passing pageSize to the DAO for this
                // property, lot, region and request.
                return getDao().queryComments(propertyId.getPropertyRefId(), propertyId.getLotRefId(), propertyId.getRegion(), requestId, pageSize);
            }

            @Override
            protected Single<List<RequestComment>> fetchPageAfter(final Long after, final int pageSize) {
                // Same service call as for the initial page, with the after key as the cursor and
                // the same property and request tagging.
                return getService().loadRequestComments(requestId, after, pageSize, LongUtils.toNullableLong(version))
                        .compose(propertyAssigningTransformer(propertyId, requestId));
            }

            @Override
            protected List<RequestComment> loadCachedAfter(final Long after, final int pageSize) {
                // Cache counterpart of fetchPageAfter, reading the comments after the given key
                // through queryCommentsSince.
                return getDao().queryCommentsSince(propertyId.getPropertyRefId(), propertyId.getLotRefId(), propertyId.getRegion(), requestId, after, pageSize);
            }

            @Override
            protected void storeItems(final List<RequestComment> items) {
                // The fetched comments already carry the property and parent request ids that the
                // transformer set and the cache queries need.
                getDao().insertAll(items);
            }
        };
    }

    /**
     * Flattens the fetched list, tags each comment and collects them back with toList, which keeps
     * the service order. An empty list yields an empty list, and an error from the service passes
     * straight through.
     */
    private static SingleTransformer<List<RequestComment>, List<RequestComment>> propertyAssigningTransformer(final PropertyId propertyId, final long requestId) {
        return new SingleTransformer<List<RequestComment>, List<RequestComment>>() {
            @Override
            public SingleSource<List<RequestComment>> apply(final Single<List<RequestComment>> single) {
                return single.flatMapPublisher(new Function<List<RequestComment>, Publisher<RequestComment>>() {
                    @Override
                    public Publisher<RequestComment> apply(final List<RequestComment> requestComments) throws Exception {
                        return Flowable.fromIterable(requestComments);
                    }
                })
                        .map(assignPropertyAndParent(propertyId, requestId))
                        .toList();
            }
        };
    }

    /**
     * Mutates and returns the same instance, so the object emitted downstream is the one received
     * from the service.
     */
    private static Function<RequestComment, RequestComment> assignPropertyAndParent(final PropertyId propertyId, final long requestId) {
        return new Function<RequestComment, RequestComment>() {
            @Override
            public RequestComment apply(final RequestComment requestComment) throws Exception {
                requestComment.setPropertyId(propertyId);
                requestComment.setParentRequestId(requestId);
                return requestComment;
            }
        };
    }

    @Override
    public Completable addComment(final long version, final PropertyId propertyId, final long requestId, final String comment) {
        // The payload carries only the property ref id and the text. The service returns the
        // stored comment, which is tagged and inserted, and the Completable finishes only after
        // the insert.
        return getService()
                .addComment(requestId, new RequestCommentService.CommentPayload(propertyId.getPropertyRefId(), comment), LongUtils.toNullableLong(version))
                .map(assignPropertyAndParent(propertyId, requestId))
                .flatMapCompletable(new Function<RequestComment, CompletableSource>() {
                    @Override
                    public CompletableSource apply(final RequestComment comment) throws Exception {
                        return Completable.fromRunnable(new Runnable() {
                            @Override
                            public void run() {
                                getDao().insert(comment);
                            }
                        });
                    }
                });
    }

    @Override
    public Completable updateComment(final RequestComment comment, final String newContent) {
        // The comment must have a property id, since its ref id is read here before any call; the
        // returned comment is tagged with the original parent request id.
        final PropertyId propertyId = comment.getPropertyId();
        return getService()
                .updateComment(comment.getId(), new RequestCommentService.CommentPayload(propertyId.getPropertyRefId(), newContent))
                .map(assignPropertyAndParent(propertyId, comment.getParentRequestId()))
                .flatMapCompletable(new Function<RequestComment, CompletableSource>() {
                    @Override
                    public CompletableSource apply(final RequestComment comment) throws Exception {
                        return Completable.fromRunnable(new Runnable() {
                            @Override
                            public void run() {
                                // Inserts the server's version of the edited comment, not the
                                // caller's object.
                                getDao().insert(comment);
                            }
                        });
                    }
                });
    }

    @Override
    public Completable markCommentDeleted(final RequestComment comment) {
        // Values are copied out before the call because the lambda below ignores the server
        // response and deletes by the caller's comment. The payload resends the current text with
        // a third argument of true.
        final PropertyId propertyId = comment.getPropertyId();
        final long parentRequestId = comment.getParentRequestId();
        final long id = comment.getId();
        // Flags the comment as deleted on the server, then removes the local copy.
        return getService()
                .updateComment(comment.getId(), new RequestCommentService.CommentPayload(propertyId.getPropertyRefId(), comment.getComment(), true))
                .flatMapCompletable(new Function<RequestComment, CompletableSource>() {
                    @Override
                    public CompletableSource apply(final RequestComment comment) throws Exception {
                        return Completable.fromRunnable(new Runnable() {
                            @Override
                            public void run() {
                                // Deletes by property, lot, region, parent request and id; if the
                                // service call fails, the local row stays.
                                getDao().deleteComments(propertyId.getPropertyRefId(), propertyId.getLotRefId(), propertyId.getRegion(), parentRequestId, id);
                            }
                        });
                    }
                });
    }

}
