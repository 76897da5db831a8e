/*
 * View contract for the store-service list, tying its model and controller together and letting
 * the controller switch between a page-loading state and the loaded content.
 */
package com.pelnorio.android.mycommunity.services.storeServices.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesListController;
import com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesListModel;

public interface StoreServicesListView extends SupervisedView<StoreServicesListModel, StoreServicesListView, StoreServicesListController> {

    void showPageLoading();

    void showContent();
}
