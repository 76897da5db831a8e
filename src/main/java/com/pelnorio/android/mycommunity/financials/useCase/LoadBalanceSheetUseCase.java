/*
 * Loads one property's balance sheet for a given date and period, either from a local repository
 * filtered by criteria or from the financials service. The fluent setters fill propertyId, date
 * and period, and prepare requires the date. buildCriteria turns the property identifiers and the
 * period into the local query. fetchRemote sends the property reference with the date as a
 * yyyy-MM-dd string, then stamps the property and period onto the result so it carries the same
 * keys.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.SingleEntityUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.BalanceSheet;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.Repository;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import rx.Observable;
import rx.functions.Func1;

public class LoadBalanceSheetUseCase extends SingleEntityUseCase<BalanceSheet> {

    /**
     * A single formatter shared by every instance, fixed to UTC by the static block so the day
     * sent doesn't depend on the device zone; a Calendar set shortly after local midnight in a
     * zone ahead of UTC formats as the previous day.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private final FinancialsService financialsService;
    private PropertyId propertyId;
    private Calendar date;
    /**
     * Defaults to 0 when forPeriod is never called; prepare doesn't check it, so that default then
     * goes into both the criteria and the stamped result.
     */
    private int period;

    public LoadBalanceSheetUseCase(Repository<BalanceSheet> repository, FinancialsService financialsService) {
        super(repository);

        Preconditions.checkNotNull(financialsService, "Service can't be null");

        this.financialsService = financialsService;
    }

    public LoadBalanceSheetUseCase forProperty(PropertyId propertyId) {
        Preconditions.checkNotNull(propertyId, "PropertyId can't be null");

        this.propertyId = propertyId;
        return this;
    }

    public LoadBalanceSheetUseCase forDate(Calendar date) {
        Preconditions.checkNotNull(date, "Date can't be null");

        this.date = date;
        return this;
    }

    public LoadBalanceSheetUseCase forPeriod(int period) {
        this.period = period;
        return this;
    }

    @Override
    protected void prepare() {
        Preconditions.checkStateNotNull(date, "Date missing. Did you call forDate()?");
    }

    @Override
    protected Criteria buildCriteria() {
        return Criteria.ofValue("property_id", propertyId.getPropertyRefId())
                .and(Criteria.ofValue("lot_id", propertyId.getLotRefId()))
                .and(Criteria.ofValue("property_region", propertyId.getRegion()))
                .and(Criteria.ofValue("period", period));
    }

    @Override
    protected Observable<BalanceSheet> fetchRemote() {
        return financialsService.loadBalanceSheet(propertyId.getPropertyRefId(), dateFormat.format(date.getTime()))
                .map(new Func1<BalanceSheet, BalanceSheet>() {
                    @Override
                    public BalanceSheet call(BalanceSheet balanceSheet) {
                        // Sets the same property and period values that buildCriteria filters on,
                        // so the fetched sheet carries the keys the local query uses.
                        balanceSheet.setPropertyId(propertyId);
                        balanceSheet.setPeriod(period);

                        return balanceSheet;
                    }
                });
    }
}
