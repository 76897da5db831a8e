/*
 * Serves requests by pairing the Room cache with the request web service. Paged lists come from a
 * ReactivePagedListProvider whose keyed data source either fetches pages from the service or reads
 * them from the DAO. Pages fetched from the service are written back in one transaction together
 * with their attachments. Single requests go through a FlowableLoader that observes the local row
 * and stores the service result. Requests from the service are stamped with the caller's property
 * ID and username before they are stored, and the DAO's local queries take those same values as
 * filters. Creations and status submissions write the server's response to the DAO only after the
 * call succeeds.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.LongUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.RequestAttachmentDao;
import com.pelnorio.android.mycommunity.data.dao.RequestDao;
import com.pelnorio.android.mycommunity.data.dataSource.NetworkAwareKeyedDataSource;
import com.pelnorio.android.mycommunity.data.dataSource.ReactivePagedListProvider;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.data.entity.RequestAttachment;
import com.pelnorio.android.mycommunity.data.entity.RequestLocation;
import com.pelnorio.android.mycommunity.data.entity.RequestSubType;
import com.pelnorio.android.mycommunity.data.repository.loader.FlowableLoader;
import com.pelnorio.android.mycommunity.data.service.RequestService;
import com.pelnorio.android.mycommunity.managerConnect.payload.CreateRequestPayload;
import com.pelnorio.android.mycommunity.managerConnect.payload.UpdateRequestPayload;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

/**
 * Room and service access come from the base class through getDatabase, getDao and getService, and
 * attachments use a separate DAO held here.
 */
class RequestRepositoryRoomImpl
        extends BaseRoomRepositoryImpl<Request, RequestDao, RequestService>
        implements RequestRepository {

    /**
     * Attachments are stored through this DAO because the request DAO only receives the request
     * rows.
     */
    private final RequestAttachmentDao attachmentDao;

    RequestRepositoryRoomImpl(CommunityDatabase database, RequestDao dao,
                              RequestService service, RequestAttachmentDao attachmentDao) {
        super(database, dao, service);

        // The base constructor runs first, so its own checks on the database, DAO and service
        // happen before this one.
        Preconditions.checkNotNull(attachmentDao, "Request Attachments DAO can't be null");

        this.attachmentDao = attachmentDao;
    }

    @Override
    public Single<Resource<PagedList<Request>>> loadRequests(final long accountId, final PropertyId propertyId,
                                                              final String user, final String status,
                                                              final String category, final boolean forceRefresh) {
        // Category is not checked because null is a valid value: it makes the cached queries use
        // the variants without a category filter.
        Preconditions.checkNotNull(propertyId, "Property ID can't be null");
        Preconditions.checkNotNull(user, "User can't be null");
        Preconditions.checkNotNull(status, "Status can't be null");

        // A new data source is built each time the provider asks for one, with the same filters
        // and refresh flag. The null initial key starts from the first page. With page size 10,
        // initial hint 20 and prefetch 8, the first load asks for 20 items, and each later page
        // asks for 10 once the reader is within 8 items of the end.
        return new ReactivePagedListProvider<Long, Request>() {
            @Override
            protected DataSource<Long, Request> createDataSource() {
                return RequestRepositoryRoomImpl.this.createDataSource(
                        accountId,
                        propertyId,
                        user,
                        status,
                        category,
                        forceRefresh
                );
            }
        }
                .createPagedList(null, new PagedList.Config.Builder()
                        .setPageSize(10)
                        .setEnablePlaceholders(false)
                        .setPrefetchDistance(8)
                        .setInitialLoadSizeHint(20)
                        .build())
                .map(new Function<PagedList<Request>, Resource<PagedList<Request>>>() {
                    @Override
                    public Resource<PagedList<Request>> apply(PagedList<Request> list) throws Exception {
                        // Each emitted list is wrapped as loaded. Errors from the provider pass
                        // through unwrapped, so no error resource is produced here.
                        return Resource.loaded(list);
                    }
                });
    }

    @Override
    public Flowable<Resource<Request>> loadRequest(final long accountId, final PropertyId propertyId,
                                                   final String user, final long requestId,
                                                   final boolean forceRefresh) {
        Preconditions.checkNotNull(propertyId, "Property ID can't be null");
        Preconditions.checkNotNull(user, "User can't be null");

        // The local Flowable watches the row matched by the property's three parts and the request
        // ID. The service call's mapped result is inserted, and a fresh empty Request is what
        // getCachedResult hands back.
        return new FlowableLoader<Request, Request>() {
            @Override
            protected Flowable<Request> loadLocal() {
                return getDao().observeRequest(
                        propertyId.getPropertyRefId(),
                        propertyId.getLotRefId(),
                        propertyId.getRegion(),
                        requestId
                );
            }

            @Override
            protected Flowable<Request> createCall() {
                // The mapper sets the property ID, username and attachment count on the details
                // before they reach saveCallResult.
                return getService().loadRequestDetails(requestId, 5, LongUtils.toNullableLong(accountId))
                        .map(createRequestMapper(propertyId, user))
                        .toFlowable();
            }

            @Override
            protected void saveCallResult(Request result) {
                saveRequest(result);
            }

            protected void saveRequest(Request r) {
                getDao().insert(r);
            }

            @Override
            protected Request getCachedResult() {
                return newRequest();
            }

            protected Request newRequest() {
                return new Request();
            }
        }.load(forceRefresh);
    }

    @Override
    public Single<Request> createRequest(final long accountId, final PropertyId propertyId, final String user,
                                          RequestSubType subType, RequestLocation location,
                                          String unitNumber, String description) {
        // propertyId is dereferenced here without a null check, so a null value throws
        // NullPointerException before any call is made. The region part of the property ID is not
        // sent.
        CreateRequestPayload createRequestPayload = new CreateRequestPayload.Builder()
                .setSubType(subType)
                .setLocation(location)
                .setPropertyId(propertyId.getPropertyRefId())
                .setLotId(propertyId.getLotRefId())
                .setContent(description)
                .setUnitNumber(unitNumber)
                .build();

        return getService().createRequest(createRequestPayload, LongUtils.toNullableLong(accountId))
                .map(new Function<Request, Request>() {
                    @Override
                    public Request apply(Request request) throws Exception {
                        // The server response does not carry these fields, so they are set here
                        // before the insert. Without them the new row would not match the cached
                        // list queries, which filter by property and username.
                        request.setPropertyId(propertyId);
                        request.setUsername(user);

                        return request;
                    }
                })
                .doOnSuccess(new Consumer<Request>() {
                    @Override
                    public void accept(Request request) throws Exception {
                        // The row is inserted only on success. A failed call emits its error and
                        // leaves the cache unchanged.
                        getDao().insert(request);
                    }
                });
    }

    @Override
    public Completable submitRequest(final long accountId, final long localId, final long requestId,
                                     String status, boolean isDraft) {
        // isDraft is sent as the hidden flag, so submitting a draft keeps it hidden on the server.
        return getService()
                .updateRequest(
                        requestId,
                        new UpdateRequestPayload.Builder().setStatus(status).setHidden(isDraft).build(),
                        LongUtils.toNullableLong(accountId)
                ).map(new Function<Request, Request>() {
                    @Override
                    public Request apply(Request request) throws Exception {
                        // The server's copy has no local ID, so the caller's localId is copied
                        // onto it. The DAO update is keyed by that value.
                        request.setLocalId(localId);
                        return request;
                    }
                }).flatMapCompletable(new Function<Request, CompletableSource>() {
                    @Override
                    public CompletableSource apply(final Request request) throws Exception {
                        return Completable.fromRunnable(new Runnable() {
                            @Override
                            public void run() {
                                // The status written locally is the one the server returned, which
                                // may differ from the status that was sent. The write runs when
                                // the Completable is subscribed, after the service call succeeds.
                                getDao().updateRequestValue(request.getLocalId(), request.getStatus());
                            }
                        });
                    }
                });
    }

    /**
     * Builds the keyed source behind loadRequests. Network fetches and cache reads share the same
     * property, status and category filters, and fetched lists pass through createListTransformer
     * before they are stored.
     */
    private DataSource<Long, Request> createDataSource(final long accountId, final PropertyId propertyId,
                                                       final String username, final String status,
                                                       final String category, final boolean forceRefresh) {
        return new NetworkAwareKeyedDataSource<Long, Request>() {
            @Override
            protected boolean isNetworkAvailable() {
                // Network availability is reported as the forceRefresh flag, not the device's
                // connectivity, so the base class sees a network only when a refresh was asked
                // for.
                return forceRefresh;
            }

            @Override
            protected Single<List<Request>> fetchInitialPage(int pageSize) {
                // A null after-key asks the service for the first page, with the same filters that
                // fetchPageAfter sends along with its key.
                return getService().loadRequests(
                        propertyId.getPropertyRefId(),
                        propertyId.getLotRefId(),
                        category,
                        status,
                        null,
                        pageSize,
                        LongUtils.toNullableLong(accountId)
                ).compose(createListTransformer(propertyId, username));
            }

            @Override
            protected void storeItems(List<Request> items) {
                cacheRequests(items);
            }

            @Override
            protected List<Request> loadCachedInitial(int pageSize) {
                // Without a category the query filters only by property, username and status.
                // Otherwise the ByStatus variant also receives the category.
                if (category == null) {
                    return getDao().loadRequests(
                            propertyId.getPropertyRefId(),
                            propertyId.getLotRefId(),
                            propertyId.getRegion(),
                            username,
                            status,
                            pageSize
                    );
                } else {
                    return getDao().loadRequestsByStatus(
                            propertyId.getPropertyRefId(),
                            propertyId.getLotRefId(),
                            propertyId.getRegion(),
                            username,
                            status,
                            category,
                            pageSize
                    );
                }
            }

            @Override
            protected Single<List<Request>> fetchPageAfter(Long afterKey, int pageSize) {
                return getService().loadRequests(
                        propertyId.getPropertyRefId(),
                        propertyId.getLotRefId(),
                        category,
                        status,
                        afterKey,
                        pageSize,
                        LongUtils.toNullableLong(accountId)
                ).compose(createListTransformer(propertyId, username));
            }

            @Override
            protected List<Request> loadCachedAfter(Long afterKey, int pageSize) {
                // The same category split as loadCachedInitial, with afterKey added so each cached
                // page continues after the last item already loaded.
                if (category == null) {
                    return getDao().loadRequestsAfterId(
                            propertyId.getPropertyRefId(),
                            propertyId.getLotRefId(),
                            propertyId.getRegion(),
                            username,
                            status,
                            afterKey,
                            pageSize
                    );
                } else {
                    return getDao().loadRequestsByStatusAfterId(
                            propertyId.getPropertyRefId(),
                            propertyId.getLotRefId(),
                            propertyId.getRegion(),
                            username,
                            status,
                            category,
                            afterKey,
                            pageSize
                    );
                }
            }

            @Override
            public Long getKey(Request item) {
                // The request's ID becomes the afterKey for the next page, both for the service
                // call and for the cached query.
                return item.getId();
            }
        };
    }

    /**
     * The whole page is written in one Room transaction, so an exception part way through rolls
     * back every request and attachment of that page.
     */
    private void cacheRequests(final List<Request> items) {
        getDatabase().runInTransaction(new Runnable() {
            @Override
            public void run() {
                saveRequests(items);
            }
        });
    }

    private void saveRequests(List<Request> requests) {
        // Each request is inserted before its attachments, and each attachment is stamped with
        // that request's property ID and ID.
        for (Request r: requests) {
            getDao().insert(r);
            saveAttachments(r, r.getAttachments());
        }
    }

    private void saveAttachments(Request request, List<RequestAttachment> attachments) {
        // Null or empty attachment lists are skipped, so insertAll is never called with nothing to
        // insert.
        if (attachments != null && !attachments.isEmpty()) {
            for (RequestAttachment attachment: attachments) {
                attachment.setPropertyId(request.getPropertyId());
                attachment.setParentRequestId(request.getId());
            }

            attachmentDao.insertAll(attachments);
        }
    }

    /**
     * Applies createRequestMapper to every request of a page. An empty page comes back as an empty
     * list, and an error from the mapper fails the whole Single.
     */
    private static SingleTransformer<List<Request>, List<Request>> createListTransformer(final PropertyId propertyId, final String user) {
        return new SingleTransformer<List<Request>, List<Request>>() {
            @Override
            public SingleSource<List<Request>> apply(Single<List<Request>> upstream) {
                // Map each request of the list individually, then collect them back into a list
                return upstream.flatMapPublisher(new Function<List<Request>, Publisher<Request>>() {
                    @Override
                    public Publisher<Request> apply(List<Request> requests) throws Exception {
                        return Flowable.fromIterable(requests);
                    }
                })
                        .map(createRequestMapper(propertyId, user))
                        .toList();
            }
        };
    }

    private static Function<Request, Request> createRequestMapper(final PropertyId propertyId, final String username) {
        return new Function<Request, Request>() {
            @Override
            public Request apply(Request request) throws Exception {
                request.setPropertyId(propertyId);
                request.setUsername(username);
                // A null attachment list counts as 0, and a list of 3 attachments counts as 3. The
                // mapper changes the request it receives and returns that same object.
                request.setAttachmentCount(request.getAttachments() == null ? 0 : request.getAttachments().size());

                return request;
            }
        };
    }
}
