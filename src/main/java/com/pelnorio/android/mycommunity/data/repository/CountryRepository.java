/*
 * Declares the country repository contract, which exposes the country list as a stream of
 * Resource-wrapped lists.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Country;

import io.reactivex.Flowable;

import java.util.List;

public interface CountryRepository extends Repository<Country> {
    Flowable<Resource<List<Country>>> getCountries();
}
