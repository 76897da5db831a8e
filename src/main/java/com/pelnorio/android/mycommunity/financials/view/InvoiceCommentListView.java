/*
 * Fixes the invoice comment list screen's SupervisedView types to its own view model and
 * controller; no members are added.
 */
package com.pelnorio.android.mycommunity.financials.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.financials.controller.InvoiceCommentListController;
import com.pelnorio.android.mycommunity.financials.model.InvoiceCommentListViewModel;

public interface InvoiceCommentListView extends SupervisedView<InvoiceCommentListViewModel, InvoiceCommentListView, InvoiceCommentListController> {
}
