/*
 * Fixes the view model, view and controller types of the accounts payable details screen as a
 * SupervisedView, adding no methods.
 */
package com.pelnorio.android.mycommunity.financials.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.financials.controller.AccountsPayableDetailsController;
import com.pelnorio.android.mycommunity.financials.model.AccountsPayableDetailsViewModel;

public interface AccountsPayableDetailsView extends SupervisedView<AccountsPayableDetailsViewModel,
        AccountsPayableDetailsView, AccountsPayableDetailsController> {
}
