/*
 * Loads monthly collection details for one property between two months. Chained setters store the
 * property and two Calendar bounds. buildCriteria filters local rows by property, lot, region and
 * a month-index range, and fetchRemote requests the span from FinancialsService as ISO dates and
 * attaches the property to each returned detail.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.ListEntityUseCase;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.MonthlyCollectionDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.Repository;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LoadMonthlyCollectionsDetailsUseCase extends ListEntityUseCase<MonthlyCollectionDetail> {

    private final FinancialsService service;
    /**
     * prepare does not check this field, yet buildCriteria and fetchRemote both call methods on
     * it, so withProperty must be called first.
     */
    private PropertyId propertyId;
    private Calendar startDate;
    private Calendar endDate;

    public LoadMonthlyCollectionsDetailsUseCase(Repository<MonthlyCollectionDetail> repository,
                                                FinancialsService service) {
        super(repository);
        Preconditions.checkNotNull(service, "Service can't be null");
        this.service = service;
    }

    public LoadMonthlyCollectionsDetailsUseCase withProperty(PropertyId property) {
        this.propertyId = property;
        return this;
    }

    public LoadMonthlyCollectionsDetailsUseCase withStartDate(Calendar startDate) {
        Preconditions.checkNotNull(startDate, "Start date can't be null");
        this.startDate = startDate;
        return this;
    }

    public LoadMonthlyCollectionsDetailsUseCase withEndDate(Calendar endDate) {
        Preconditions.checkNotNull(endDate, "End date can't be null");
        this.endDate = endDate;
        return this;
    }

    @Override
    protected void prepare() {
        Preconditions.checkStateNotNull(startDate, "Start Date not set. Did you call withStartDate()?");
        Preconditions.checkStateNotNull(endDate, "End Date not set. Did you call withEndDate()?");
    }

    @Override
    protected Criteria buildCriteria() {
        return Criteria.ofValue("property_id", propertyId.getPropertyRefId())
                .and(Criteria.ofValue("lot_id", propertyId.getLotRefId()))
                .and(Criteria.ofValue("region", propertyId.getRegion()))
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
        // Adds 1 because Calendar.MONTH counts January as 0. January then maps to year * 12 + 1
        // and December to year * 12 + 12, so no month of one year shares an index with the next
        // year.
        return date.get(Calendar.YEAR) * 12 + (date.get(Calendar.MONTH) + 1);
    }

    @Override
    protected Observable<List<MonthlyCollectionDetail>> fetchRemote() {
        return service.loadMonthlyCollectionDetails(
                propertyId.getPropertyRefId(),
                DateUtils.formatIsoDate(startDate.getTimeInMillis()),
                DateUtils.formatIsoDate(endDate.getTimeInMillis()))
                .map(new Func1<List<MonthlyCollectionDetail>, List<MonthlyCollectionDetail>>() {

                    @Override
                    public List<MonthlyCollectionDetail> call(List<MonthlyCollectionDetail> collectionDetails) {
                        // let the entity knows what are its related IDs
                        for (MonthlyCollectionDetail collectionItem : collectionDetails) {
                            collectionItem.setPropertyId(propertyId);
                        }

                        return collectionDetails;
                    }
                });
    }
}
