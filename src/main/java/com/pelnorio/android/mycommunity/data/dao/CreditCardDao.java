/*
 * Declares the operations on CreditCard rows in credit_cards through BaseDao: insert, update,
 * delete and a single-result lookup by a user string.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.CreditCard;

import io.reactivex.Single;

public abstract class CreditCardDao extends BaseDao<CreditCard> {

    CreditCardDao() {
        super("credit_cards");
    }

    @Override
    public abstract long insert(CreditCard data);

    public abstract void update(CreditCard data);

    public abstract void delete(CreditCard data);

    public abstract Single<CreditCard> findCreditCard(String user);

}
