/*
 * Builds the buy-a-service screen's parts. It creates a model and, for the controller, a
 * categories use case backed by the service-category repository and a remote categories service.
 * Callers create the model first and pass it back in to the controller factory.
 */
package com.pelnorio.android.mycommunity.services.storeServices;

import android.content.Context;

import com.pelnorio.android.mycommunity.Module;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;
import com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServiceController;
import com.pelnorio.android.mycommunity.services.storeServices.model.StoreServiceModel;
import com.pelnorio.android.mycommunity.services.storeServices.service.ServiceCategoriesService;
import com.pelnorio.android.mycommunity.services.storeServices.useCase.LoadStoreServiceCategoriesUseCase;
import com.pelnorio.android.mycommunity.services.storeServices.view.BuyAServiceView;

/**
 * Inherits createService from Module, which every factory here uses to obtain the remote
 * interface.
 */
public class BuyAServiceModule extends Module {

    public StoreServiceModel createStoreServiceModel() {
        return new StoreServiceModel();
    }

    public StoreServiceController createStoreServiceController(BuyAServiceView view, Navigator navigator, Context context,
                                                               StoreServiceModel model) {

        // A new remote service instance is created on each controller build; it is not reused
        // across calls.
        ServiceCategoriesService serviceCategoriesService = createServiceCategoriesService(context);

        // The use case receives the local category repository and the remote service together.
        LoadStoreServiceCategoriesUseCase loadStoreServiceCategoriesUseCase =
                new LoadStoreServiceCategoriesUseCase(RepositoryFactory.createServiceCategoryRepository(context),serviceCategoriesService);

        // The controller is given the caller's model instance, so the caller and the controller
        // share its state.
        return new StoreServiceController(context, view, navigator, loadStoreServiceCategoriesUseCase, model);
    }


    /**
     * Fixes the base URL and the key string passed to createService for this interface.
     */
    private ServiceCategoriesService createServiceCategoriesService(Context context) {
        return createService(context, "https://community-gateway.example/", ServiceCategoriesService.class,
                "access_token");
    }
}
