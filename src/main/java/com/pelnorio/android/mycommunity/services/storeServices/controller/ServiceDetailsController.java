/*
 * Loads one store service package by its reference and puts it into the model, or shows an error
 * message when loading fails. loadServiceDetails builds the request on the injected use case, runs
 * it through the base class schedulers and registers the subscription with addSubscription. The
 * success callback writes only into the model, and the error callback touches only the view. The
 * constructor rejects a null use case or model through Preconditions before storing them.
 */
package com.pelnorio.android.mycommunity.services.storeServices.controller;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.services.storeServices.model.ServiceDetailsModel;
import com.pelnorio.android.mycommunity.services.storeServices.payload.PurchasePackageTuple;
import com.pelnorio.android.mycommunity.services.storeServices.useCase.LoadStoreServiceDetailsUseCase;
import com.pelnorio.android.mycommunity.services.storeServices.view.ServiceDetailsView;

import rx.functions.Action1;

public class ServiceDetailsController extends BaseController<ServiceDetailsModel, ServiceDetailsView, ServiceDetailsController> {

    private final LoadStoreServiceDetailsUseCase useCase;
    private final ServiceDetailsModel model;

    public ServiceDetailsController(ServiceDetailsView view, Navigator navigator,
                                    LoadStoreServiceDetailsUseCase useCase, ServiceDetailsModel model) {
        super(view, navigator);
        Preconditions.checkNotNull(useCase, "Use case can't be null");
        Preconditions.checkNotNull(model, "Model can't be null");

        this.useCase = useCase;
        this.model = model;
    }

    @Override
    public void restoreState(Bundle savedState) {
        // nop
    }

    /**
     * The persisted flag goes straight to setSaveToRepository, while observe always receives true,
     * unlike the list controllers, where that argument depends on force or a first load. Each call
     * starts a new subscription on the same use case instance.
     */
    public void loadServiceDetails(String packageReference, boolean persisted) {
        addSubscription(useCase.setPackageReference(packageReference)
                .setSaveToRepository(persisted)
                .observe(true)
                .compose(applySchedulers())
                .subscribe(new Action1<PurchasePackageTuple>() {
                    @Override
                    public void call(PurchasePackageTuple purchasePackageTuple) {
                        onPurchaseLoaded(purchasePackageTuple);
                    }

                    public void onPurchaseLoaded(PurchasePackageTuple purchasePackageTuple) {
                        // Only the service package from the tuple's result reaches the model; the
                        // rest of the tuple is dropped.
                        model.setServicePackage(purchasePackageTuple.getResult().getServicePackage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onPurchaseError(throwable);
                    }

                    public void onPurchaseError(Throwable throwable) {
                        view.showErrorMessage(R.string.service_details_error);
                    }
                })
        );
    }

    public void onBuyClicked() {
        view.showErrorMessage(R.string.buy_service_button_clicked);
    }
}
