/*
 * Abstract data access for insurance records on top of BaseDao, which is given the table name
 * insurances; it declares reactive lookups of one insurance with its items and of a filtered list,
 * plus a bulk delete.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.Insurance;
import com.pelnorio.android.mycommunity.data.entity.InsuranceWithItems;

import io.reactivex.Flowable;

import java.util.List;

public abstract class InsuranceDao extends BaseDao<Insurance> {

    InsuranceDao() {
        super("insurances");
    }

    public abstract Flowable<InsuranceWithItems> findWithItems(long id);

    public abstract Flowable<List<Insurance>> findInsurances(long communityId, long userId, String searchQuery);

    public abstract void deleteAll();

}
