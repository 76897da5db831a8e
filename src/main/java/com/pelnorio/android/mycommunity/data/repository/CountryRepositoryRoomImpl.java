/*
 * Loads the country list through a FlowableLoader that combines a local DAO stream with a network
 * call, and saves accepted responses into the database. The anonymous loader connects each hook to
 * this class: stored rows come from the DAO, remote data comes from the service, and both are
 * checked for non-emptiness before they count. The helper methods hold these checks and the save
 * step, so subclasses can override them.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.CountryDao;
import com.pelnorio.android.mycommunity.data.entity.Country;
import com.pelnorio.android.mycommunity.data.plazaBeans.CountriesResponse;
import com.pelnorio.android.mycommunity.data.repository.loader.FlowableLoader;
import com.pelnorio.android.mycommunity.data.service.CountryService;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;

class CountryRepositoryRoomImpl extends BaseRoomRepositoryImpl<Country, CountryDao, CountryService> implements CountryRepository {

    CountryRepositoryRoomImpl(CommunityDatabase database, CountryDao dao, CountryService service) {
        super(database, dao, service);
    }

    @Override
    public Flowable<Resource<List<Country>>> getCountries() {
        FlowableLoader<List<Country>, CountriesResponse> flowableLoader = new FlowableLoader<List<Country>, CountriesResponse>() {

            @Override
            public Flowable<List<Country>> loadLocal() {
                return getDao().getCountries();
            }

            @Override
            public Flowable<CountriesResponse> createCall() {
                return getService().loadCountries();
            }

            @Override
            protected void saveCallResult(CountriesResponse countriesResponse) {
                saveCountries(countriesResponse);
            }

            // A response is valid only when its result list is non-null and non-empty, so an empty
            // reply is never passed to saveCountries.
            @Override
            protected boolean isValidResponse(CountriesResponse countriesResponse) {
                return hasCountries(countriesResponse);
            }

            // Stored data counts only when at least one country is present; a null or empty list
            // fails the check.
            @Override
            protected boolean isLocalValid(List<Country> counties) {
                return hasItems(counties);
            }

            // Supplies an empty list rather than null as the cached result.
            @Override
            protected List<Country> getCachedResult() {
                return Collections.emptyList();
            }
        };

        return flowableLoader.load(false);
    }

    protected boolean hasCountries(CountriesResponse countriesResponse) {
        return countriesResponse.getResult() != null && !countriesResponse.getResult().isEmpty();
    }

    protected boolean hasItems(List<Country> result) {
        return result != null && !result.isEmpty();
    }

    protected void saveCountries(CountriesResponse response) {
        // The result list goes straight to insertAll; the non-empty check happens earlier, in
        // hasCountries through isValidResponse.
        getDao().insertAll(response.getResult());
    }
}
