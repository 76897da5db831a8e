/*
 * Sends a new status for an invoice to the server and stores the invoice the server returns.
 * Callers set the invoice with of and the status with to before calling buildObservable. In map,
 * the returned invoice is given the local invoice's local id and property id. It is then saved in
 * doOnNext and emitted to the subscriber.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.repository.InvoiceRepository;
import com.pelnorio.android.mycommunity.financials.payload.InvoiceStatusPayload;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ChangeInvoiceStatusUseCase extends BaseUseCase<Invoice> {

    private final InvoiceRepository invoiceRepository;

    private final FinancialsService financialsService;

    private Invoice invoice;

    /**
     * Passed straight into the payload as given; nothing here limits which strings are accepted.
     */
    private String status;

    public ChangeInvoiceStatusUseCase(InvoiceRepository invoiceRepository,
                                      FinancialsService financialsService) {
        Preconditions.checkNotNull(invoiceRepository, "Repository can't be null");
        Preconditions.checkNotNull(financialsService, "Service can't be null");

        this.invoiceRepository = invoiceRepository;
        this.financialsService = financialsService;
    }

    public ChangeInvoiceStatusUseCase of(Invoice invoice) {
        Preconditions.checkNotNull(invoice, "Invoice can't be null");

        this.invoice = invoice;

        return this;
    }

    public ChangeInvoiceStatusUseCase to(String status) {
        Preconditions.checkNotNull(status, "Status can't be null");

        this.status = status;

        return this;
    }

    public Observable<Invoice> buildObservable() {
        // Fails when the Observable is built, not when it is subscribed, if either builder call
        // was skipped.
        Preconditions.checkStateNotNull(invoice, "Invoice not set. Did you call of()?");
        Preconditions.checkStateNotNull(status, "Status not set. Did you call to()?");

        // The payload names the invoice by its remote id, whereas AddInvoiceCommentUseCase sends
        // the transaction id.
        InvoiceStatusPayload payload = new InvoiceStatusPayload(
                invoice.getPropertyId().getPropertyRefId(),
                invoice.getRemoteId(),
                status
        );

        // Nothing is saved unless the server call succeeds; on error, map and doOnNext are skipped
        // and the stored invoice stays as it was.
        return financialsService.updateInvoiceStatus(payload)
                .map(new Func1<Invoice, Invoice>() {
                    @Override
                    public Invoice call(Invoice invoice) {
                        // The server copy has no local id and no property id. Copying the current
                        // ones makes the save below update the existing row, still under its
                        // property, instead of adding another.
                        invoice.setLocalId(ChangeInvoiceStatusUseCase.this.invoice.getLocalId());
                        invoice.setPropertyId(ChangeInvoiceStatusUseCase.this.invoice.getPropertyId());
                        return invoice;
                    }
                })
                .doOnNext(new Action1<Invoice>() {
                    @Override
                    public void call(Invoice invoice) {
                        // Runs after the map above, so the saved invoice carries the copied local
                        // id, and subscribers receive the same object that was saved.
                        invoiceRepository.save(invoice);
                    }
                });
    }
}
