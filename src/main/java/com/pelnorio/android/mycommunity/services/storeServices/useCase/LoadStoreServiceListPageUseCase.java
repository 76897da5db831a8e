/*
 * Loads the next page of a category's services, five at a time. It extends BaseUseCase rather than
 * an entity use case, so it does its own repository work. loadPage first counts the services
 * already stored for the category and uses that count as the search offset. Each response is then
 * applied to the repository before it reaches the subscriber. Callers must set the category before
 * calling loadPage.
 */
package com.pelnorio.android.mycommunity.services.storeServices.useCase;

import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.BaseResponseTuple;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;
import com.pelnorio.android.mycommunity.data.repository.ServiceCategoryRepository;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResultBean;
import com.pelnorio.android.mycommunity.services.storeServices.service.ServiceCategoriesService;
import com.pelnorio.android.mycommunity.services.storeServices.util.StoreServicesUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 *
 * Description: Load the next page of store services of a category from the store service
 * categories service, using the count from the repository as the offset, and apply the
 * result to the repository.
 */

public class LoadStoreServiceListPageUseCase extends BaseUseCase<BaseResponseTuple<StoreSearchResultBean>> {

    /**
     * Used for both the offset count and saving results, so the next page's offset depends on what
     * applySearchResult stores.
     */
    private final ServiceCategoryRepository repository;
    private final ServiceCategoriesService categoriesService;

    private ServiceCategory category;

    public LoadStoreServiceListPageUseCase(ServiceCategoryRepository repository,
                                           ServiceCategoriesService categoriesService) {
        Preconditions.checkNotNull(repository, "Service Category Repository can't be null ");
        Preconditions.checkNotNull(categoriesService, "Service Categories Service can't be null ");

        this.repository = repository;
        this.categoriesService = categoriesService;
    }

    /**
     * Returns this so the category can be set and loadPage called in one chain.
     */
    public LoadStoreServiceListPageUseCase setCategory(ServiceCategory category) {
        this.category = category;
        return this;
    }

    public Observable<BaseResponseTuple<StoreSearchResultBean>> loadPage() {

        // Checked on each loadPage call, so a use case instance can be reused with another
        // category.
        Preconditions.checkStateNotNull(category, "Category not set. Did you call forServiceCategory()?");

        return repository.countByCategory(category)
                .flatMap(new Func1<Integer, Observable<BaseResponseTuple<StoreSearchResultBean>>>() {
                    @Override
                    public Observable<BaseResponseTuple<StoreSearchResultBean>> call(Integer integer) {

                        // The stored count becomes the offset. For example, 10 stored services
                        // give offset 10, and page size 5 asks for items 10 to 14.
                        return categoriesService.getCategoryInfo(5L, integer,
                                category.getCategoryReference(),
                                StoreServicesUtils.sortKeyFor(category.getCategoryType()));

                    }
                })
                .doOnNext(new Action1<BaseResponseTuple<StoreSearchResultBean>>() {
                    @Override
                    public void call(BaseResponseTuple<StoreSearchResultBean> serverStoreSearchResultBean) {
                        applySearch(serverStoreSearchResultBean);
                    }

                    public void applySearch(BaseResponseTuple<StoreSearchResultBean> serverStoreSearchResultBean) {
                        // Runs before the subscriber receives the response, so the repository
                        // already holds the page when the caller reacts.
                        repository.applySearchResult(category, serverStoreSearchResultBean);
                    }
                });
    }
}
