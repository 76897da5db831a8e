/*
 * Declares how the dashboard for one property, user and currency is obtained, either from stored
 * data or after fetching the latest.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.entity.DashboardPayload;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import io.reactivex.Single;

public interface DashboardRepository {
    Single<DashboardPayload> getDashboard(PropertyId propertyId, String userId, String currency, boolean fetchLatest);
}
