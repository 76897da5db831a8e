/*
 * Supplies the list of request locations by handing four hooks to FlowableLoader: a network call,
 * a save into Room, an observation of the whole local table and an empty cached value. Before the
 * network result is saved, it is cut down to the locations whose names pass
 * ValidationUtils.isValid, so entries that fail this check never reach the table.
 * FlowableLoader.load decides how these hooks are ordered and combined.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.LongUtils;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.RequestLocationDao;
import com.pelnorio.android.mycommunity.data.entity.RequestLocation;
import com.pelnorio.android.mycommunity.data.repository.loader.FlowableLoader;
import com.pelnorio.android.mycommunity.data.service.RequestLocationService;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Collections;
import java.util.List;

final class RequestLocationRepositoryRoomImpl
        extends BaseRoomRepositoryImpl<RequestLocation, RequestLocationDao, RequestLocationService>
        implements
        RequestLocationRepository {

    RequestLocationRepositoryRoomImpl(CommunityDatabase database, RequestLocationDao dao, RequestLocationService service) {
        super(database, dao, service);
    }

    @Override
    public Flowable<Resource<List<RequestLocation>>> loadLocations(final long version) {
        return new FlowableLoader<List<RequestLocation>, List<RequestLocation>>() {

            @Override
            protected void saveCallResult(final List<RequestLocation> items) {
                // Writes the list with insertAll and does no filtering of its own.
                getDao().insertAll(items);
            }

            @Override
            protected List<RequestLocation> getCachedResult() {
                // Returns an empty list instead of a stored snapshot; the data comes from
                // loadLocal's observation of the table.
                return Collections.emptyList();
            }

            @Override
            protected Flowable<List<RequestLocation>> loadLocal() {
                // Observes every row in the table, with no filter by version.
                return getDao().observeAll();
            }

            @Override
            protected Flowable<List<RequestLocation>> createCall() {
                // Flattens the response, drops each location whose name fails
                // ValidationUtils.isValid and rebuilds a single list. If every location is
                // dropped, the result is an empty list rather than an error. The version goes
                // through LongUtils.toNullableLong.
                return getService().loadRequestLocations(LongUtils.toNullableLong(version))
                        .flatMapIterable(new Function<List<RequestLocation>, Iterable<RequestLocation>>() {
                            @Override
                            public Iterable<RequestLocation> apply(List<RequestLocation> requestTypes) throws Exception {
                                return requestTypes;
                            }
                        })
                        .filter(new Predicate<RequestLocation>() {
                            @Override
                            public boolean test(final RequestLocation requestLocation) throws Exception {
                                return ValidationUtils.isValid(requestLocation.getName());
                            }
                        })
                        .toList()
                        .toFlowable();
            }
        }.load(true);
    }

}
