/*
 * Repository of accounts payable details that can also stream the chart entries for one property
 * as an rx Observable of a list.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.AccountsPayableDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import java.util.List;

import rx.Observable;

public interface AccountsPayableDetailRepository extends Repository<AccountsPayableDetail> {

    Observable<List<ChartEntry>> getChartEntries(PropertyId propertyId);
}
