/*
 * Loads the comments of one invoice and keeps the invoice's stored comment count in step with
 * them. prepare checks that an invoice was set, and buildCriteria selects local comments whose
 * parent is the invoice's remote id. fetchRemote calls FinancialsService with the property
 * reference, transaction id and type read from the invoice itself, and stamps each comment with
 * that parent id. Once the full list is gathered, the invoice's comment count is set to its size
 * and the invoice is saved through InvoiceRepository.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.ListEntityUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.InvoiceComment;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.InvoiceRepository;
import com.pelnorio.android.mycommunity.data.repository.Repository;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * This use case will load some invoice's comments
 */
public class LoadInvoiceCommentsUseCase extends ListEntityUseCase<InvoiceComment> {
    private final FinancialsService service;
    /**
     * Used only to store the parent invoice again after its comment count has been updated from a
     * remote fetch.
     */
    private final InvoiceRepository invoiceRepository;
    /**
     * Supplies the request parameters and the parent id, and updateCommentCount changes it in
     * place.
     */
    private Invoice invoice;

    public LoadInvoiceCommentsUseCase(Repository<InvoiceComment> repository, FinancialsService service, InvoiceRepository invoiceRepository) {
        super(repository);
        Preconditions.checkNotNull(service, "Service can't be null");
        Preconditions.checkNotNull(invoiceRepository, "Invoice Repo can't be null");
        this.service = service;
        this.invoiceRepository = invoiceRepository;
    }

    public LoadInvoiceCommentsUseCase forInvoice(Invoice invoice) {
        Preconditions.checkNotNull(invoice, "Invoice can't be null");
        this.invoice = invoice;
        return this;
    }

    @Override
    protected void prepare() {
        Preconditions.checkStateNotNull(invoice, "Invoice not set. Did you call forInvoice()?");
    }

    @Override
    protected Criteria buildCriteria() {
        return Criteria.ofValue("parent_invoice_id", invoice.getRemoteId());
    }

    @Override
    protected Observable<List<InvoiceComment>> fetchRemote() {
        // There is no separate property field here: the property reference comes from
        // invoice.getPropertyId(), so the invoice must carry one.
        return service.loadInvoiceComments(
                invoice.getPropertyId().getPropertyRefId(),
                invoice.getTransactionId(),
                invoice.getType())
                .flatMapIterable(new Func1<List<InvoiceComment>, Iterable<InvoiceComment>>() {
                    @Override
                    public Iterable<InvoiceComment> call(List<InvoiceComment> documents) {
                        return documents;
                    }
                })
                .map(new Func1<InvoiceComment, InvoiceComment>() {
                    @Override
                    public InvoiceComment call(InvoiceComment comment) {
                        // we always have a link between an invoice and its comments
                        comment.setParentInvoiceId(invoice.getRemoteId());
                        return comment;
                    }
                })
                .toList()
                .doOnNext(new Action1<List<InvoiceComment>>() {
                    @Override
                    public void call(List<InvoiceComment> list) {
                        updateCommentCount(list);
                    }

                    private void updateCommentCount(List<InvoiceComment> list) {
                        // The count covers only the comments returned by this fetch. For example,
                        // three returned comments set it to 3, whatever it held before.
                        invoice.setCommentCount(list.size());
                        invoiceRepository.save(invoice);
                    }
                });
    }
}
