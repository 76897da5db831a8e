/*
 * Repository contract for income and expenditure data. getDetails returns detail lists for a
 * property, uid and period, with a flag for updating the local cache, and getChartEntries returns
 * chart entries for a property with a limit; both are RxJava 1 Observables.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.IncomeExpenditureDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import java.util.List;

import rx.Observable;

public interface IncomeExpenditureDetailRepository extends Repository<IncomeExpenditureDetail> {

    Observable<List<IncomeExpenditureDetail>> getDetails(PropertyId propertyId, String uid, boolean updateLocalCache, int period);

    Observable<List<ChartEntry>> getChartEntries(PropertyId propertyId, int limit);
}
