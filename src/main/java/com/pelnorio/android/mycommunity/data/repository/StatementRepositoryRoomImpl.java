/*
 * Serves a user's statements as a reactive paged list backed by both the Room DAO and the remote
 * StatementService, and fetches one statement's details straight from the service.
 * getStatementPages gives a ReactivePagedListProvider a factory that calls createDataSource. That
 * builds a NetworkAwareTiledDataSource which reads cached rows with getDao().getByUser, fetches
 * pages through loadStatements and writes fetched pages back with getDao().insertAll.
 * loadStatements stamps every fetched statement with the user id, the same value the cached query
 * is given.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.StatementDao;
import com.pelnorio.android.mycommunity.data.dataSource.NetworkAwareTiledDataSource;
import com.pelnorio.android.mycommunity.data.dataSource.ReactivePagedListProvider;
import com.pelnorio.android.mycommunity.data.entity.Statement;
import com.pelnorio.android.mycommunity.data.plazaBeans.StatementDetailsResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.StatementsResponse;
import com.pelnorio.android.mycommunity.data.service.StatementService;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

class StatementRepositoryRoomImpl extends BaseRoomRepositoryImpl<Statement, StatementDao, StatementService> implements StatementRepository {

    StatementRepositoryRoomImpl(CommunityDatabase database, StatementDao dao, StatementService service) {
        super(database, dao, service);
    }

    @Override
    public Single<Resource<PagedList<Statement>>> getStatementPages(final String userId, boolean isNetworkAvailable) {
        // The anonymous provider reaches the outer createDataSource through the qualified this, so
        // every data source it requests uses the same user id and network flag. The flag is fixed
        // when getStatementPages is called, and later connectivity changes are not seen by these
        // sources.
        return new ReactivePagedListProvider<Integer, Statement>() {
            @Override
            protected DataSource<Integer, Statement> createDataSource() {
                return StatementRepositoryRoomImpl.this.createDataSource(userId, isNetworkAvailable);
            }
        }.createPagedList(0,
                new PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setPageSize(15)
                        .setPrefetchDistance(5)
                        .build())
                .map(new Function<PagedList<Statement>, Resource<PagedList<Statement>>>() {
                    @Override
                    public Resource<PagedList<Statement>> apply(PagedList<Statement> items) throws Exception {
                        return Resource.loaded(items);
                    }
                });
    }

    @Override
    public Single<Resource<String>> getStatementDetails(long id) {
        return getService().loadStatementDetails(id)
                .map(new Function<StatementDetailsResponse, Resource<String>>() {
                    @Override
                    public Resource<String> apply(StatementDetailsResponse response) throws Exception {
                        return Resource.loaded(response.getResult());
                    }
                });
    }

    private DataSource<Integer, Statement> createDataSource(final String userId, final boolean networkAvailable) {
        return new NetworkAwareTiledDataSource<Statement>() {
            @Override
            protected List<Statement> loadCached() {
                return getDao().getByUser(userId);
            }

            @Override
            protected boolean isNetworkAvailable() {
                return networkAvailable;
            }

            @Override
            protected Single<List<Statement>> fetchPage(int page, int pageSize) {
                return loadStatements(page, userId);
            }

            @Override
            protected void storeItems(List<Statement> list) {
                getDao().insertAll(list);
            }
        };
    }

    /**
     * Unwraps the response's list and emits it item by item. It stamps each item with the user id
     * and collects the items back into a list in their original order. An empty result gives an
     * empty list.
     */
    private Single<List<Statement>> loadStatements(int page, final String userId) {
        return getService().loadStatements(page)
                .map(new Function<StatementsResponse, List<Statement>>() {
                    @Override
                    public List<Statement> apply(StatementsResponse response) throws Exception {
                        return response.getResult();
                    }
                })
                .flatMapPublisher(new Function<List<Statement>, Publisher<Statement>>() {
                    @Override
                    public Publisher<Statement> apply(List<Statement> statements) throws Exception {
                        return Flowable.fromIterable(statements);
                    }
                })
                .map(new Function<Statement, Statement>() {
                    @Override
                    public Statement apply(Statement statement) throws Exception {
                        // The statement object from the response is changed in place, not copied,
                        // before it is collected.
                        statement.setUser(userId);
                        return statement;
                    }
                })
                .toList();
    }
}
