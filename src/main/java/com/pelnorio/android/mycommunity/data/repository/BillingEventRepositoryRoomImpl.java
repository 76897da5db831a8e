/*
 * Builds a paged list of a user's billing events, wrapped as a loaded Resource. A
 * ReactivePagedListProvider creates the list from data sources made by buildDataSource, each a
 * NetworkAwareTiledDataSource whose four hooks read cached events from the DAO, report the network
 * flag given by the caller, fetch one page from the service and store fetched items back in the
 * DAO. fetchEventsPage unwraps a page response, sets the user on every event and collects them
 * back into a list.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.BillingEventDao;
import com.pelnorio.android.mycommunity.data.dataSource.NetworkAwareTiledDataSource;
import com.pelnorio.android.mycommunity.data.dataSource.ReactivePagedListProvider;
import com.pelnorio.android.mycommunity.data.entity.BillingEvent;
import com.pelnorio.android.mycommunity.data.plazaBeans.BillingEventsResponse;
import com.pelnorio.android.mycommunity.data.service.BillingEventService;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

class BillingEventRepositoryRoomImpl
        extends BaseRoomRepositoryImpl<BillingEvent, BillingEventDao, BillingEventService>
        implements BillingEventRepository {

    BillingEventRepositoryRoomImpl(
            CommunityDatabase db, BillingEventDao dao, BillingEventService service) {
        super(db, dao, service);
    }

    /**
     * The network flag is captured once from this call, so a data source built later still reports
     * that same value.
     */
    @Override
    public Single<Resource<PagedList<BillingEvent>>> loadBillingEvents(
            final String user, final boolean filterByStatus, final boolean networkAvailable) {

        // Starts at key 0 with pages of 15, placeholders off, and a prefetch distance of 5.
        return new ReactivePagedListProvider<Integer, BillingEvent>() {
            @Override
            protected DataSource<Integer, BillingEvent> createDataSource() {
                // Every data source the provider creates gets the same user, filter and network
                // flag.
                return BillingEventRepositoryRoomImpl.this
                        .buildDataSource(user, filterByStatus, networkAvailable);
            }
        }.createPagedList(0, new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(15)
                .setPrefetchDistance(5)
                .build())
                .map(new Function<PagedList<BillingEvent>, Resource<PagedList<BillingEvent>>>() {
                    @Override
                    public Resource<PagedList<BillingEvent>> apply(PagedList<BillingEvent> billingEvents) throws Exception {
                        return Resource.loaded(billingEvents);
                    }
                });
    }

    private DataSource<Integer, BillingEvent> buildDataSource(
            final String user, final boolean filterByStatus, final boolean networkAvailable) {

        return new NetworkAwareTiledDataSource<BillingEvent>() {
            @Override
            protected List<BillingEvent> loadCached() {
                // With filterByStatus set, cached events come from findByStatus for the user,
                // otherwise from findByUser.
                return filterByStatus ? getDao().findByStatus(user) : getDao().findByUser(user);
            }
            @Override
            protected boolean isNetworkAvailable() {
                return networkAvailable;
            }
            @Override
            protected Single<List<BillingEvent>> fetchPage(int page, int pageSize) {
                // Only the filter and the page number reach the service; pageSize is not passed
                // on.
                return fetchEventsPage(filterByStatus, page, user);
            }
            @Override
            protected void storeItems(List<BillingEvent> items) {
                // Fetched items are inserted as they come, each already carrying the user set by
                // fetchEventsPage.
                getDao().insertAll(items);
            }
        };
    }

    /**
     * Flattens the page into single events so each can get the user, then toList gathers them back
     * in order: a page of three events yields a list of the same three, each with its user set. An
     * empty page yields an empty list, and a null result list fails the Single, since fromIterable
     * rejects null.
     */
    private Single<List<BillingEvent>> fetchEventsPage(
            boolean filterByStatus, int page, final String user) {

        return getService()
                .loadBillingEvents(filterByStatus, page)
                .map(new Function<BillingEventsResponse, List<BillingEvent>>() {
                    @Override
                    public List<BillingEvent> apply(BillingEventsResponse response) throws Exception {
                        return response.getResult();
                    }
                })
                .flatMapPublisher(new Function<List<BillingEvent>, Publisher<BillingEvent>>() {
                    @Override
                    public Publisher<BillingEvent> apply(List<BillingEvent> events) throws Exception {
                        return Flowable.fromIterable(events);
                    }
                })
                .map(new Function<BillingEvent, BillingEvent>() {
                    @Override
                    public BillingEvent apply(BillingEvent event) throws Exception {
                        event.setUser(user);
                        return event;
                    }
                })
                .toList();
    }
}
