/*
 * Declares the annual budget details screen as a SupervisedView over its own view model and
 * controller, with nothing added.
 */
package com.pelnorio.android.mycommunity.financials.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.financials.controller.AnnualBudgetDetailsController;
import com.pelnorio.android.mycommunity.financials.model.AnnualBudgetDetailsViewModel;

public interface AnnualBudgetDetailsView extends SupervisedView<AnnualBudgetDetailsViewModel,
        AnnualBudgetDetailsView, AnnualBudgetDetailsController> {
}
