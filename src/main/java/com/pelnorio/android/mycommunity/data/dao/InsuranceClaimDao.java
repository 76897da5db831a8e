/*
 * Declares the insurance claim queries, passing the `insurance_claims` table name to the shared
 * base DAO. It adds typed lookups, a reactive stream of claims and counter updates keyed by a
 * claim reference.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;

import io.reactivex.Flowable;

import java.util.List;

public abstract class InsuranceClaimDao extends BaseDao<InsuranceClaim> {

    InsuranceClaimDao() {
        super("insurance_claims");
    }

    public abstract List<InsuranceClaim> getClaimsByType(long plazaId, long accountId, String syncState, String status, @InsuranceClaim.Type String claimType);

    public abstract Flowable<InsuranceClaim> observeClaims(long plazaId, long accountId, String syncState, String claimType);

    @Override
    public abstract long[] insertAll(List<InsuranceClaim> entities);
    public abstract void incrementCommentsCount(String reference);
    public abstract void incrementDocumentsCount(String reference);
}
