/*
 * Produces chart entries comparing income and expenditure for a property in one period, optionally
 * refreshing the stored details from the financials service first. fetchDetails downloads the
 * year's payload, has TypeMapper tag payments "~P~" and receipts "~R~", and merges them with
 * payments first. It then sets the period on every row and saves the list under property and
 * period criteria. loadChart reads chart entries from the repository by property and period, so
 * the chart comes from stored rows whether or not a fetch ran; loadChartData is the fetching form.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.IncomeExpenditureDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.IncomeExpenditureDetailRepository;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.payload.IncomeExpenditurePayload;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class LoadIncomeVsExpenditureChartDataUseCase extends BaseUseCase<List<ChartEntry>> {

    private final IncomeExpenditureDetailRepository repository;
    private final FinancialsService financialsService;
    private PropertyId propertyId;
    private FinancialYearPayload financialYear;
    /**
     * Defaults to 0 if forPeriod isn't called; it is written into each row, the save criteria and
     * the getChartEntries query, so all three agree.
     */
    private int period;

    public LoadIncomeVsExpenditureChartDataUseCase(IncomeExpenditureDetailRepository repository, FinancialsService financialsService) {
        Preconditions.checkNotNull(repository, "Repository can't be null");
        Preconditions.checkNotNull(financialsService, "Service can't be null");

        this.repository = repository;
        this.financialsService = financialsService;
    }

    public LoadIncomeVsExpenditureChartDataUseCase forProperty(PropertyId propertyId) {
        this.propertyId = propertyId;
        return this;
    }

    public LoadIncomeVsExpenditureChartDataUseCase forFinancialYear(FinancialYearPayload financialYear) {
        Preconditions.checkNotNull(financialYear, "Financial year can't be null");

        this.financialYear = financialYear;
        return this;
    }

    public LoadIncomeVsExpenditureChartDataUseCase forPeriod(int period) {
        this.period = period;
        return this;
    }

    /**
     * Same as loadChart(true): it downloads before every read.
     */
    public Observable<List<ChartEntry>> loadChartData() {
        return loadChart(true);
    }

    /**
     * Neither branch checks that a financial year or property is set; the remote branch
     * dereferences both in fetchDetails, and the local branch passes propertyId to the repository
     * as it is.
     */
    public Observable<List<ChartEntry>> loadChart(boolean fetchRemote) {
        if (fetchRemote) {
            return this.fetchDetails()
                    .flatMap(new Func1<List<IncomeExpenditureDetail>, Observable<List<ChartEntry>>>() {
                        @Override
                        public Observable<List<ChartEntry>> call(List<IncomeExpenditureDetail> incomeExpenditureDetails) {
                            // The downloaded list is discarded; it only orders this repository
                            // read after the save made in fetchDetails's doOnNext.
                            return repository.getChartEntries(propertyId, period);
                        }
                    });
        } else {
            return repository.getChartEntries(propertyId, period);
        }
    }

    private Observable<List<IncomeExpenditureDetail>> fetchDetails() {
        return financialsService.loadIncomeExpenditureDetails(propertyId.getPropertyRefId(), financialYear.getFormattedStartDate(), financialYear.getFormattedEndDate())
                .flatMap(new Func1<IncomeExpenditurePayload, Observable<List<IncomeExpenditureDetail>>>() {
                    @Override
                    public Observable<List<IncomeExpenditureDetail>> call(IncomeExpenditurePayload payload) {
                        // Each list is emitted as a single item
                        return Observable.zip(
                                Observable.<List<IncomeExpenditureDetail>>just(payload.getPayments()).compose(new TypeMapper("~P~")),
                                Observable.<List<IncomeExpenditureDetail>>just(payload.getReceipts()).compose(new TypeMapper("~R~")),
                                new Func2<List<IncomeExpenditureDetail>, List<IncomeExpenditureDetail>, List<IncomeExpenditureDetail>>() {
                                    @Override
                                    public List<IncomeExpenditureDetail> call(List<IncomeExpenditureDetail> payments, List<IncomeExpenditureDetail> receipts) {
                                        // Payments come first, then receipts; for example, 2
                                        // payments and 3 receipts give a 5-row list in that order.
                                        final List<IncomeExpenditureDetail> merged = new LinkedList<>();
                                        merged.addAll(payments);
                                        merged.addAll(receipts);

                                        return merged;
                                    }
                                }
                        );
                    }
                })
                .flatMapIterable(new Func1<List<IncomeExpenditureDetail>, Iterable<IncomeExpenditureDetail>>() {
                    @Override
                    public Iterable<IncomeExpenditureDetail> call(List<IncomeExpenditureDetail> list) {
                        return list;
                    }
                })
                .map(new Func1<IncomeExpenditureDetail, IncomeExpenditureDetail>() {
                    @Override
                    public IncomeExpenditureDetail call(IncomeExpenditureDetail detail) {
                        detail.setPeriod(period);
                        return detail;
                    }
                }).toList()
                .doOnNext(new Action1<List<IncomeExpenditureDetail>>() {
                    @Override
                    public void call(List<IncomeExpenditureDetail> detailList) {
                        storeDetails(detailList);
                    }

                    void storeDetails(List<IncomeExpenditureDetail> detailList) {
                        // The criteria use the property's reference, lot and region plus the
                        // period, matching the property and period stamped on each row.
                        repository.saveAll(Criteria.ofValue("property_id", propertyId.getPropertyRefId())
                                        .and(Criteria.ofValue("lot_id", propertyId.getLotRefId()))
                                        .and(Criteria.ofValue("property_region", propertyId.getRegion()))
                                        .and(Criteria.ofValue("period", period)),
                                detailList);
                    }
                });
    }

    /**
     * An inner, non-static class so it can read the enclosing use case's propertyId; one instance
     * is made per list, each with its own type tag.
     */
    private final class TypeMapper implements Observable.Transformer<List<IncomeExpenditureDetail>, List<IncomeExpenditureDetail>> {

        private final String type;

        private TypeMapper(String type) {
            this.type = type;
        }

        @Override
        public Observable<List<IncomeExpenditureDetail>> call(Observable<List<IncomeExpenditureDetail>> observable) {
            // Drops a null list so Observable.from never receives null. The map then sets the type
            // and property on each row, and toList emits one list, empty if the source was null or
            // empty.
            return observable.filter(new Func1<List<IncomeExpenditureDetail>, Boolean>() {
                @Override
                public Boolean call(List<IncomeExpenditureDetail> incomeExpenditureDetails) {
                    return incomeExpenditureDetails != null;
                }
            }).flatMap(new Func1<List<IncomeExpenditureDetail>, Observable<IncomeExpenditureDetail>>() {
                @Override
                public Observable<IncomeExpenditureDetail> call(List<IncomeExpenditureDetail> incomeExpenditureDetails) {
                    return Observable.from(incomeExpenditureDetails);
                }
            }).map(new Func1<IncomeExpenditureDetail, IncomeExpenditureDetail>() {
                @Override
                public IncomeExpenditureDetail call(IncomeExpenditureDetail detail) {
                    detail.setType(type);
                    detail.setPropertyId(propertyId);
                    return detail;
                }
            }).toList();
        }
    }
}
