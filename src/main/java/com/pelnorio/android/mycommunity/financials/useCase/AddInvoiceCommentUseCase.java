/*
 * Posts a comment on an invoice and mirrors the result locally. Callers set the invoice with
 * forInvoice and the text with withMessage, in either order, before calling buildObservable. That
 * method builds an InvoiceCommentPayload from both. For each comment the server returns, it bumps
 * the invoice's comment count, saves the invoice, links the comment to it and saves the comment.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.InvoiceComment;
import com.pelnorio.android.mycommunity.data.repository.InvoiceCommentsRepository;
import com.pelnorio.android.mycommunity.data.repository.InvoiceRepository;
import com.pelnorio.android.mycommunity.financials.payload.InvoiceCommentPayload;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import rx.Observable;
import rx.functions.Action1;

public class AddInvoiceCommentUseCase extends BaseUseCase<InvoiceComment> {

    private final InvoiceRepository invoiceRepository;

    private final InvoiceCommentsRepository invoiceCommentsRepository;

    private final FinancialsService financialsService;

    /**
     * Set by forInvoice and changed in place when a comment arrives, so the caller's own Invoice
     * object also sees the new count.
     */
    private Invoice invoice;

    private String message;

    public AddInvoiceCommentUseCase(InvoiceRepository invoiceRepository,
                                    InvoiceCommentsRepository invoiceCommentsRepository,
                                    FinancialsService financialsService) {
        Preconditions.checkNotNull(invoiceRepository, "Repository can't be null");
        Preconditions.checkNotNull(invoiceCommentsRepository, "Invoice Comments Repository can't be null");
        Preconditions.checkNotNull(financialsService, "Service can't be null");

        this.invoiceRepository = invoiceRepository;
        this.invoiceCommentsRepository = invoiceCommentsRepository;
        this.financialsService = financialsService;
    }

    public AddInvoiceCommentUseCase forInvoice(Invoice invoice) {
        Preconditions.checkNotNull(invoice, "Invoice can't be null");

        this.invoice = invoice;

        return this;
    }

    public AddInvoiceCommentUseCase withMessage(String message) {
        Preconditions.checkNotNull(message, "Message can't be null");

        this.message = message;

        return this;
    }

    public Observable<InvoiceComment> buildObservable() {
        // These checks run when the Observable is built, not when it is subscribed, so a skipped
        // setter fails straight away.
        Preconditions.checkStateNotNull(invoice, "Invoice not set. Did you call forInvoice()?");
        Preconditions.checkStateNotNull(message, "Message not set. Did you call withMessage()?");

        // The property and lot reference ids both come from the invoice's PropertyId; the
        // transaction id and type come from the invoice itself.
        final InvoiceCommentPayload payload = new InvoiceCommentPayload(
                invoice.getPropertyId().getPropertyRefId(),
                invoice.getTransactionId(),
                invoice.getType(),
                invoice.getPropertyId().getLotRefId(),
                message
        );

        return financialsService.createInvoiceComment(payload)
                .doOnNext(new Action1<InvoiceComment>() {
                    @Override
                    public void call(InvoiceComment comment) {
                        // Local changes happen only after the server returns a comment; if the
                        // request errors, doOnNext is skipped and neither the count nor the stores
                        // change. Example: a count of 3 becomes 4 and is saved before the comment.
                        invoice.setCommentCount(invoice.getCommentCount() + 1);
                        invoiceRepository.save(invoice);

                        // Links the comment to its invoice by the invoice's remote id, not its
                        // local id.
                        comment.setParentInvoiceId(invoice.getRemoteId());

                        invoiceCommentsRepository.saveComment(comment);
                    }
                });
    }
}
