/*
 * Declares the operations for Country rows, passing the table name countries to BaseDao and
 * exposing an observable list of all countries.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.Country;

import io.reactivex.Flowable;

import java.util.List;

public abstract class CountryDao extends BaseDao<Country> {

    CountryDao() {
        super("countries");
    }

    @Override
    public abstract long[] insertAll(List<Country> data);

    public abstract Flowable<List<Country>> getCountries();

}
