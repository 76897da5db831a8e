/*
 * Forwards claim unit lookups straight to the insurance claim service with no caching. The three
 * generic Repository methods here all throw, so callers can only use fetchInsuranceClaimUnits.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimUnit;
import com.pelnorio.android.mycommunity.data.service.InsuranceClaimService;

import io.reactivex.Single;

import java.util.List;

import rx.Observable;

final class InsuranceClaimUnitRepositoryImpl implements InsuranceClaimUnitRepository {

    /**
     * The only dependency, checked for null in the constructor.
     */
    private final InsuranceClaimService service;


    InsuranceClaimUnitRepositoryImpl(
            final InsuranceClaimService service
    ) {

        Preconditions.checkNotNull(service, "Service can't be null");

        this.service = service;
    }

    /**
     * @see InsuranceClaimUnitRepository#fetchInsuranceClaimUnits(long)
     */
    @Override
    public Single<List<InsuranceClaimUnit>> fetchInsuranceClaimUnits(long poaId) {

        // The service's Single is returned as it is, so errors and threading are the service's
        // own.
        return service.loadInsuranceClaimUnit(poaId);
    }

    /**
     * @see Repository#findAll(Criteria)
     */
    @Override
    public Observable<List<InsuranceClaimUnit>> findAll(Criteria criteria) {

        // The throw happens when the method is called, before any Observable exists, so it cannot
        // be handled as a stream error.
        throw new UnsupportedOperationException();
    }

    /**
     * @see Repository#findFirst(Criteria)
     */
    @Override
    public Observable<InsuranceClaimUnit> findFirst(Criteria criteria) {

        // Fails at call time in the same way as findAll.
        throw new UnsupportedOperationException();
    }

    /**
     * @see Repository#saveAll(Criteria, List)
     */
    @Override
    public void saveAll(Criteria criteria, List<InsuranceClaimUnit> items) {

        // Items are never stored; the call throws before touching them.
        throw new UnsupportedOperationException();
    }
}
