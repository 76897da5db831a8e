/*
 * Loads the documents attached to one invoice through the ListEntityUseCase hooks. prepare checks
 * that an invoice was set, and buildCriteria selects local documents whose parent id is the
 * invoice's remote id. fetchRemote requests them from FinancialsService using the property
 * reference, transaction id and type read from the invoice. Every fetched document is stamped with
 * that parent id before the list is rebuilt, so fetched rows carry the value the local criteria
 * match on.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.ListEntityUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.InvoiceDocument;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.Repository;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * This use case will load some invoice's documents
 */
public class LoadInvoiceDocumentsUseCase extends ListEntityUseCase<InvoiceDocument> {
    private final FinancialsService service;
    private Invoice invoice;

    public LoadInvoiceDocumentsUseCase(Repository<InvoiceDocument> repository, FinancialsService service) {
        super(repository);
        Preconditions.checkNotNull(service, "Service can't be null");
        this.service = service;
    }

    public LoadInvoiceDocumentsUseCase forInvoice(Invoice invoice) {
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
    protected Observable<List<InvoiceDocument>> fetchRemote() {
        // The invoice must carry a property id, because its property reference is read here rather
        // than from a field of this class.
        return service.loadInvoiceDocuments(
                invoice.getPropertyId().getPropertyRefId(),
                invoice.getTransactionId(),
                invoice.getType())
                .flatMapIterable(new Func1<List<InvoiceDocument>, Iterable<InvoiceDocument>>() {
                    @Override
                    public Iterable<InvoiceDocument> call(List<InvoiceDocument> documents) {
                        return documents;
                    }
                })
                .map(new Func1<InvoiceDocument, InvoiceDocument>() {
                    @Override
                    public InvoiceDocument call(InvoiceDocument document) {
                        // we always have a link between an invoice and its documents
                        document.setParentInvoiceId(invoice.getRemoteId());
                        return document;
                    }
                })
                .toList();
    }
}
