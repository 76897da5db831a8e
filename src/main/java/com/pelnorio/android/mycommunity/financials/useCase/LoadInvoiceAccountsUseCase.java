/*
 * Loads the accounts of one invoice through the ListEntityUseCase hooks. prepare checks that an
 * invoice was given, buildCriteria selects local rows by the invoice's remote id, and fetchRemote
 * asks FinancialsService for the accounts using the property reference and the invoice's
 * transaction id. Each fetched account is stamped with that same remote id, so fetched rows carry
 * the value the local criteria filter on. Callers set the invoice with forInvoice and the property
 * with withProperty before the base class runs these hooks.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.ListEntityUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.InvoiceAccount;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.Repository;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * This use case will load some invoice's accounts.
 */
public class LoadInvoiceAccountsUseCase extends ListEntityUseCase<InvoiceAccount> {
    private final FinancialsService service;
    private PropertyId propertyId;
    /**
     * buildCriteria and fetchRemote both read this field, so both work from the same invoice.
     */
    private Invoice invoice;

    public LoadInvoiceAccountsUseCase(Repository<InvoiceAccount> repository, FinancialsService service) {
        super(repository);
        Preconditions.checkNotNull(service, "Service can't be null");
        this.service = service;
    }

    public LoadInvoiceAccountsUseCase withProperty(PropertyId property) {
        this.propertyId = property;
        return this;
    }

    public LoadInvoiceAccountsUseCase forInvoice(Invoice invoice) {
        Preconditions.checkNotNull(invoice, "Invoice can't be null");
        this.invoice = invoice;
        return this;
    }

    @Override
    protected void prepare() {
        // Only the invoice is checked; fetchRemote also calls a method on propertyId, so
        // withProperty must have been called as well.
        Preconditions.checkStateNotNull(invoice, "Invoice not set. Did you call forInvoice()?");
    }

    @Override
    protected Criteria buildCriteria() {
        return Criteria.ofValue("invoice_id", invoice.getRemoteId());
    }

    @Override
    protected Observable<List<InvoiceAccount>> fetchRemote() {
        // Flattens the returned list to single accounts and tags each one. toList then gathers
        // them back into one list, emitted once the service stream completes; an empty response
        // gives an empty list.
        return service.loadInvoiceAccounts(propertyId.getPropertyRefId(), invoice.getTransactionId())
                .flatMapIterable(new Func1<List<InvoiceAccount>, Iterable<InvoiceAccount>>() {
                    @Override
                    public Iterable<InvoiceAccount> call(List<InvoiceAccount> invoiceAccounts) {
                        return invoiceAccounts;
                    }
                })
                .map(new Func1<InvoiceAccount, InvoiceAccount>() {
                    @Override
                    public InvoiceAccount call(InvoiceAccount account) {
                        // we always have a link between an invoice and its accounts
                        account.setInvoiceId(invoice.getRemoteId());
                        return account;
                    }
                })
                .toList();
    }
}
