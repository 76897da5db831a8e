/*
 * Runs a free-text search over the store services through the categories service, with the page
 * size and offset the caller sets. The three setters return this for chaining. search only checks
 * that a term was set, then returns the service call unchanged, with no repository involved.
 */
package com.pelnorio.android.mycommunity.services.storeServices.useCase;

import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.BaseResponseTuple;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResultBean;
import com.pelnorio.android.mycommunity.services.storeServices.service.ServiceCategoriesService;

import rx.Observable;

/**
 *
 * Description: Search in the store service using the store services categories service.
 */

public class SearchStoreServicesUseCase extends BaseUseCase<BaseResponseTuple<StoreSearchResultBean>> {

    /**
     * Not null-checked; a null service fails only when search is called.
     */
    private final ServiceCategoriesService categoriesService;

    private String searchTerm;

    /**
     * Both default to 0 when their setters are not called, and that value is sent to the server as
     * is.
     */
    private long pageSize;
    private long offset;

    public SearchStoreServicesUseCase(ServiceCategoriesService categoriesService) {
        this.categoriesService = categoriesService;
    }

    public SearchStoreServicesUseCase setPageSize(long pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SearchStoreServicesUseCase setOffset(long offset) {
        this.offset = offset;
        return this;
    }

    public SearchStoreServicesUseCase setSearchTerm(String searchTerm) {
        // Null is rejected here, so a term set through this method always passes the state check
        // in search.
        Preconditions.checkNotNull(searchTerm, "The search term can't be null");
        this.searchTerm = searchTerm;
        return this;
    }

    public Observable<BaseResponseTuple<StoreSearchResultBean>> search() {

        Preconditions.checkStateNotNull(this.searchTerm,
                "Search term is null. Have you called forTerm()?");

        // Each call builds a new request from the current field values, so changing the offset
        // between calls pages through results.
        return categoriesService.getCategoryInfoForTerm(this.pageSize, this.offset, this.searchTerm);
    }
}
