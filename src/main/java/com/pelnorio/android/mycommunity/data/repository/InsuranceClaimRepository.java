/*
 * Declares the claim operations for callers: a paged, searchable list of a property's claims of
 * one type, a single claim looked up by reference, and creating a claim from a description and
 * file metadata. getClaim returns a Flowable, so it can emit several Resource values, while the
 * other two emit once.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.FileMetaDataBean;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface InsuranceClaimRepository extends Repository<InsuranceClaim> {

    Single<Resource<PagedList<InsuranceClaim>>> getClaims(PropertyId propertyId, int unitId, String searchQuery, @InsuranceClaim.Type String type, boolean forceRefresh);
    Flowable<Resource<InsuranceClaim>> getClaim(PropertyId propertyId, String reference, String type, boolean forceRefresh);

    Single<Resource<InsuranceClaim>> createClaim(String type, long unitId, ClaimDescription description, List<FileMetaDataBean> metaData);
}
