/*
 * Declares the income versus expenditure details screen as a SupervisedView parameterised by its
 * view model and controller, with no added methods.
 */
package com.pelnorio.android.mycommunity.financials.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.financials.controller.IncomeVsExpenditureDetailsController;
import com.pelnorio.android.mycommunity.financials.model.IncomeVsExpenditureDetailsViewModel;

public interface IncomeVsExpenditureDetailsView extends SupervisedView<IncomeVsExpenditureDetailsViewModel,
        IncomeVsExpenditureDetailsView, IncomeVsExpenditureDetailsController> {
}
