/*
 * Declares the Retrofit endpoints of the store plaza API, each returning an RxJava Observable. One
 * endpoint lists the store categories, and two query the same search endpoint: one by category and
 * sort order, the other by free text, both with a page size and offset.
 */
package com.pelnorio.android.mycommunity.services.storeServices.service;

import com.pelnorio.android.mycommunity.data.entity.BaseResponseTuple;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreCategoriesResult;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResultBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ServiceCategoriesService {
    /**
     * Takes no parameters; the result wraps the store categories that the categories use case
     * merges with the given categories.
     */
    @GET("plaza/plaza-api/v1/store/categories")
    Observable<BaseResponseTuple<StoreCategoriesResult>> getServiceCategories();

    /**
     * Fetches one page of a category's services; the use cases pass a sort key derived from the
     * category type through StoreServicesUtils.sortKeyFor.
     */
    @GET("plaza/plaza-api/v1/store/search")
    Observable<BaseResponseTuple<StoreSearchResultBean>> getCategoryInfo(@Query("pagination.pageSize") long pageSize,
                                                                         @Query("pagination.offSet") long offSet,
                                                                         @Query("categoryReference") String categoryReference,
                                                                         @Query("sortOrderType") String sortOrderType);

    /**
     * Hits the same search path as getCategoryInfo but filters by free text instead of category
     * reference, and sends no sort order.
     */
    @GET("plaza/plaza-api/v1/store/search")
    Observable<BaseResponseTuple<StoreSearchResultBean>> getCategoryInfoForTerm(@Query("pagination.pageSize") long pageSize,
                                                                                @Query("pagination.offSet") long offSet,
                                                                                @Query("searchText") String term);
}
