/*
 * View contract for store-service search, tying its model and controller together and letting the
 * controller show results or reset the search.
 */
package com.pelnorio.android.mycommunity.services.storeServices.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesSearchController;
import com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesSearchModel;

public interface StoreServicesSearchView extends SupervisedView<StoreServicesSearchModel, StoreServicesSearchView, StoreServicesSearchController> {

    void showResults();

    void clearSearch();
}
