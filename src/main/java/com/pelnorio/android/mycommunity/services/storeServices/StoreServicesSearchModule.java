/*
 * Builds the store services search screen's parts. A search use case wraps a remote categories
 * service made inline, and the controller gets the view, navigator, model and use case.
 */
package com.pelnorio.android.mycommunity.services.storeServices;

import android.content.Context;

import com.pelnorio.android.mycommunity.Module;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesSearchController;
import com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesSearchModel;
import com.pelnorio.android.mycommunity.services.storeServices.service.ServiceCategoriesService;
import com.pelnorio.android.mycommunity.services.storeServices.useCase.SearchStoreServicesUseCase;
import com.pelnorio.android.mycommunity.services.storeServices.view.StoreServicesSearchView;

/**
 * Unlike the list module, search uses no local repository, only the remote service.
 */
public class StoreServicesSearchModule extends Module{

    public StoreServicesSearchModel createStoreServicesSearchModel() {
        return new StoreServicesSearchModel();
    }

    public StoreServicesSearchController createStoreServicesSearchController(Context context, StoreServicesSearchView view,
                                                                             Navigator navigator,
                                                                             StoreServicesSearchModel model){

        // The service is created inline and owned only by this use case.
        SearchStoreServicesUseCase searchStoreServicesUseCase = new SearchStoreServicesUseCase(createService(context, "https://community-gateway.example/",
                ServiceCategoriesService.class, "access_token"));
        // Here the model comes before the use case, which is a different argument order from the
        // other store controllers.
        return new StoreServicesSearchController(view, navigator, model, searchStoreServicesUseCase);
    }

}
