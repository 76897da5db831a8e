/*
 * Marker view contract for buying a store service; it adds nothing beyond binding the
 * store-service model and controller types into SupervisedView.
 */
package com.pelnorio.android.mycommunity.services.storeServices.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServiceController;
import com.pelnorio.android.mycommunity.services.storeServices.model.StoreServiceModel;

public interface BuyAServiceView extends SupervisedView<StoreServiceModel, BuyAServiceView, StoreServiceController> {
}
