/*
 * Reads and deletes a user's credit card by pairing a Room DAO with a remote service.
 * fetchCreditCard builds a SingleLoader. Its local step looks up the card by user, and its remote
 * step loads card details and stamps the user onto the card before the save hook inserts it.
 * deleteCreditCard chains the DAO delete after the service call completes.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.CreditCardDao;
import com.pelnorio.android.mycommunity.data.entity.CreditCard;
import com.pelnorio.android.mycommunity.data.plazaBeans.CreditCardResponse;
import com.pelnorio.android.mycommunity.data.repository.loader.SingleLoader;
import com.pelnorio.android.mycommunity.data.service.CreditCardService;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

class CreditCardRepositoryRoomImpl extends BaseRoomRepositoryImpl<CreditCard, CreditCardDao, CreditCardService> implements CreditCardRepository {
    CreditCardRepositoryRoomImpl(CommunityDatabase database, CreditCardDao dao, CreditCardService service) {
        super(database, dao, service);
    }

    @Override
    public Single<Resource<CreditCard>> fetchCreditCard(final String user, boolean fetchRemote) {
        final SingleLoader<CreditCard, CreditCardResponse> singleLoader = new SingleLoader<CreditCard, CreditCardResponse>() {
            @Override
            public Single<CreditCard> loadLocal() {
                return getDao().findCreditCard(user);
            }

            @Override
            public Single<CreditCardResponse> createCall() {
                return getService().loadCreditCardDetails()
                        .map(new Function<CreditCardResponse, CreditCardResponse>() {
                            @Override
                            public CreditCardResponse apply(CreditCardResponse creditCardResponse) throws Exception {
                                return attachUser(creditCardResponse);
                            }

                            // The service call takes no user argument, so the user is set on the
                            // returned card here. This is the same key that loadLocal passes to
                            // findCreditCard. A response with a null card passes through
                            // unchanged.
                            public CreditCardResponse attachUser(CreditCardResponse response) throws Exception {
                                CreditCard creditCard = response.getResult();
                                if (creditCard != null) {
                                    creditCard.setUser(user);
                                }
                                return response;
                            }
                        });
            }

            @Override
            public void saveCallResult(CreditCardResponse creditCardResponse) {
                // Writes the response's card to the DAO; when the response comes from createCall,
                // the card already carries the user set in attachUser.
                getDao().insert(creditCardResponse.getResult());
            }
        };

        // fetchRemote is passed straight to the loader that runs the hooks above.
        return singleLoader.load(fetchRemote);
    }

    @Override
    public Completable deleteCreditCard(final CreditCard creditCard) {
        // A null card is rejected before any network call is made.
        Preconditions.checkNotNull(creditCard, "Credit card can't be null");

        // The local delete runs only after the remote delete completes; on remote failure the
        // local row stays.
        return getService().deleteCreditCardDetails()
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        getDao().delete(creditCard);
                    }
                });
    }
}
