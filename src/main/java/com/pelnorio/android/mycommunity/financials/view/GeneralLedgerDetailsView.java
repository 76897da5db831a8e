/*
 * Binds the general ledger details screen to SupervisedView with its own view model and controller
 * types, declaring nothing further.
 */
package com.pelnorio.android.mycommunity.financials.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.financials.controller.GeneralLedgerDetailsController;
import com.pelnorio.android.mycommunity.financials.model.GeneralLedgerDetailsViewModel;

public interface GeneralLedgerDetailsView extends SupervisedView<GeneralLedgerDetailsViewModel,
        GeneralLedgerDetailsView, GeneralLedgerDetailsController> {
}
