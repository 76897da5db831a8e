/*
 * Loads request types and their subtypes through a FlowableLoader backed by a Room DAO and the
 * request type web service. The local list counts as valid only when it is non-empty. Service
 * results are filtered by name before they are stored. Storing replaces the whole table inside one
 * transaction, first deleting all subtypes and types, then inserting each type and giving its
 * subtypes the new type's row ID.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.LongUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.RequestSubTypeDao;
import com.pelnorio.android.mycommunity.data.dao.RequestTypeDao;
import com.pelnorio.android.mycommunity.data.entity.RequestSubType;
import com.pelnorio.android.mycommunity.data.entity.RequestType;
import com.pelnorio.android.mycommunity.data.entity.RequestTypeWithSubTypes;
import com.pelnorio.android.mycommunity.data.repository.loader.FlowableLoader;
import com.pelnorio.android.mycommunity.data.service.RequestTypeService;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Collections;
import java.util.List;

final class RequestTypeRepositoryRoomImpl
        extends BaseRoomRepositoryImpl<RequestType, RequestTypeDao, RequestTypeService>
        implements RequestTypeRepository {

    /**
     * Subtypes have their own DAO, and the base class DAO covers only request types.
     */
    private final RequestSubTypeDao subTypeDao;

    RequestTypeRepositoryRoomImpl(
            CommunityDatabase database, RequestTypeDao dao,
            RequestTypeService service, RequestSubTypeDao subTypeDao) {
        super(database, dao, service);

        Preconditions.checkNotNull(subTypeDao, "Request Sub Type DAO can't be null");

        this.subTypeDao = subTypeDao;
    }

    @Override
    public Flowable<Resource<List<RequestTypeWithSubTypes>>> getRequestTypes(final long accountId, boolean forceRefresh) {
        // The local list is read as a whole from getAll. An empty cached list fails isLocalValid,
        // and an empty list is also what getCachedResult returns.
        return new FlowableLoader<List<RequestTypeWithSubTypes>, List<RequestTypeWithSubTypes>>() {
            @Override
            protected boolean isLocalValid(List<RequestTypeWithSubTypes> localData) {
                return isNonEmpty(localData);
            }

            @Override
            protected Flowable<List<RequestTypeWithSubTypes>> loadLocal() {
                return getDao().getAll();
            }

            @Override
            protected Flowable<List<RequestTypeWithSubTypes>> createCall() {
                // Keep only the request types whose name passes validation
                return getService()
                        .loadRequestTypes(LongUtils.toNullableLong(accountId))
                        .flatMapIterable(new Function<List<RequestTypeWithSubTypes>, Iterable<RequestTypeWithSubTypes>>() {
                            @Override
                            public Iterable<RequestTypeWithSubTypes> apply(List<RequestTypeWithSubTypes> requestTypes) throws Exception {
                                return requestTypes;
                            }
                        })
                        .filter(new Predicate<RequestTypeWithSubTypes>() {
                            @Override
                            public boolean test(RequestTypeWithSubTypes requestType) throws Exception {
                                return ValidationUtils.isValid(requestType.getName());
                            }
                        })
                        .toList()
                        .toFlowable();
            }

            @Override
            protected void saveCallResult(List<RequestTypeWithSubTypes> data) {
                storeTypes(data);
            }

            @Override
            protected List<RequestTypeWithSubTypes> getCachedResult() {
                return emptyResult();
            }

            protected void storeTypes(List<RequestTypeWithSubTypes> types) {
                saveRequestTypes(types);
            }

            protected List<RequestTypeWithSubTypes> emptyResult() {
                return Collections.emptyList();
            }

            // A null list and an empty list both count as invalid, so either one leaves the cache
            // judged unusable.
            protected boolean isNonEmpty(List<RequestTypeWithSubTypes> types) {
                return types != null && !types.isEmpty();
            }
        }.load(forceRefresh);
    }

    private void saveRequestTypes(final List<RequestTypeWithSubTypes> requestTypes) {
        // The delete and all inserts share one Room transaction. If any insert throws, the
        // deletion is rolled back too and the previous types remain.
        getDatabase().runInTransaction(new Runnable() {
            @Override
            public void run() {
                clearAll();

                for (RequestTypeWithSubTypes t: requestTypes) {
                    saveRequestType(t);
                }
            }
        });
    }

    private void clearAll() {
        // Subtypes are deleted before the types they reference, so no subtype outlives its type
        // within the transaction.
        subTypeDao.deleteAll();
        getDao().deleteAll();
    }

    private void saveRequestType(RequestTypeWithSubTypes requestType) {
        // The row ID returned by the insert links the subtypes to their type. For example, if the
        // type is stored with ID 7, every one of its subtypes gets typeId 7.
        long typeId = getDao().insert(requestType);
        List<RequestSubType> subTypes = requestType.getSubTypes();

        // A type with a null or empty subtype list is stored alone, without calling insertAll.
        if (subTypes != null && !subTypes.isEmpty()) {
            for (RequestSubType t: subTypes) {
                t.setTypeId(typeId);
            }

            subTypeDao.insertAll(subTypes);
        }
    }
}
