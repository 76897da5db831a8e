/*
 * Loads monthly balances for one property across a range of months. The setters keep a property
 * and two Calendar bounds, and prepare requires all three. buildCriteria matches property, lot and
 * region, and compares a month index computed in SQL from year and month with the same index
 * computed from each Calendar. fetchRemote asks FinancialsService for the span as ISO-formatted
 * dates and attaches the property to every balance.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.ListEntityUseCase;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.MonthlyBalance;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.Repository;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Loads the monthly balances for the given property between the given start and end date
 */
public class LoadMonthlyBalancesUseCase extends ListEntityUseCase<MonthlyBalance> {
    private final FinancialsService service;
    private PropertyId propertyId;
    /**
     * Holds the caller's own Calendar object, so any later change the caller makes to it alters
     * the range used.
     */
    private Calendar startDate;
    private Calendar endDate;

    public LoadMonthlyBalancesUseCase(Repository<MonthlyBalance> repository, FinancialsService service) {
        super(repository);
        Preconditions.checkNotNull(service, "Service can't be null");
        this.service = service;
    }

    public LoadMonthlyBalancesUseCase withProperty(PropertyId property) {
        this.propertyId = property;
        return this;
    }

    public LoadMonthlyBalancesUseCase withStartDate(Calendar startDate) {
        Preconditions.checkNotNull(startDate, "Start date can't be null");
        this.startDate = startDate;
        return this;
    }

    public LoadMonthlyBalancesUseCase withEndDate(Calendar endDate) {
        Preconditions.checkNotNull(endDate, "End date can't be null");
        this.endDate = endDate;
        return this;
    }

    @Override
    protected void prepare() {
        Preconditions.checkStateNotNull(propertyId, "PropertyID not set. Did you call forProperty()?");
        Preconditions.checkStateNotNull(startDate, "Start Date not set. Did you call withStartDate()?");
        Preconditions.checkStateNotNull(endDate, "End Date not set. Did you call withEndDate()?");
    }

    @Override
    protected Criteria buildCriteria() {
        return Criteria.ofValue("property_id", propertyId.getPropertyRefId())
                .and(Criteria.ofValue("lot_id", propertyId.getLotRefId()))
                .and(Criteria.ofValue("property_region", propertyId.getRegion()))
                .and(Criteria.ofRange(
                        "trim(cast(year * 12 + month as text))",
                        toMonthIndex(startDate),
                        toMonthIndex(endDate)));
    }

    /**
     * Convenience method that creates a number representing the month index: year * 12 + month (1-based).
     *
     * @param date Input date
     * @return Number representing month index
     */
    private static int toMonthIndex(Calendar date) {
        // Calendar.MONTH is 0-based, hence the +1. March 2024 gives 2 + 1 = 3, and 2024 * 12 + 3 =
        // 24291.
        return date.get(Calendar.YEAR) * 12 + (date.get(Calendar.MONTH) + 1);
    }

    @Override
    protected Observable<List<MonthlyBalance>> fetchRemote() {
        return service.loadMonthlyBalances(
                propertyId.getPropertyRefId(),
                DateUtils.formatIsoDate(startDate.getTimeInMillis()),
                DateUtils.formatIsoDate(endDate.getTimeInMillis()))
                .map(new Func1<List<MonthlyBalance>, List<MonthlyBalance>>() {
                    @Override
                    public List<MonthlyBalance> call(List<MonthlyBalance> accounts) {
                        // let the entity knows what are its related IDs
                        for (MonthlyBalance budgetItem : accounts) {
                            budgetItem.setPropertyId(propertyId);
                        }

                        return accounts;
                    }
                });
    }
}
