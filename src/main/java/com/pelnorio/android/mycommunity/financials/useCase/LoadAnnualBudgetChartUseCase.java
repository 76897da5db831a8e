/*
 * Builds the annual budget chart for a property, optionally refreshing the stored budget details
 * from the server first. Callers set the property with forProperty and the year with
 * forFinancialYear before calling loadChart. With remote true, it sends the year start, tags every
 * returned detail with the property, saves the details under the property id, lot id and region,
 * and then reads chart entries from the repository. With remote false, it reads the repository
 * only. Unlike the accounts payable chart, it passes labels through as the repository returns
 * them.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.AnnualBudgetDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.AnnualBudgetDetailsRepository;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class LoadAnnualBudgetChartUseCase extends BaseUseCase<List<ChartEntry>> {

    private final AnnualBudgetDetailsRepository repository;
    private final FinancialsService financialsService;

    private PropertyId property;
    private FinancialYearPayload financialYear;

    public LoadAnnualBudgetChartUseCase(AnnualBudgetDetailsRepository repository,
                                        FinancialsService financialsService) {
        Preconditions.checkNotNull(repository, "Repository can't be null");
        Preconditions.checkNotNull(financialsService, "Service can't be null");

        this.repository = repository;
        this.financialsService = financialsService;
    }

    public LoadAnnualBudgetChartUseCase forProperty(PropertyId property) {
        this.property = property;
        return this;
    }

    public LoadAnnualBudgetChartUseCase forFinancialYear(FinancialYearPayload financialYear) {
        Preconditions.checkNotNull(financialYear, "Financial year can't be null");

        this.financialYear = financialYear;

        return this;
    }

    private Observable<List<AnnualBudgetDetail>> fetchRemoteBudgetDetails() {
        // Sends only the year start, formatted as an ISO date; the end date plays no part in this
        // request.
        return financialsService.loadAnnualBudgetDetails(
                property.getPropertyRefId(),
                financialYear.getFormattedStartDate()
        ).map(new Func1<List<AnnualBudgetDetail>, List<AnnualBudgetDetail>>() {
            @Override
            public List<AnnualBudgetDetail> call(List<AnnualBudgetDetail> details) {
                // Sets the property on each detail in place so the saved rows belong to it; an
                // empty list passes through unchanged.
                for (AnnualBudgetDetail detail : details) {
                    detail.setPropertyId(property);
                }
                return details;
            }
        });
    }

    public Observable<List<ChartEntry>> loadChart(boolean remote) {
        // Both branches require the year, including the local one, which never reads it.
        Preconditions.checkStateNotNull(financialYear, "Financial year not set. Did you call forFinancialYear()?");

        if (remote) {
            return fetchRemoteBudgetDetails()
                    .doOnNext(new Action1<List<AnnualBudgetDetail>>() {
                        @Override
                        public void call(List<AnnualBudgetDetail> details) {
                            saveDetails(details);
                        }

                        private void saveDetails(List<AnnualBudgetDetail> details) {
                            // Criteria pick the stored rows for this property by id, lot and
                            // region, and the new details are passed alongside them.
                            repository.saveAll(Criteria
                                            .ofValue("property_id", property.getPropertyRefId())
                                            .and(Criteria.ofValue("lot_id", property.getLotRefId()))
                                            .and(Criteria.ofValue("property_region", property.getRegion())),
                                    details
                            );
                        }
                    })
                    .flatMap(new Func1<List<AnnualBudgetDetail>, Observable<List<ChartEntry>>>() {
                        @Override
                        public Observable<List<ChartEntry>> call(List<AnnualBudgetDetail> details) {
                            // Chart entries are read from the repository after the save in
                            // doOnNext, so the downloaded list is never turned into entries
                            // directly.
                            return repository.getChartEntries(property);
                        }
                    });
        } else {
            return repository.getChartEntries(property);
        }
    }
}
