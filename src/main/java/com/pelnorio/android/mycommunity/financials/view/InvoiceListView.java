/*
 * Types the invoice list screen as a SupervisedView over its view model and controller, without
 * extra methods.
 */
package com.pelnorio.android.mycommunity.financials.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.financials.controller.InvoiceListController;
import com.pelnorio.android.mycommunity.financials.model.InvoiceListViewModel;

public interface InvoiceListView extends SupervisedView<InvoiceListViewModel, InvoiceListView, InvoiceListController> {
}
