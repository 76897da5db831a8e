/*
 * Types the financials screen as a SupervisedView over its view model and controller, adding calls
 * to show and hide progress.
 */
package com.pelnorio.android.mycommunity.financials.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.financials.controller.FinancialsController;
import com.pelnorio.android.mycommunity.financials.model.FinancialsViewModel;

public interface FinancialsView extends SupervisedView<FinancialsViewModel, FinancialsView, FinancialsController> {

    void showProgress();

    void hideProgress();
}
