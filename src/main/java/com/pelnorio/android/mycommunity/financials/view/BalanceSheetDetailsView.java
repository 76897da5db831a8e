/*
 * Ties the balance sheet details screen to its view model and controller through SupervisedView;
 * it declares no extra methods.
 */
package com.pelnorio.android.mycommunity.financials.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.financials.controller.BalanceSheetDetailsController;
import com.pelnorio.android.mycommunity.financials.model.BalanceSheetDetailsViewModel;

public interface BalanceSheetDetailsView extends SupervisedView<BalanceSheetDetailsViewModel,
        BalanceSheetDetailsView, BalanceSheetDetailsController> {
}
