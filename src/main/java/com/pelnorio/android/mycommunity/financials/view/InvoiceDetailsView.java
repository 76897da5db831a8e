/*
 * Combines the DownloadableView and SupervisedView contracts for the invoice details screen over
 * one shared set of view model and controller types, so a single implementation serves both, and
 * adds progress show and hide calls.
 */
package com.pelnorio.android.mycommunity.financials.view;

import com.pelnorio.android.mycommunity.core.download.view.DownloadableView;
import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.financials.controller.InvoiceDetailsController;
import com.pelnorio.android.mycommunity.financials.model.InvoiceDetailsViewModel;

public interface InvoiceDetailsView extends
        DownloadableView<InvoiceDetailsViewModel, InvoiceDetailsView, InvoiceDetailsController>,
        SupervisedView<InvoiceDetailsViewModel, InvoiceDetailsView, InvoiceDetailsController> {

    void showProgress();

    void hideProgress();
}
