/*
 * Reads and writes a user's billing address through a Room DAO and a remote service.
 * loadBillingAddress goes through a SingleLoader that reads the DAO by user, calls the service and
 * stores a non-null result; loadResidentialAddress only calls the service and stores nothing; save
 * sends the address to the service and stores the address it returns. Every service response first
 * passes through SetUserFunction, which sets the caller's user on the returned address, the same
 * value loadLocal looks rows up by.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.BillingAddressDao;
import com.pelnorio.android.mycommunity.data.entity.BillingAddress;
import com.pelnorio.android.mycommunity.data.plazaBeans.BillingAddressResponse;
import com.pelnorio.android.mycommunity.data.repository.loader.SingleLoader;
import com.pelnorio.android.mycommunity.data.service.BillingAddressService;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

class BillingAddressRepositoryRoomImpl
        extends BaseRoomRepositoryImpl<BillingAddress, BillingAddressDao, BillingAddressService>
        implements BillingAddressRepository {

    BillingAddressRepositoryRoomImpl(
            CommunityDatabase db, BillingAddressDao dao, BillingAddressService service) {
        super(db, dao, service);
    }

    @Override
    public Single<Resource<BillingAddress>> loadBillingAddress(
            final String user, boolean refresh) {

        return new SingleLoader<BillingAddress, BillingAddressResponse>() {
            @Override
            public Single<BillingAddress> loadLocal() {
                return getDao().findByKey(user);
            }

            @Override
            public Single<BillingAddressResponse> createCall() {
                return getService()
                        .loadBillingAddress()
                        .map(new SetUserFunction(user));
            }

            // A response with no address stores nothing.
            @Override
            public void saveCallResult(BillingAddressResponse response) {

                BillingAddress address = response.getResult();
                if(address != null) {
                    getDao().insert(address);
                }
            }
        }.load(refresh);
    }

    /**
     * Not cached: the result goes straight back as a loaded Resource and is never read from or
     * written to the DAO.
     */
    @Override
    public Single<Resource<BillingAddress>> loadResidentialAddress(String user) {
        return getService()
                .loadResidentialAddress()
                .map(new SetUserFunction(user))
                .map(new Function<BillingAddressResponse, Resource<BillingAddress>>() {
                    @Override
                    public Resource<BillingAddress> apply(BillingAddressResponse response) throws Exception {
                        return Resource.loaded(response.getResult());
                    }
                });
    }

    /**
     * Only the address is checked for null at call time; user is not. The insert in doOnSuccess
     * runs before the mapping to Resource, so the row is stored before the subscriber sees the
     * result, and an exception from it fails the Single instead.
     */
    @Override
    public Single<Resource<BillingAddress>> save(BillingAddress address, String user) {

        Preconditions.checkNotNull(address, "Billing Address can't be null");

        return getService()
                .updateBillingAddress(address)
                .map(new SetUserFunction(user))
                .doOnSuccess(new Consumer<BillingAddressResponse>() {
                    @Override
                    public void accept(BillingAddressResponse response) throws Exception {
                        getDao().insert(response.getResult());
                    }
                })
                .map(new Function<BillingAddressResponse, Resource<BillingAddress>>() {
                    @Override
                    public Resource<BillingAddress> apply(BillingAddressResponse response) throws Exception {
                        return Resource.loaded(response.getResult());
                    }
                });
    }

    /**
     * Sets the user on the response's address in place and returns the same response; a response
     * with a null address passes through unchanged.
     */
    private final class SetUserFunction implements Function<BillingAddressResponse, BillingAddressResponse> {

        private final String user;

        private SetUserFunction(String user) {
            this.user = user;
        }

        @Override
        public BillingAddressResponse apply(BillingAddressResponse response) throws Exception {

            BillingAddress result = response.getResult();
            if(result != null) {
                result.setUser(user);
            }

            return response;
        }
    }
}
