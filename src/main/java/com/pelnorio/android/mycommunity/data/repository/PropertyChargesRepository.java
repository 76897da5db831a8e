/*
 * Declares paged access to a property's charges between two dates, on top of the
 * downloadable-entity repository contract.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Charge;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import io.reactivex.Single;

public interface PropertyChargesRepository extends DownloadableEntityRepository<Charge> {
  Single<Resource<PagedList<Charge>>> fetchCharges(PropertyId propertyId, long startDate,
      long endDate, boolean networkAvailable);
}
