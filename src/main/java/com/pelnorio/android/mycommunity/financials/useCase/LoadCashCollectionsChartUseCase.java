/*
 * Builds localized chart entries for a property's cash collections in one period. loadChart
 * requires a financial year. With fetchRemote true it downloads the collection for the year's
 * start and end dates, tags it with property and period, saves it to the cash-collection
 * repository, then reads chart entries back; otherwise it reads them straight away. Each entry's
 * label is replaced by a string from the Context, and its value is kept.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.CashCollection;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.CashCollectionRepository;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class LoadCashCollectionsChartUseCase extends BaseUseCase<List<ChartEntry>> {

    private final Context context;
    private final FinancialsService financialsService;
    private final CashCollectionRepository cashCollectionRepository;

    private PropertyId propertyId;
    private FinancialYearPayload financialYear;
    /**
     * Defaults to 0 when forPeriod isn't called; the same value stamps, saves and queries, so
     * fetching and non-fetching calls must use the same period to see the same entries.
     */
    private int period;

    public LoadCashCollectionsChartUseCase(Context context, FinancialsService financialsService, CashCollectionRepository cashCollectionRepository) {
        Preconditions.checkNotNull(context, "Context can't be null");
        Preconditions.checkNotNull(financialsService, "Service can't be null");
        Preconditions.checkNotNull(cashCollectionRepository, "Repository can't be null");

        this.context = context;
        this.financialsService = financialsService;
        this.cashCollectionRepository = cashCollectionRepository;
    }

    /**
     * No null check here, and loadChart checks only the financial year, so the property must be
     * set before loading.
     */
    public LoadCashCollectionsChartUseCase forProperty(PropertyId propertyId) {
        this.propertyId = propertyId;
        return this;
    }

    public LoadCashCollectionsChartUseCase forFinancialYear(FinancialYearPayload financialYear) {
        Preconditions.checkNotNull(financialYear, "Financial Year can't be null");

        this.financialYear = financialYear;
        return this;
    }

    public LoadCashCollectionsChartUseCase forPeriod(int period) {
        this.period = period;
        return this;
    }

    public Observable<List<ChartEntry>> loadChart(boolean fetchRemote) {
        // Preconditions
        Preconditions.checkStateNotNull(financialYear, "Financial Year not set. Did you call forFinancialYear()?");

        // The subscriber never receives the downloaded object itself: it is saved, then replaced
        // by the repository read, so the chart comes from stored data in both branches.
        if (fetchRemote) {
            return fetchCashCollection()
                    .doOnNext(new Action1<CashCollection>() {
                        @Override
                        public void call(CashCollection cashCollection) {
                            storeCollection(cashCollection);
                        }

                        // doOnNext runs this before the item reaches the flatMap below, which is
                        // what puts the save ahead of the read in loadChartEntries.
                        void storeCollection(CashCollection cashCollection) {
                            cashCollectionRepository.saveAll(
                                    Criteria.ofValue("property_id", propertyId)
                                            .and(Criteria.ofValue("period", period)),
                                    Collections.singletonList(cashCollection)
                            );
                        }
                    })
                    .flatMap(new Func1<CashCollection, Observable<List<ChartEntry>>>() {
                        @Override
                        public Observable<List<ChartEntry>> call(CashCollection cashCollection) {
                            return loadChartEntries();
                        }
                    });
        } else {
            return loadChartEntries();
        }
    }

    private Observable<CashCollection> fetchCashCollection() {
        return financialsService.loadCashCollection(propertyId.getPropertyRefId(), financialYear.getFormattedStartDate(), financialYear.getFormattedEndDate())
                .map(new Func1<CashCollection, CashCollection>() {
                    @Override
                    public CashCollection call(CashCollection cashCollection) {
                        // Tags the download with the property and period that the save criteria
                        // and getChartEntries use.
                        cashCollection.setPropertyId(propertyId);
                        cashCollection.setPeriod(period);
                        return cashCollection;
                    }
                });
    }

    private Observable<List<ChartEntry>> loadChartEntries() {
        return cashCollectionRepository.getChartEntries(propertyId, period)
                .map(new Func1<List<ChartEntry>, List<ChartEntry>>() {
                    @Override
                    public List<ChartEntry> call(List<ChartEntry> chartEntries) {
                        // Builds new entries in a new list, sized to the input, rather than
                        // editing the repository's entries; an empty input gives an empty chart.
                        final List<ChartEntry> localizedEntries = new ArrayList<>(chartEntries.size());
                        for (final ChartEntry entry : chartEntries) {
                            localizedEntries.add(localizeEntry(entry));
                        }
                        return localizedEntries;
                    }
                });
    }

    /**
     * "ARREARS" maps to the overdue string and "COLLECTED" to the paid string. Every other label,
     * null included, maps to the credit string; equals is called on the literal, so a null label
     * doesn't throw.
     */
    private ChartEntry localizeEntry(ChartEntry entry) {
        final String label = entry.label;
        final String localizedLabel;
        if ("ARREARS".equals(label)) {
            localizedLabel = context.getString(R.string.cash_collections_overdue_label);
        } else if ("COLLECTED".equals(label)) {
            localizedLabel = context.getString(R.string.cash_collections_paid_label);
        }else {
            localizedLabel = context.getString(R.string.cash_collections_credit_label);
        }

        return new ChartEntry(localizedLabel, entry.value);
    }
}
