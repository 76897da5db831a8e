/*
 * Loads a user's billing balance through a SingleLoader: the DAO lookup by user is the local
 * source, the service call the remote one, and a non-null remote balance is inserted into the DAO.
 * The fetched balance gets the username set on it before it is saved, so the stored row carries
 * the value loadLocal queries by.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.BillingBalanceDao;
import com.pelnorio.android.mycommunity.data.entity.BillingBalance;
import com.pelnorio.android.mycommunity.data.plazaBeans.BillingBalanceResponse;
import com.pelnorio.android.mycommunity.data.repository.loader.SingleLoader;
import com.pelnorio.android.mycommunity.data.service.BillingBalanceService;

import io.reactivex.Single;
import io.reactivex.functions.Function;

class BillingBalanceRepositoryRoomImpl
        extends BaseRoomRepositoryImpl<BillingBalance, BillingBalanceDao, BillingBalanceService>
        implements BillingBalanceRepository {

    BillingBalanceRepositoryRoomImpl(
            CommunityDatabase db, BillingBalanceDao dao, BillingBalanceService service) {
        super(db, dao, service);
    }

    @Override
    public Single<Resource<BillingBalance>> loadBalance(
            final String username, boolean refresh) {

        // Throws at call time, before any Single is built, when username is null.
        Preconditions.checkNotNull(username, "Username can't be null");
        return new SingleLoader<BillingBalance, BillingBalanceResponse>() {
            @Override
            public Single<BillingBalance> loadLocal() {
                return getDao().findByUser(username);
            }

            @Override
            public Single<BillingBalanceResponse> createCall() {
                return getService()
                        .loadBalance()
                        .map(new Function<BillingBalanceResponse, BillingBalanceResponse>() {
                            // A response without a balance is returned as is, leaving
                            // saveCallResult to skip it.
                            @Override
                            public BillingBalanceResponse apply(BillingBalanceResponse response) throws Exception {

                                BillingBalance balance = response.getResult();
                                if(balance != null) {
                                    balance.setUser(username);
                                }

                                return response;
                            }
                        });
            }

            // Only a non-null balance is inserted; an empty response leaves whatever is stored
            // untouched.
            @Override
            public void saveCallResult(BillingBalanceResponse response) {

                BillingBalance result = response.getResult();
                if(result != null) {
                    getDao().insert(result);
                }
            }
        }.load(refresh);
    }
}
