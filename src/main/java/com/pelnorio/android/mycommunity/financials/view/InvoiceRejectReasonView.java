/*
 * Makes the invoice reject reason screen a SupervisedView over its view model and controller,
 * adding one method that receives the Invoice to present as rejected.
 */
package com.pelnorio.android.mycommunity.financials.view;

import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.financials.controller.InvoiceRejectReasonController;
import com.pelnorio.android.mycommunity.financials.model.InvoiceRejectReasonViewModel;

public interface InvoiceRejectReasonView extends SupervisedView<InvoiceRejectReasonViewModel, InvoiceRejectReasonView, InvoiceRejectReasonController> {

    void showRejectedInvoice(Invoice invoice);
}
