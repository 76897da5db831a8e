/*
 * Declares the repository contract for cash collection records, adding a query that streams chart
 * entries for one property and one period value.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.CashCollection;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import java.util.List;

import rx.Observable;

public interface CashCollectionRepository extends Repository<CashCollection> {
    Observable<List<ChartEntry>> getChartEntries(PropertyId id, int duration);
}
