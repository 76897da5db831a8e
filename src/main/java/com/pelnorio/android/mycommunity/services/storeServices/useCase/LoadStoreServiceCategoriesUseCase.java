/*
 * Builds the full category list for a service and loads the first five services of each category.
 * fetchRemote fetches the custom categories and appends them after the caller's categories, giving
 * each the service id and an order index. It then runs one search per category and collects the
 * filled categories into a list. That list is saved to the ServiceCategoryRepository before it
 * reaches the subscriber. Callers set serviceId and categories first; prepare checks neither, so a
 * null serviceId is stored as-is.
 */
package com.pelnorio.android.mycommunity.services.storeServices.useCase;

import com.pelnorio.android.mycommunity.core.framework.ListEntityUseCase;
import com.pelnorio.android.mycommunity.data.entity.BaseResponseTuple;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.ServiceCategoryRepository;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreCategoriesResult;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResultBean;
import com.pelnorio.android.mycommunity.services.storeServices.service.ServiceCategoriesService;
import com.pelnorio.android.mycommunity.services.storeServices.util.StoreServicesUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Description: Load the store service categories, combining the given categories with the
 * custom categories of the remote service, and load the first page of services of each category.
 */

public class LoadStoreServiceCategoriesUseCase extends ListEntityUseCase<ServiceCategory> {


    /**
     * Unlike the other use cases, this one does not null-check the service in its constructor.
     */
    private final ServiceCategoriesService categoriesService;

    /**
     * Written onto every category in fetchRemote and used as the repository criterion, so both
     * must be set before running.
     */
    private String serviceId;
    /**
     * Optional; a null list yields only the custom categories. Its elements are changed in place
     * by fetchRemote.
     */
    private List<ServiceCategory> categories;

    public LoadStoreServiceCategoriesUseCase(ServiceCategoryRepository repository,
                                             ServiceCategoriesService categoriesService) {
        super(repository);

        this.categoriesService = categoriesService;
    }

    public LoadStoreServiceCategoriesUseCase setServiceId(String serviceId) {
        this.serviceId = serviceId;
        return this;
    }

    public LoadStoreServiceCategoriesUseCase setCategories(List<ServiceCategory> categories) {
        this.categories = categories;
        return this;
    }

    @Override
    protected void prepare() {
    }

    @Override
    protected Criteria buildCriteria() {
        // Matches every stored category of the service, whatever its type.
        return Criteria.ofValue("service_id", serviceId);
    }

    @Override
    protected Observable<List<ServiceCategory>> query(Criteria criteria) {
        // Casts the inherited repository, which the constructor receives as a
        // ServiceCategoryRepository.
        return ((ServiceCategoryRepository) this.repository).searchCategories(criteria,
                5);
    }

    @Override
    protected Observable<List<ServiceCategory>> fetchRemote() {
        return categoriesService.getServiceCategories()
                .map(new Func1<BaseResponseTuple<StoreCategoriesResult>, List<ServiceCategory>>() {
                    @Override
                    public List<ServiceCategory> call(BaseResponseTuple<StoreCategoriesResult> serverStoreCategoriesBaseResponse) {
                        List<ServiceCategory> mixedCategoryList = new ArrayList<>();
                        // A null result or store categories object here throws inside map and ends
                        // the Observable with an error.
                        List<ServiceCategory> customCategories = serverStoreCategoriesBaseResponse.getResult().getStoreCategories().getCategories();
                        if(categories != null) {
                            for(ServiceCategory category : categories) {
                                // The caller's categories keep their existing order index and
                                // type; only the service id is set.
                                category.setServiceId(serviceId);
                                mixedCategoryList.add(category);
                            }
                        }
                        if(customCategories != null) {
                            int offset = 0;
                            // Custom categories are numbered after the given ones. For example, 3
                            // given and 2 custom categories give the custom ones indexes 3 and 4.
                            if(categories != null)
                                offset = categories.size();
                            for(int i = 0; i < customCategories.size(); ++i) {
                                ServiceCategory customCategory = customCategories.get(i);
                                customCategory.setServiceId(serviceId);
                                customCategory.setCategoryOrderIndex(i + offset);
                                // Custom categories are always tagged CUSTOM, which changes the
                                // sort key used for their search below.
                                customCategory.setCategoryType(ServiceCategory.CategoryType.CUSTOM);
                                mixedCategoryList.add(customCategory);
                            }
                        }
                        return mixedCategoryList;
                    }
                })
                .flatMap(new Func1<List<ServiceCategory>, Observable<ServiceCategory>>() {
                    @Override
                    public Observable<ServiceCategory> call(List<ServiceCategory> categories) {
                        // Splits the list into single emissions so that each category gets its own
                        // search request.
                        return Observable.from(categories);
                    }
                })
                .flatMap(new Func1<ServiceCategory, Observable<ServiceCategory>>() {
                    @Override
                    public Observable<ServiceCategory> call(final ServiceCategory category) {
                        // Requests five services per category at offset 0. flatMap merges these
                        // requests, so categories come out in completion order rather than list
                        // order, and one failed request fails the whole load.
                        return categoriesService.getCategoryInfo(5L,
                                0,
                                category.getCategoryReference(),
                                StoreServicesUtils.sortKeyFor(category.getCategoryType()))
                                .flatMap(new Func1<BaseResponseTuple<StoreSearchResultBean>, Observable<ServiceCategory>>() {
                                    @Override
                                    public Observable<ServiceCategory> call(BaseResponseTuple<StoreSearchResultBean> serverStoreSearchResultBean) {
                                        category.setStoreSearchResult(serverStoreSearchResultBean.getResult().getSearchResult());
                                        return Observable.just(category);
                                    }
                                });
                    }
                })
                .toList().doOnNext(new Action1<List<ServiceCategory>>() {
                    @Override
                    public void call(List<ServiceCategory> categories) {
                        saveList(categories);
                    }

                    public void saveList(List<ServiceCategory> categories) {
                        ((ServiceCategoryRepository) repository).saveCategories(categories, false);
                    }
                });
    }
}
