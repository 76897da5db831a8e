/*
 * Builds the drawer screen's controller and model for the activity that hosts them.
 * createController wires a DrawerController to two property-loading use cases and a logout use
 * case. Each use case gets its own HTTP service, made through Module's createService with a base
 * URL, a service interface and an "access_token" key. The property use cases also get a property
 * repository from RepositoryFactory. createModel returns a fresh, empty DrawerModel.
 */
package com.pelnorio.android.mycommunity.core.drawer;

import android.content.ContentResolver;
import android.content.Context;

import com.pelnorio.android.mycommunity.Module;
import com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController;
import com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel;
import com.pelnorio.android.mycommunity.core.drawer.service.DrawerService;
import com.pelnorio.android.mycommunity.core.drawer.service.LogoutService;
import com.pelnorio.android.mycommunity.core.drawer.useCase.LoadUserProperties;
import com.pelnorio.android.mycommunity.core.drawer.useCase.LoadUserPropertiesDetails;
import com.pelnorio.android.mycommunity.core.drawer.useCase.LogoutUseCase;
import com.pelnorio.android.mycommunity.core.drawer.view.DrawerView;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.data.gson.GsonFactory;
import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;

public class DrawerModule extends Module {

    public DrawerController createController(Context context,
                                             DrawerView view,
                                             DrawerModel model,
                                             Navigator navigator,
                                             ContentResolver contentResolver) {

        // The logout use case is built from its own service, which points at the sign-on host
        // rather than the community gateway.
        LogoutUseCase logoutUseCase = new LogoutUseCase(context, createLogoutService(context));
        // Each call to createDrawerService and to createPropertyRepository builds a new object, so
        // the two property use cases do not share a service or a repository.
        LoadUserProperties loadUserProperties = new LoadUserProperties(createDrawerService(context), RepositoryFactory.createPropertyRepository(context));
        LoadUserPropertiesDetails loadUserPropertiesDetails = new LoadUserPropertiesDetails(createDrawerService(context), RepositoryFactory.createPropertyRepository(context));
        return new DrawerController(context, view, navigator, loadUserProperties, loadUserPropertiesDetails, model, logoutUseCase);
    }

    public DrawerModel createModel() {
        return new DrawerModel();
    }

    private DrawerService createDrawerService(Context context) {
        // Passes the shared Gson instance from GsonFactory, so drawer responses are parsed with
        // the app's common Gson setup.
        return createService(context, "https://community-gateway.example/", DrawerService.class, "access_token", GsonFactory.getGson());
    }

    private LogoutService createLogoutService(Context context) {
        // No Gson is passed here, so Module's shorter createService overload decides how logout
        // responses are parsed.
        return createService(context, "https://sso.example/", LogoutService.class, "access_token");
    }
}
