/*
 * Loads invoices for one property, status and creation-date range, and returns them sorted by
 * ascending creation date. The with...() setters store the filters; prepare requires the property
 * and status, and buildCriteria turns all five values into a local query. fetchRemote requests the
 * same date range from FinancialsService and tags each invoice with the property. observe is
 * overridden: the local-only path filters again by status and sorts, while the other path runs
 * prepare and query directly and sorts the result.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.ListEntityUseCase;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.Repository;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * This use case will load invoices for the current lot + date range.
 */
public class LoadInvoicesUseCase extends ListEntityUseCase<Invoice> {
    private final FinancialsService service;
    private PropertyId propertyId;
    /**
     * Serves as the lower bound of the creation_date range and, after DateUtils.formatIsoDate, as
     * the service's start date; it stays 0 if withStartDate is never called.
     */
    private long startDate;
    private long endDate;
    private String status;

    public LoadInvoicesUseCase(Repository<Invoice> repository, FinancialsService service) {
        super(repository);
        Preconditions.checkNotNull(service, "Service can't be null");
        this.service = service;
    }

    public LoadInvoicesUseCase withProperty(PropertyId property) {
        this.propertyId = property;
        return this;
    }

    public LoadInvoicesUseCase withStatus(String status) {
        Preconditions.checkNotNull(status, "Status can't be null");
        this.status = status;
        return this;
    }

    public LoadInvoicesUseCase withStartDate(long startDate) {
        this.startDate = startDate;
        return this;
    }

    public LoadInvoicesUseCase withEndDate(long endDate) {
        this.endDate = endDate;
        return this;
    }

    @Override
    protected void prepare() {
        // The start and end dates are not checked, so an unset range runs from 0 to 0.
        Preconditions.checkStateNotNull(propertyId, "Property ID not set. Did you call forProperty()?");
        Preconditions.checkStateNotNull(status, "Status not set. Did you call withStatus()?");
    }

    @Override
    protected Criteria buildCriteria() {
        // Property, lot and region together select the property. The status is matched against
        // apprej_message, and the creation date must fall in the startDate..endDate range.
        return Criteria.ofValue("property_id", propertyId.getPropertyRefId())
                .and(Criteria.ofValue("lot_id", propertyId.getLotRefId()))
                .and(Criteria.ofValue("property_region", propertyId.getRegion()))
                .and(Criteria.ofValue("apprej_message", status))
                .and(Criteria.ofRange("creation_date", startDate, endDate));
    }

    @Override
    public Observable<List<Invoice>> observe(boolean localOnly) {
        if (localOnly) {
            // super.observe(true) supplies the lists and each one is flattened. Only invoices
            // whose hasStatus(status) is true are kept, and toSortedList emits one ordered list
            // when the upstream completes.
            return super.observe(true)
                    .flatMapIterable(new Func1<List<Invoice>, Iterable<Invoice>>() {
                        @Override
                        public Iterable<Invoice> call(List<Invoice> invoices) {
                            return invoices;
                        }
                    })
                    .filter(new Func1<Invoice, Boolean>() {
                        @Override
                        public Boolean call(Invoice invoice) {
                            // filter on the status
                            return invoice.hasStatus(status);
                        }
                    })
                    .toSortedList(new Func2<Invoice, Invoice, Integer>() {
                        @Override
                        public Integer call(Invoice lhs, Invoice rhs) {
                            // sort them by ascending creation date
                            return Long.compare(lhs.getCreationDate(), rhs.getCreationDate());
                        }
                    });
        }
        else {
            // prepare must run before buildCriteria, because buildCriteria calls methods on
            // propertyId and status must already be present for the criteria.
            prepare();
            // This branch does not go through super.observe(false). Its result comes from
            // query(buildCriteria()) with the same ascending sort, and the status is applied only
            // through the criteria.
            return query(buildCriteria())
                    .flatMapIterable(new Func1<List<Invoice>, Iterable<Invoice>>() {
                        @Override
                        public Iterable<Invoice> call(List<Invoice> invoices) {
                            return invoices;
                        }
                    })
                    .toSortedList(new Func2<Invoice, Invoice, Integer>() {
                        @Override
                        public Integer call(Invoice lhs, Invoice rhs) {
                            // sort them by ascending creation date
                            return Long.compare(lhs.getCreationDate(), rhs.getCreationDate());
                        }
                    });
        }
    }

    @Override
    protected Observable<List<Invoice>> fetchRemote() {
        return service.loadInvoices(
                propertyId.getPropertyRefId(),
                DateUtils.formatIsoDate(startDate),
                DateUtils.formatIsoDate(endDate),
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
                .toList();
    }
}
