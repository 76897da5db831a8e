/*
 * Loads a property's general ledger details for one period, optionally downloading them first for
 * a financial year. load checks that a financial year is set and builds criteria from the property
 * and period. It then either reads the repository directly, or fetches the list, tags each row
 * with property and period, saves it under those criteria and reads it back. async switches the
 * read from findAll to the repository's observeDetails.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.GeneralLedgerDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.GeneralLedgerDetailRepository;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class LoadGeneralLedgerDetailsUseCase extends BaseUseCase<List<GeneralLedgerDetail>> {

    private final GeneralLedgerDetailRepository repository;
    private final FinancialsService financialsService;

    /**
     * Once set by async it is never cleared, so a reused instance keeps reading through
     * observeDetails.
     */
    private boolean useAsync;
    private PropertyId propertyId;
    private FinancialYearPayload financialYear;
    private int period;

    public LoadGeneralLedgerDetailsUseCase(GeneralLedgerDetailRepository repository, FinancialsService service) {
        Preconditions.checkNotNull(repository, "Repository can't be null");
        Preconditions.checkNotNull(service, "Service can't be null");

        this.repository = repository;
        this.financialsService = service;
    }

    public LoadGeneralLedgerDetailsUseCase forProperty(PropertyId propertyId) {
        this.propertyId = propertyId;
        return this;
    }

    public LoadGeneralLedgerDetailsUseCase forFinancialYear(FinancialYearPayload financialYear) {
        Preconditions.checkNotNull(financialYear, "Financial year can't be null");

        this.financialYear = financialYear;
        return this;
    }

    public LoadGeneralLedgerDetailsUseCase forPeriod(int period) {
        this.period = period;
        return this;
    }

    public LoadGeneralLedgerDetailsUseCase async() {
        this.useAsync = true;
        return this;
    }

    /**
     * Only the financial year is checked; the property is dereferenced in buildCriteria, which
     * load calls next, so a missing property throws there.
     */
    protected void validate() {
        Preconditions.checkStateNotNull(financialYear, "Financial year not set. Did you call forFinancialYear()");
    }

    protected Criteria buildCriteria() {
        return Criteria.ofValue("property_id", propertyId.getPropertyRefId())
                .and(Criteria.ofValue("lot_id", propertyId.getLotRefId()))
                .and(Criteria.ofValue("property_region", propertyId.getRegion()))
                .and(Criteria.ofValue("period", period));
    }

    protected Observable<List<GeneralLedgerDetail>> fetchDetails() {
        return financialsService.loadGeneralLedgerDetails(propertyId.getPropertyRefId(), financialYear.getFormattedStartDate(), financialYear.getFormattedEndDate())
                .map(new Func1<List<GeneralLedgerDetail>, List<GeneralLedgerDetail>>() {
                    @Override
                    public List<GeneralLedgerDetail> call(List<GeneralLedgerDetail> generalLedgerDetails) {
                        // Edits the received list in place and returns that same list; an empty
                        // list passes through and is still handed to saveAll.
                        for (GeneralLedgerDetail detail : generalLedgerDetails) {
                            detail.setPropertyId(propertyId);
                            detail.setPeriod(period);
                        }

                        return generalLedgerDetails;
                    }
                });
    }

    /**
     * Both paths use the criteria the remote branch saved under, so a fetch followed by this read
     * targets the rows just stored.
     */
    private Observable<List<GeneralLedgerDetail>> loadDetails(Criteria criteria) {
        if (useAsync) {
            return repository.observeDetails(criteria);
        } else {
            return repository.findAll(criteria);
        }
    }

    public Observable<List<GeneralLedgerDetail>> load(boolean fetchRemote) {
        validate();

        // Built once and shared by the save and the read, so both use the same property, lot,
        // region and period keys.
        final Criteria criteria = buildCriteria();

        if (fetchRemote) {
            // The fetched list is not emitted as is: doOnNext saves it, then flatMap replaces it
            // with a repository read, so the caller sees stored data.
            return fetchDetails()
                    .doOnNext(new Action1<List<GeneralLedgerDetail>>() {
                        @Override
                        public void call(List<GeneralLedgerDetail> generalLedgerDetails) {
                            storeList(generalLedgerDetails);
                        }

                        void storeList(List<GeneralLedgerDetail> list) {
                            repository.saveAll(criteria, list);
                        }
                    })
                    .flatMap(new Func1<List<GeneralLedgerDetail>, Observable<List<GeneralLedgerDetail>>>() {
                        @Override
                        public Observable<List<GeneralLedgerDetail>> call(List<GeneralLedgerDetail> list) {
                            return loadDetails(criteria);
                        }
                    });
        } else {
            return loadDetails(criteria);
        }
    }
}
