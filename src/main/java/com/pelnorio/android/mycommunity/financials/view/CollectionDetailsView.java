/*
 * Names the collection details screen's view type, binding its view model and controller into
 * SupervisedView without further members.
 */
package com.pelnorio.android.mycommunity.financials.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.financials.controller.CollectionDetailsController;
import com.pelnorio.android.mycommunity.financials.model.CollectionDetailsViewModel;

public interface CollectionDetailsView extends SupervisedView<CollectionDetailsViewModel, CollectionDetailsView, CollectionDetailsController> {
}
