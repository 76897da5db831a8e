/*
 * Gives the financial overview details screen its SupervisedView typing over its view model and
 * controller, and declares no methods of its own.
 */
package com.pelnorio.android.mycommunity.financials.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.financials.controller.FinancialOverviewDetailsController;
import com.pelnorio.android.mycommunity.financials.model.FinancialOverviewDetailsViewModel;

public interface FinancialOverviewDetailsView extends SupervisedView<FinancialOverviewDetailsViewModel, FinancialOverviewDetailsView, FinancialOverviewDetailsController> {
}
