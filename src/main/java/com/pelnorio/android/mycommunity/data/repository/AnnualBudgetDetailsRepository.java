/*
 * Adds two property-keyed Observable queries to the base repository: chart entries, and budget
 * details limited to one financial year.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.AnnualBudgetDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import java.util.List;

import rx.Observable;

/**
 * Repository interface for fetching annual budget details
 */
public interface AnnualBudgetDetailsRepository extends Repository<AnnualBudgetDetail> {
    Observable<List<ChartEntry>> getChartEntries(PropertyId propertyId);

    Observable<List<AnnualBudgetDetail>> getBudgetDetails(PropertyId propertyId, String financialYear);
}
