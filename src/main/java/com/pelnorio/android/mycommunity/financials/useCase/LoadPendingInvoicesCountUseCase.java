/*
 * Counts pending invoices for one property within a financial year, optionally refreshing the
 * stored invoices from the server first. With refreshFromServer, it fetches the year's invoices
 * from FinancialsService and attaches the property to each. It then saves the whole list through
 * InvoiceRepository.saveAll, scoped by property id, and only after that asks the repository for
 * the pending count. Without the refresh, the count comes straight from the repository. Both
 * branches end in the same countPending call.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.InvoiceRepository;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class LoadPendingInvoicesCountUseCase extends BaseUseCase<Integer> {
    private final FinancialsService service;
    private final InvoiceRepository repository;
    private PropertyId propertyId;
    /**
     * Provides formatted start and end dates for the service request and raw ones for
     * countPending.
     */
    private FinancialYearPayload financialYear;

    public LoadPendingInvoicesCountUseCase(FinancialsService service, InvoiceRepository repository) {
        Preconditions.checkNotNull(service, "Service can't be null");
        Preconditions.checkNotNull(repository, "Repository can't be null");
        this.service = service;
        this.repository = repository;
    }

    public LoadPendingInvoicesCountUseCase withProperty(PropertyId property) {
        this.propertyId = property;
        return this;
    }

    public LoadPendingInvoicesCountUseCase withFinancialYear(FinancialYearPayload financialYear) {
        Preconditions.checkNotNull(financialYear, "Financial year can't be null");
        this.financialYear = financialYear;
        return this;
    }
    public Observable<Integer> loadPendingCount(boolean refreshFromServer) {
        // Only the financial year is checked; both branches call methods on propertyId, so
        // withProperty must be called first.
        Preconditions.checkStateNotNull(financialYear, "Financial year not set. Did you call forFinancialYear()?");

        if (refreshFromServer) {
            // refresh remote field data
            return service.loadInvoices(
                    propertyId.getPropertyRefId(),
                    financialYear.getFormattedStartDate(),
                    financialYear.getFormattedEndDate(),
                    true, true, true)
                    .flatMapIterable(new Func1<List<Invoice>, Iterable<Invoice>>() {
                        @Override
                        public Iterable<Invoice> call(List<Invoice> accounts) {
                            return accounts;
                        }
                    }).map(new Func1<Invoice, Invoice>() {
                        @Override
                        public Invoice call(Invoice invoice) {
                            // let the entity knows what are its related IDs
                            invoice.setPropertyId(propertyId);

                            return invoice;
                        }
                    })
                    .toList()
                    .doOnNext(new Action1<List<Invoice>>() {
                        @Override
                        public void call(List<Invoice> invoices) {
                            saveInvoices(invoices);
                        }
                        // caches the invoices
                        private void saveInvoices(List<Invoice> invoices) {
                            // Scopes the save by property_id alone, without lot or region.
                            repository.saveAll(
                                    Criteria.ofValue("property_id", propertyId.getPropertyRefId()),
                                    invoices);
                        }
                    })
                    .flatMap(new Func1<List<Invoice>, Observable<Integer>>() {
                        @Override
                        public Observable<Integer> call(List<Invoice> invoices) {
                            // The fetched list itself is not used here; this step only orders the
                            // count after the save, and an empty response still leads to a count.
                            return repository.countPending(propertyId, financialYear.getStartDate(), financialYear.getEndDate());
                        }
                    });
        }
        else {
            // Makes no network call, so the count reflects whatever invoices are already stored.
            return repository.countPending(propertyId, financialYear.getStartDate(), financialYear.getEndDate());
        }
    }

}
