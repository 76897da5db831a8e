/*
 * Serves a user's support requests as a reactive paged list backed by the Room DAO and the remote
 * SupportRequestService. getSupportRequestPages gives a ReactivePagedListProvider a factory that
 * calls createDataSource. Its NetworkAwareTiledDataSource reads cached rows with
 * getDao().getFiltered, fetches pages through loadSupportRequests and stores fetched pages with
 * getDao().insertAll. The showAll flag reaches both the cache query and the service call, and
 * every fetched request is stamped with the user id.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.SupportRequestDao;
import com.pelnorio.android.mycommunity.data.dataSource.NetworkAwareTiledDataSource;
import com.pelnorio.android.mycommunity.data.dataSource.ReactivePagedListProvider;
import com.pelnorio.android.mycommunity.data.entity.SupportRequest;
import com.pelnorio.android.mycommunity.data.plazaBeans.SupportRequestListResponse;
import com.pelnorio.android.mycommunity.supportRequests.service.SupportRequestService;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

class SupportRequestRepositoryRoomImpl extends BaseRoomRepositoryImpl<SupportRequest, SupportRequestDao, SupportRequestService>
    implements SupportRequestRepository {

    SupportRequestRepositoryRoomImpl(CommunityDatabase database, SupportRequestDao dao, SupportRequestService service) {
        super(database, dao, service);
    }

    @Override
    public Single<Resource<PagedList<SupportRequest>>> getSupportRequestPages(
        final String userId, final boolean showAll, boolean isNetworkAvailable) {
        return new ReactivePagedListProvider<Integer, SupportRequest>() {
            @Override
            protected DataSource<Integer, SupportRequest> createDataSource() {
                // The qualified this calls the outer createDataSource, so every data source the
                // provider asks for is built from the same user id, showAll and network flag
                // captured when getSupportRequestPages was called.
                return SupportRequestRepositoryRoomImpl.this.createDataSource(userId, showAll, isNetworkAvailable);
            }
        }.createPagedList(0,
            new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(15)
                .setPrefetchDistance(5)
                .build())
            .map(new Function<PagedList<SupportRequest>, Resource<PagedList<SupportRequest>>>() {
                @Override
                public Resource<PagedList<SupportRequest>> apply(PagedList<SupportRequest> items) throws Exception {
                    return Resource.loaded(items);
                }
            });
    }

    private DataSource<Integer, SupportRequest> createDataSource(final String userId, final boolean showAll, final boolean networkAvailable) {
        return new NetworkAwareTiledDataSource<SupportRequest>() {
            @Override
            protected List<SupportRequest> loadCached() {
                // The cache is queried with the negation of showAll, while loadSupportRequests
                // hands showAll to the service unchanged, so the two calls take the flag with
                // opposite sense.
                return getDao().getFiltered(userId, !showAll);
            }

            @Override
            protected boolean isNetworkAvailable() {
                return networkAvailable;
            }

            @Override
            protected Single<List<SupportRequest>> fetchPage(int page, final int pageSize) {
                return loadSupportRequests(showAll, page, userId);
            }

            @Override
            protected void storeItems(List<SupportRequest> supportRequests) {
                getDao().insertAll(supportRequests);
            }
        };
    }

    /**
     * Unwraps the response list and emits each request. It sets the user id on each request and
     * collects them back into a list in the same order; an empty page gives an empty list.
     */
    private Single<List<SupportRequest>> loadSupportRequests(boolean showAll, int page, final String userId) {
        return getService().loadSupportRequestList(showAll, page)
                .map(new Function<SupportRequestListResponse, List<SupportRequest>>() {
                    @Override
                    public List<SupportRequest> apply(SupportRequestListResponse response) throws Exception {
                        return response.getResult();
                    }
                })
                .flatMapPublisher(new Function<List<SupportRequest>, Publisher<SupportRequest>>() {
                    @Override
                    public Publisher<SupportRequest> apply(List<SupportRequest> items) throws Exception {
                        return Flowable.fromIterable(items);
                    }
                })
                .map(new Function<SupportRequest, SupportRequest>() {
                    @Override
                    public SupportRequest apply(SupportRequest item) throws Exception {
                        // Mutates the response's object in place so the stored row carries the
                        // user id that loadCached queries with.
                        item.setUser(userId);
                        return item;
                    }
                })
                .toList();
    }
}
