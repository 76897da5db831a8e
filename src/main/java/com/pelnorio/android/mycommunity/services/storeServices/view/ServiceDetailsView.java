/*
 * Marker view contract for service details, pairing the details model and details controller
 * through SupervisedView with no extra methods.
 */
package com.pelnorio.android.mycommunity.services.storeServices.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.services.storeServices.controller.ServiceDetailsController;
import com.pelnorio.android.mycommunity.services.storeServices.model.ServiceDetailsModel;

public interface ServiceDetailsView extends SupervisedView<ServiceDetailsModel, ServiceDetailsView, ServiceDetailsController> {
}
