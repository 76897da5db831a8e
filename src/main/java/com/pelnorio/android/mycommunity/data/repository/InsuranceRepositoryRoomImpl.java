/*
 * Loads a property's insurances, sorts the cached ones into active and expired, and refreshes them
 * from the insurance service. Local reads map each DAO emission to an InsuranceViewObject by
 * comparing expiration dates with the current time. The network call stamps each fetched insurance
 * with the property ID; an empty server list is not accepted as a response, and an empty view
 * object is not accepted as cached content. Saving runs in one transaction that deletes through
 * the DAO's deleteAll and inserts each insurance before its items, which take the new row ID.
 * loadInsurance reads one insurance with its items from the DAO only.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.InsuranceDao;
import com.pelnorio.android.mycommunity.data.dao.InsuredItemDao;
import com.pelnorio.android.mycommunity.data.entity.Insurance;
import com.pelnorio.android.mycommunity.data.entity.InsuranceWithItems;
import com.pelnorio.android.mycommunity.data.entity.InsuredItem;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.loader.FlowableLoader;
import com.pelnorio.android.mycommunity.data.service.InsuranceService;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class InsuranceRepositoryRoomImpl
        extends BaseRoomRepositoryImpl<Insurance, InsuranceDao, InsuranceService>
        implements InsuranceRepository {

    private final InsuredItemDao insuredItemDao;

    InsuranceRepositoryRoomImpl(
            final CommunityDatabase database,
            final InsuranceDao dao,
            final InsuredItemDao insuredItemDao,
            final InsuranceService service) {
        super(database, dao, service);

        Preconditions.checkNotNull(insuredItemDao, "Insured Item DAO can't be null");

        this.insuredItemDao = insuredItemDao;
    }

    @Override
    public Flowable<Resource<InsuranceViewObject>> loadInsuranceViewObjects(
            final PropertyId propertyId,
            boolean forceRefresh) {

        // Checked before the loader is built, so a null ID fails when the method is called.
        Preconditions.checkNotNull(propertyId, "Property ID can't be null");

        class Loader extends FlowableLoader<InsuranceViewObject, List<InsuranceWithItems>> {

            @Override
            protected void saveCallResult(final List<InsuranceWithItems> items) {
                saveLocally(items);
            }

            @Override
            protected boolean isValidResponse(List<InsuranceWithItems> responseData) {
                // An empty server list fails this check and is not accepted as a valid response.
                return isNotEmpty(responseData);
            }

            @Override
            protected boolean isLocalValid(final InsuranceViewObject cached) {
                // A cached view object counts as valid content only when its isEmpty reports
                // false.
                return hasContent(cached);
            }

            @Override
            protected InsuranceViewObject getCachedResult() {
                // The cached result is an empty view object built in memory, not a database read.
                return emptyViewObject();
            }

            protected InsuranceViewObject emptyViewObject() {
                return new InsuranceViewObject(Collections.<Insurance>emptyList(),
                        Collections.<Insurance>emptyList());
            }

            protected boolean hasContent(final InsuranceViewObject cached) {
                return !cached.isEmpty();
            }

            protected boolean isNotEmpty(final List<InsuranceWithItems> items) {
                // A null list throws a NullPointerException here.
                return (!items.isEmpty());
            }

            @Override
            protected Flowable<InsuranceViewObject> loadLocal() {
                final InsuranceDao dao = getDao();

                return dao.findInsurances(
                        propertyId.getPropertyRefId(),
                        propertyId.getLotRefId(),
                        propertyId.getRegion())
                        .subscribeOn(Schedulers.computation())
                        .map(new Function<List<Insurance>, InsuranceViewObject>() {
                            @Override
                            public InsuranceViewObject apply(List<Insurance> insurances) throws Exception {

                                final List<Insurance> active = new LinkedList<>();
                                final List<Insurance> expired = new LinkedList<>();

                                // The current time is taken once for each emission, so every new
                                // emission sorts the whole list against the time of that emission.
                                Calendar now = Calendar.getInstance();

                                for (Insurance insurance : insurances) {
                                    // Expiration dates are compared in epoch milliseconds. An
                                    // insurance that expired 1000 ms before now goes to expired;
                                    // one whose expiration equals now exactly goes to active.
                                    if (insurance.getExpirationDate() < now.getTimeInMillis()) {
                                        expired.add(insurance);
                                    } else {
                                        active.add(insurance);
                                    }
                                }

                                return new InsuranceViewObject(active, expired);
                            }
                        });
            }

            @Override
            protected Flowable<List<InsuranceWithItems>> createCall() {
                return getService()
                        .loadInsurances(propertyId.getPropertyRefId())
                        .flatMapIterable(new Function<List<InsuranceWithItems>, Iterable<InsuranceWithItems>>() {
                            @Override
                            public Iterable<InsuranceWithItems> apply(List<InsuranceWithItems> result) throws Exception {
                                return result;
                            }
                        })
                        .map(new Function<InsuranceWithItems, InsuranceWithItems>() {
                            @Override
                            public InsuranceWithItems apply(InsuranceWithItems item) throws Exception {
                                item.setPropertyId(propertyId);
                                return item;
                            }
                        })
                        .toList()
                        .toFlowable();
            }

            protected void saveLocally(final List<InsuranceWithItems> items) {
                getDatabase().runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        saveInsurances(items);
                    }
                });
            }
        }

        return new Loader().load(forceRefresh);
    }

    @Override
    public Flowable<Resource<InsuranceWithItems>> loadInsurance(final long id) {
        // Each DAO emission is wrapped as loaded; this path never calls the network.
        return getDao().findWithItems(id)
                .map(new Function<InsuranceWithItems, Resource<InsuranceWithItems>>() {
                    @Override
                    public Resource<InsuranceWithItems> apply(
                            final InsuranceWithItems insurance) throws Exception {
                        return Resource.loaded(insurance);
                    }
                });
    }

    private void saveInsurances(final List<InsuranceWithItems> insurances) {
        // deleteAll runs before any insert, so what is stored is replaced by the fetched set
        // rather than merged with it.
        getDao().deleteAll();

        for (InsuranceWithItems insurance : insurances) {
            saveInsuranceWithItems(insurance, insurance.getItems());
        }
    }

    private void saveInsuranceWithItems(
            final Insurance item,
            final List<InsuredItem> insuredItems) {
        // The ID returned by insert becomes the foreign key on every insured item of this
        // insurance.
        final long id = getDao().insert(item);
        // Items are written only when there are some; null or empty lists skip the item DAO.
        if (insuredItems != null && !insuredItems.isEmpty()) {
            saveInsuredItems(insuredItems, id);
        }
    }

    private void saveInsuredItems(final List<InsuredItem> items, final long insuranceId) {
        // set insurance ID for each item
        for (InsuredItem item : items) {
            // Items must carry the new insurance ID before insertAll, or they would not link to
            // the row just inserted.
            item.setInsuranceId(insuranceId);
        }

        insuredItemDao.insertAll(items);
    }
}
