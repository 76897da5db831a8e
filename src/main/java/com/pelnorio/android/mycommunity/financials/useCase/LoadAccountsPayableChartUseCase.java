/*
 * Builds the accounts payable chart for a property, optionally refreshing the local store from the
 * server first. Callers set the property with forProperty and the year with forFinancialYear, then
 * call loadChart. With remote true, it downloads a five-year span of details, tags each with the
 * property, saves them through saveAll and then reads chart entries back from the repository. With
 * remote false, it reads the stored entries only. Either way, each entry's label is swapped for a
 * localized string, so the chart always comes from the store rather than straight from the
 * response.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.AccountsPayableDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.AccountsPayableDetailRepository;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class LoadAccountsPayableChartUseCase extends BaseUseCase<List<ChartEntry>> {

    private final Context context;

    private final FinancialsService financialsService;
    private final AccountsPayableDetailRepository accountsPayableDetailRepository;

    /**
     * Used for the request, the tagging, the save criteria and the cache read, so it must be set
     * before loadChart.
     */
    private PropertyId property;
    private FinancialYearPayload financialYear;

    public LoadAccountsPayableChartUseCase(Context context, FinancialsService financialsService,
                                           AccountsPayableDetailRepository accountsPayableDetailRepository) {
        Preconditions.checkNotNull(context, "Context can't be null");
        Preconditions.checkNotNull(financialsService, "Service can't be null");
        Preconditions.checkNotNull(accountsPayableDetailRepository, "Repository can't be null");

        this.context = context;
        this.financialsService = financialsService;
        this.accountsPayableDetailRepository = accountsPayableDetailRepository;
    }

    public LoadAccountsPayableChartUseCase forProperty(PropertyId property) {
        this.property = property;

        return this;
    }

    public LoadAccountsPayableChartUseCase forFinancialYear(FinancialYearPayload financialYear) {
        Preconditions.checkNotNull(financialYear, "Financial year can't be null");

        this.financialYear = financialYear;

        return this;
    }

    public Observable<List<ChartEntry>> loadChart(boolean remote) {
        Preconditions.checkStateNotNull(financialYear, "Financial Year not set. Did you call forFinancialYear()?");

        // The remote path emits chart entries only after the save has run, because the flatMap to
        // the cache read follows doOnNext in the chain.
        if (remote) {
            return fetchRemoteDetails()
                    .doOnNext(new Action1<List<AccountsPayableDetail>>() {
                        @Override
                        public void call(List<AccountsPayableDetail> details) {
                            saveDetails(details);
                        }

                        private void saveDetails(List<AccountsPayableDetail> details) {
                            // Criteria select stored rows by property id, lot id and region, the
                            // same property the details were tagged with; saveAll receives both
                            // the criteria and the new list.
                            accountsPayableDetailRepository.saveAll(
                                    Criteria
                                            .ofValue("property_id", property.getPropertyRefId())
                                            .and(Criteria.ofValue("lot_id", property.getLotRefId()))
                                            .and(Criteria.ofValue("property_region", property.getRegion())),
                                    details
                            );
                        }
                    })
                    .flatMap(new Func1<List<AccountsPayableDetail>, Observable<List<ChartEntry>>>() {
                        @Override
                        public Observable<List<ChartEntry>> call(List<AccountsPayableDetail> details) {
                            // The downloaded list is not used past the save; the entries come from
                            // the repository's getChartEntries for the property.
                            return fetchCachedChartEntries();
                        }
                    });
        } else {
            return fetchCachedChartEntries();
        }
    }

    private Observable<List<AccountsPayableDetail>> fetchRemoteDetails() {
        // Five years back from the end of the financial year.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(financialYear.getEndDate());
        // The subtraction uses the device's default time zone. An end date in year N gives a start
        // on the same day and month of year N-5, so the request covers five years rather than only
        // the financial year.
        start.add(Calendar.YEAR, -5);

        return financialsService.loadAccountsPayableDetails(
                property.getPropertyRefId(),
                DateUtils.formatIsoDate(start.getTimeInMillis()),
                financialYear.getFormattedEndDate()
        ).map(new Func1<List<AccountsPayableDetail>, List<AccountsPayableDetail>>() {
            @Override
            public List<AccountsPayableDetail> call(List<AccountsPayableDetail> details) {
                // Tags each detail in place so the save can store it under the property; the same
                // list instance is returned.
                for (AccountsPayableDetail detail : details) {
                    detail.setPropertyId(property);
                }
                return details;
            }
        });
    }

    private Observable<List<ChartEntry>> fetchCachedChartEntries() {
        return accountsPayableDetailRepository.getChartEntries(property)
                .map(new Func1<List<ChartEntry>, List<ChartEntry>>() {
                    @Override
                    public List<ChartEntry> call(List<ChartEntry> entries) {
                        // Sized to the input, and the entries keep the repository's order one to
                        // one; an empty list yields an empty chart.
                        List<ChartEntry> localizedEntries = new ArrayList<>(entries.size());

                        for (ChartEntry entry : entries) {
                            localizedEntries.add(localizeEntry(entry));
                        }

                        return localizedEntries;
                    }
                });
    }

    private ChartEntry localizeEntry(ChartEntry entry) {
        String label;

        // NOT_DUE and 60_DAYS are matched exactly, and any other label, null included, gets the
        // more-than-60-days string; for example, a label of 90_DAYS becomes the more-than-60-days
        // text.
        if ("NOT_DUE".equals(entry.label)) {
            label = context.getString(R.string.accounts_payable_not_due_label);
        } else if ("60_DAYS".equals(entry.label)) {
            label = context.getString(R.string.accounts_payable_less_than_60_days_label);
        } else {
            label = context.getString(R.string.accounts_payable_more_than_60_days_label);
        }

        // Returns a new entry with the same value instead of changing the one the repository
        // emitted.
        return new ChartEntry(
                label,
                entry.value
        );
    }
}
