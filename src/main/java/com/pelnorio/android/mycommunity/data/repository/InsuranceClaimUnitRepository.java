/*
 * Repository of insurance claim units, adding one call that fetches the units for a single ID.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimUnit;

import io.reactivex.Single;

import java.util.List;

public interface InsuranceClaimUnitRepository extends Repository<InsuranceClaimUnit> {

    Single<List<InsuranceClaimUnit>> fetchInsuranceClaimUnits(long poaId);
}
