/*
 * Repository contract for MonthlyCollectionDetail entities, adding nothing to Repository.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.entity.MonthlyCollectionDetail;

public interface MonthlyCollectionDetailsRepository extends Repository<MonthlyCollectionDetail> {
}
