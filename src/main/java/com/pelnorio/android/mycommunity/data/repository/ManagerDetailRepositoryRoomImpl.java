/*
 * Serves a property's manager details from the Room DAO, refreshed from ManagerDetailsService
 * through a FlowableLoader. fetchDetails builds a one-off loader whose local source observes the
 * DAO row keyed by the property's ref id. Its remote call loads the same id from the service,
 * stamps that id onto the result and inserts it through the DAO. The forceRefresh flag is passed
 * straight to the loader's load.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.ManagerDetailsDao;
import com.pelnorio.android.mycommunity.data.entity.ManagerDetails;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.loader.FlowableLoader;
import com.pelnorio.android.mycommunity.managerDetails.service.ManagerDetailsService;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import rx.Observable;

public class ManagerDetailRepositoryRoomImpl extends BaseRoomRepositoryImpl<ManagerDetails, ManagerDetailsDao, ManagerDetailsService>
        implements ManagerDetailsRepository {

    ManagerDetailRepositoryRoomImpl(CommunityDatabase database, ManagerDetailsDao dao, ManagerDetailsService service) {
        super(database, dao, service);
    }

    @Override
    public Flowable<Resource<ManagerDetails>> fetchDetails(final PropertyId propertyId, final boolean forceRefresh) {
        // Fails before any loader is built if propertyId is null.
        Preconditions.checkNotNull(propertyId, "Property ID can't be null");

        return new FlowableLoader<ManagerDetails, ManagerDetails>() {
            @Override
            protected void saveCallResult(final ManagerDetails entity) {
                persist(entity);
            }

            @Override
            protected ManagerDetails getCachedResult() {
                // The cached result is always a new, empty ManagerDetails, not a stored value.
                return newEmptyDetails();
            }

            @Override
            protected Flowable<ManagerDetails> loadLocal() {
                return getDao().observeManagerDetails(propertyId.getPropertyRefId());
            }

            @Override
            protected Flowable<ManagerDetails> createCall() {
                // Service and DAO are both keyed by getPropertyRefId().
                return getService().loadManagerDetails(propertyId.getPropertyRefId())
                        .map(new Function<ManagerDetails, ManagerDetails>() {
                            @Override
                            public ManagerDetails apply(ManagerDetails d) throws Exception {
                                // Stamps the requested id onto the fetched details so the stored
                                // row matches the key loadLocal observes.
                                d.setPropertyId(propertyId.getPropertyRefId());
                                return d;
                            }
                        })
                        .toFlowable();
            }

            protected void persist(final ManagerDetails details) {
                getDao().insert(details);
            }

            protected ManagerDetails newEmptyDetails() {
                return new ManagerDetails();
            }

        }.load(forceRefresh);
    }

    @Override
    public Observable<List<ManagerDetails>> findAll(Criteria criteria) {
        return null;
    }

    @Override
    public void saveAll(Criteria criteria, List<ManagerDetails> update) {

    }

    @Override
    public Observable<ManagerDetails> findFirst(Criteria criteria) {
        return null;
    }
}
