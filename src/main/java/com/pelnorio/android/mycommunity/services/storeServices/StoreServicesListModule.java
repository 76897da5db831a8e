/*
 * Builds the store services list screen's parts. The caller creates the model and hands it to the
 * controller factory. That factory makes one category repository and one remote categories
 * service, then shares both between an initial-load use case and a page-load use case, so the two
 * read from the same sources. The controller receives both use cases plus the model.
 */
package com.pelnorio.android.mycommunity.services.storeServices;

import android.content.Context;

import com.pelnorio.android.mycommunity.Module;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;
import com.pelnorio.android.mycommunity.data.repository.ServiceCategoryRepository;
import com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesListController;
import com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesListModel;
import com.pelnorio.android.mycommunity.services.storeServices.service.ServiceCategoriesService;
import com.pelnorio.android.mycommunity.services.storeServices.useCase.LoadInitialStoreServiceListUseCase;
import com.pelnorio.android.mycommunity.services.storeServices.useCase.LoadStoreServiceListPageUseCase;
import com.pelnorio.android.mycommunity.services.storeServices.view.StoreServicesListView;

/**
 * Like the other store modules, it relies on Module's createService and keeps no state between
 * calls.
 */
public class StoreServicesListModule extends Module {

    public StoreServicesListModel createStoreServicesListModel() {
        return new StoreServicesListModel();
    }

    public StoreServicesListController createStoreServicesListController(Context context, StoreServicesListView view,
                                                                        Navigator navigator,
                                                                        StoreServicesListModel model) {
        // Created once per controller build and shared by both use cases below.
        ServiceCategoryRepository serviceCategoryRepository = RepositoryFactory.createServiceCategoryRepository(context);
        // A single remote service instance is also shared between the initial and page loads.
        ServiceCategoriesService serviceCategoriesService = createServiceCategoriesService(context);
        // Loads the first set of services.
        LoadInitialStoreServiceListUseCase loadInitialStoreCategoryListUseCase =
                new LoadInitialStoreServiceListUseCase(serviceCategoryRepository, serviceCategoriesService);
        // Loads further pages, given the same repository and service as the initial load.
        LoadStoreServiceListPageUseCase loadStoreServiceListPageUseCase =
                new LoadStoreServiceListPageUseCase(serviceCategoryRepository, serviceCategoriesService);

        // Use case order matters: the initial-load use case comes before the page use case in the
        // controller's arguments.
        return new StoreServicesListController(view, navigator, loadInitialStoreCategoryListUseCase,
                loadStoreServiceListPageUseCase, model);
    }


    /**
     * Builds the categories interface with the fixed base URL and key string.
     */
    private ServiceCategoriesService createServiceCategoriesService(Context context) {
        return createService(context, "https://community-gateway.example/", ServiceCategoriesService.class,
                "access_token");
    }
}
