/*
 * Builds the service details screen's parts. The caller creates the model first and passes it to
 * createServiceDetailsController, which gives that same model to both the load use case and the
 * controller. The use case also gets a details repository and a remote package-details service.
 */
package com.pelnorio.android.mycommunity.services.storeServices;

import android.content.Context;

import com.pelnorio.android.mycommunity.Module;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;
import com.pelnorio.android.mycommunity.data.repository.ServiceDetailsRepository;
import com.pelnorio.android.mycommunity.services.storeServices.controller.ServiceDetailsController;
import com.pelnorio.android.mycommunity.services.storeServices.model.ServiceDetailsModel;
import com.pelnorio.android.mycommunity.services.storeServices.service.ServicePackageDetailsService;
import com.pelnorio.android.mycommunity.services.storeServices.useCase.LoadStoreServiceDetailsUseCase;
import com.pelnorio.android.mycommunity.services.storeServices.view.ServiceDetailsView;

/**
 * Every factory method returns a new object on each call; no instances are cached.
 */
public class ServiceDetailsModule extends Module {

    public ServiceDetailsModel createServiceDetailsModel() {
        return new ServiceDetailsModel();
    }

    public ServiceDetailsController createServiceDetailsController(Context context, ServiceDetailsView view, Navigator navigator,
                                                                   ServiceDetailsModel model) {
        // The repository comes from RepositoryFactory using the caller's context.
        ServiceDetailsRepository serviceDetailsRepository = RepositoryFactory.createServiceDetailsRepository(context);
        // The model is shared: the use case writes into the same instance the controller reads
        // from.
        return new ServiceDetailsController(view, navigator,
                new LoadStoreServiceDetailsUseCase(model, serviceDetailsRepository, createServicePackageDetailsService(context)),
                model);
    }


    /**
     * Passes createService the same fixed base URL and key string that the store service modules
     * use, for the package-details interface.
     */
    private ServicePackageDetailsService createServicePackageDetailsService(Context context) {
        return createService(context, "https://community-gateway.example/", ServicePackageDetailsService.class,
                "access_token");
    }
}
