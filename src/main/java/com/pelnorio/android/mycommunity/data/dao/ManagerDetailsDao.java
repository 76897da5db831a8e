/*
 * Binds the manager_details table name into BaseDao and adds an id-based Flowable lookup; the
 * package-private constructor limits subclasses to this package.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.ManagerDetails;

import io.reactivex.Flowable;

public abstract class ManagerDetailsDao extends BaseDao<ManagerDetails> {

    ManagerDetailsDao() {
        super("manager_details");
    }

    @Override
    public abstract long insert(ManagerDetails details);

    public abstract Flowable<ManagerDetails> observeManagerDetails(long id);
}
