/*
 * Declares the credit card repository contract: fetch one user's card, optionally from the
 * network, and delete a card.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.CreditCard;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface CreditCardRepository extends Repository<CreditCard> {
    Single<Resource<CreditCard>> fetchCreditCard(String user, boolean fetchRemote);

    Completable deleteCreditCard(CreditCard card);
}
