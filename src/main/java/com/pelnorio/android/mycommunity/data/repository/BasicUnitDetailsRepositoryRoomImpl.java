/*
 * Loads one property's basic unit details by handing three hooks to a SingleLoader and returning
 * what its load(refresh) yields: a local read from the DAO, a remote call to the service, and a
 * store of the remote result back into the DAO. The remote result gets the requested PropertyId
 * and currency set on it before it is stored.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.BasicUnitDetailsDao;
import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.loader.SingleLoader;
import com.pelnorio.android.mycommunity.data.service.BasicUnitDetailsService;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class BasicUnitDetailsRepositoryRoomImpl
        extends BaseRoomRepositoryImpl<BasicUnitDetails, BasicUnitDetailsDao, BasicUnitDetailsService>
        implements BasicUnitDetailsRepository {

    BasicUnitDetailsRepositoryRoomImpl(
            CommunityDatabase db, BasicUnitDetailsDao dao, BasicUnitDetailsService service) {
        super(db, dao, service);
    }

    /**
     * The second argument is only sent to the service; the local lookup takes its region from
     * propertyId instead.
     */
    @Override
    public Single<Resource<BasicUnitDetails>> loadUnitDetails(
            final PropertyId propertyId,
            final String region,
            final String currency,
            boolean refresh) {

        return new SingleLoader<BasicUnitDetails, BasicUnitDetails>() {
            @Override
            public Single<BasicUnitDetails> loadLocal() {

                return getDao().findByPropertyLotAndRegion(
                        propertyId.getPropertyRefId(),
                        propertyId.getLotRefId(),
                        propertyId.getRegion());
            }

            @Override
            public Single<BasicUnitDetails> createCall() {
                return getService().getBasicUnitDetails(
                        propertyId.getPropertyRefId(),
                        propertyId.getLotRefId(),
                        region)
                        .map(new Function<BasicUnitDetails, BasicUnitDetails>() {
                            // Sets the requested propertyId and currency on the fetched details,
                            // so the row saved by saveCallResult carries the property the caller
                            // asked for and the currency it passed.
                            @Override
                            public BasicUnitDetails apply(BasicUnitDetails details)
                                    throws Exception {
                                details.setPropertyId(propertyId);
                                details.setCurrency(currency);
                                return details;
                            }
                        });
            }

            @Override
            public void saveCallResult(BasicUnitDetails basicUnitDetails) {
                // Stores the whole mapped entity, currency included.
                getDao().insert(basicUnitDetails);
            }
        }.load(refresh);
    }
}
