/*
 * Loads the first page, of at most ten services, for one category. Callers set the category first,
 * and prepare rejects a missing one. fetchRemote then queries the search endpoint and stores the
 * page on that same category object. The returned Observable emits that object, so the caller's
 * instance is changed in place. The criteria from buildCriteria identify the category by service
 * id and category reference for the base class's repository work.
 */
package com.pelnorio.android.mycommunity.services.storeServices.useCase;

import com.pelnorio.android.mycommunity.core.framework.SingleEntityUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.BaseResponseTuple;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.ServiceCategoryRepository;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResultBean;
import com.pelnorio.android.mycommunity.services.storeServices.service.ServiceCategoriesService;
import com.pelnorio.android.mycommunity.services.storeServices.util.StoreServicesUtils;

import rx.Observable;
import rx.functions.Func1;

/**
 *
 * Description: Load the first page of store services of a category from the remote service
 * and attach the search result to the category.
 */

public class LoadInitialStoreServiceListUseCase extends SingleEntityUseCase<ServiceCategory> {

    /**
     * Null is rejected in the constructor, so fetchRemote can call it without a check.
     */
    private final ServiceCategoriesService categoriesService;

    /**
     * Mutable and set after construction; fetchRemote writes the search result into this object
     * and emits it.
     */
    private ServiceCategory category;

    public LoadInitialStoreServiceListUseCase(ServiceCategoryRepository repository,
                                              ServiceCategoriesService categoriesService) {

        super(repository);

        Preconditions.checkNotNull(categoriesService, "Service can't be null.");
        this.categoriesService = categoriesService;
    }

    /**
     * Returns this so the setter can be chained before the base class runs the use case.
     */
    public LoadInitialStoreServiceListUseCase setCategory(ServiceCategory category) {
        this.category = category;
        return this;
    }

    @Override
    protected void prepare() {
        // Fails on a missing category before buildCriteria or fetchRemote dereference it.
        Preconditions.checkStateNotNull(category, "Category not set. Did you call forServiceCategory()?");
    }


    @Override
    protected Criteria buildCriteria() {
        // Both values must be set on the category, since they form the repository key for this
        // entity.
        return Criteria.ofValue("service_id", category.getServiceId())
                .and(Criteria.ofValue("category_reference", category.getCategoryReference()));
    }

    @Override
    protected Observable<ServiceCategory> fetchRemote() {
        // Requests page size 10 at offset 0, so only the first page is loaded; later pages come
        // from the count-based offset in LoadStoreServiceListPageUseCase.
        return categoriesService.getCategoryInfo(10L,
                0,
                this.category.getCategoryReference(),
                StoreServicesUtils.sortKeyFor(this.category.getCategoryType()))
                .flatMap(new Func1<BaseResponseTuple<StoreSearchResultBean>, Observable<ServiceCategory>>() {
                    @Override
                    public Observable<ServiceCategory> call(BaseResponseTuple<StoreSearchResultBean> serverStoreSearchResultBean) {
                        // Overwrites any earlier search result on the category with this first
                        // page.
                        category.setStoreSearchResult(serverStoreSearchResultBean.getResult().getSearchResult());
                        return Observable.just(category);
                    }
                });
    }
}
