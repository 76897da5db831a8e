/*
 * Declares category operations for the store services: counting per category, searching categories
 * by criteria up to a given size, applying a search result tuple to a category, and saving
 * categories with optional removal of old ones. It uses RxJava 1 Observables.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.entity.BaseResponseTuple;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResultBean;

import java.util.List;

import rx.Observable;

public interface ServiceCategoryRepository extends Repository<ServiceCategory> {
    Observable<Integer> countByCategory(ServiceCategory category);

    Observable<List<ServiceCategory>> searchCategories(Criteria criteria, int size);

    void applySearchResult(ServiceCategory category, BaseResponseTuple<StoreSearchResultBean> tuple);

    void saveCategories(List<ServiceCategory> items, boolean removeOld);
}
