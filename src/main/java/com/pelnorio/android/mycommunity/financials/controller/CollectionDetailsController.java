/*
 * Loads three kinds of cash collection data for a property (chart entries, monthly details and
 * per-unit collections) and stores each in the view model. loadCollections builds one observable
 * per kind and tags each result with a category constant in a CollectionsWrapper. It merges the
 * three streams and, on the main thread, dispatches each result by its category. The firstLoad
 * flag and the stored count decide whether a call runs at all and which refresh flag each loader
 * receives. Loading is hidden when the merged stream completes or fails.
 */
package com.pelnorio.android.mycommunity.financials.controller;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.MonthlyCollectionDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.UnitCollection;
import com.pelnorio.android.mycommunity.financials.model.CollectionDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.useCase.LoadCashCollectionsChartUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadMonthlyCollectionsDetailsUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadUnitCollectionsUseCase;
import com.pelnorio.android.mycommunity.financials.view.CollectionDetailsView;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CollectionDetailsController extends BaseController<CollectionDetailsViewModel, CollectionDetailsView,
        CollectionDetailsController> {

    /**
     * These are category tags for CollectionsWrapper. The casts in handleCollections hold only
     * while each loader uses the tag that matches its list type.
     */
    private static final int CHART = 0;
    private static final int MONTHS = 1;
    private static final int UNITS = 2;

    private final CollectionDetailsViewModel viewModel;
    private final LoadCashCollectionsChartUseCase cashChartUseCase;
    private final LoadMonthlyCollectionsDetailsUseCase monthlyUseCase;
    private final LoadUnitCollectionsUseCase unitUseCase;

    /**
     * True until the first loadCollections call subscribes. An error sets it back to true so the
     * next call is not skipped.
     */
    private boolean firstLoad;

    public CollectionDetailsController(CollectionDetailsView view, CollectionDetailsViewModel model, Navigator navigator,
                                       LoadCashCollectionsChartUseCase cashChartUseCase,
                                       LoadMonthlyCollectionsDetailsUseCase monthlyUseCase,
                                       LoadUnitCollectionsUseCase unitUseCase) {
        super(view, navigator);

        Preconditions.checkNotNull(model, "Model can't be null");
        Preconditions.checkNotNull(cashChartUseCase, "Cash Collections Chart use case can't be null");
        Preconditions.checkNotNull(monthlyUseCase, "Load Monthly Collection Details use case can't be null");
        Preconditions.checkNotNull(unitUseCase, "Load Unit Collections use case can't be null");

        this.viewModel = model;
        this.cashChartUseCase = cashChartUseCase;
        this.monthlyUseCase = monthlyUseCase;
        this.unitUseCase = unitUseCase;

        firstLoad = true;
    }

    public void loadCollections(PropertyId propertyId, Calendar startDate, Calendar endDate, int position, boolean refresh) {

        // refresh is not checked here, so after the first load a call with an unchanged position
        // returns even when refresh is true. Example: a first call at position 2 runs, a later
        // call at 2 with refresh true returns, and a call at 3 runs.
        if (viewModel.getCount() == position && !firstLoad) {
            return;
        }

        // The count must be stored before loadCashChart runs, because that loader reads the period
        // from viewModel.getCount(). Moving this line later would request the previous period.
        viewModel.setCount(position);

        // load decides the indicator and the monthly loader's flag. The chart loader gets only the
        // caller's refresh.
        boolean load = firstLoad || refresh;

        if (load) {
            view.showLoading();
        }

        release();

        Observable<? extends CollectionsWrapper<?>> chart = loadCashChart(propertyId, startDate, endDate, refresh);
        Observable<? extends CollectionsWrapper<?>> details = loadMonthlyCollections(propertyId, startDate, endDate, load);
        // firstLoad still holds its value for this call because it is cleared only at the end.
        // Example: a first call with refresh false passes false to the chart loader and true to
        // the monthly and unit loaders; a later call with refresh false passes false to all three.
        Observable<? extends CollectionsWrapper<?>> unitCollections = loadUnitCollections(propertyId, firstLoad);

        // merge subscribes to all three at once and emits wrappers in arrival order. It completes
        // only after all three complete, and an error from any one ends the whole stream.
        Observable<CollectionsWrapper<?>> requests = Observable.merge(chart, details, unitCollections);

        addSubscription(requests
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CollectionsWrapper<?>>() {

                    @Override public void call(CollectionsWrapper<?> wrapper) {
                        handleCollections(wrapper);
                    }

                    void handleCollections(CollectionsWrapper<?> wrapper) {

                        switch (wrapper.category) {
                            case CHART:
                                // The unchecked cast holds only because CHART wrappers are created
                                // solely in loadCashChart.
                                List<ChartEntry> chartEntries = (List<ChartEntry>) wrapper.items;
                                viewModel.setChartEntries(chartEntries);
                                break;

                            case MONTHS:
                                List<MonthlyCollectionDetail> monthlyCollectionDetails = (List<MonthlyCollectionDetail>) wrapper.items;
                                viewModel.setMonthlyDetails(monthlyCollectionDetails);
                                break;

                            case UNITS:
                                List<UnitCollection> unitCollections = (List<UnitCollection>) wrapper.items;
                                // The list delivered by the use case is sorted in place.
                                Collections.sort(unitCollections, new Comparator<UnitCollection>() {

                                    @Override public int compare(UnitCollection unitCollection, UnitCollection other) {
                                        return compareUnits(unitCollection, other);
                                    }

                                    int compareUnits(UnitCollection one, UnitCollection two) {
                                        // Shorter unit numbers sort first, and equal lengths
                                        // compare as case-insensitive text. Example: "9" comes
                                        // before "10" (length 1 against 2), and "102" before
                                        // "110". If the comparison throws, the pair counts as
                                        // equal.
                                        if (one.getUnitNumber().length() == two.getUnitNumber().length()) {
                                            try {
                                                return one.getUnitNumber().compareToIgnoreCase(two.getUnitNumber());
                                            } catch (Exception ex) {
                                                return 0;
                                            }

                                        } else {
                                            return one.getUnitNumber().length() - two.getUnitNumber().length();
                                        }
                                    }
                                });
                                // The active flag is true only when at least one unit collection
                                // came back.
                                viewModel.setActive(!unitCollections.isEmpty());
                                viewModel.setUnitCollections(unitCollections);
                                break;
                        }
                    }
                }, new Action1<Throwable>() {

                    @Override public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    void handleError(Throwable throwable) {
                        // Resetting firstLoad lets a retry with the same position run. Loaders
                        // still pending are dropped because the merged stream has ended.
                        firstLoad = true;
                        view.hideLoading();
                        view.showErrorMessage(R.string.cash_collections_load_error);
                    }
                }, new Action0() {

                    @Override public void call() {
                        view.hideLoading();
                    }
                }));

        // This runs right after subscribing, before results arrive from the io scheduler, so a
        // later error's reset to true is not overwritten.
        firstLoad = false;
    }

    private Observable<CollectionsWrapper<List<ChartEntry>>> loadCashChart(PropertyId propertyId,
                                                                           Calendar startDate, Calendar endDate,
                                                                           boolean refresh) {

        FinancialYearPayload payload = new FinancialYearPayload();
        // The payload carries both dates as epoch milliseconds.
        payload.setStartDate(startDate.getTimeInMillis());
        payload.setEndDate(endDate.getTimeInMillis());

        return cashChartUseCase
                .forProperty(propertyId)
                .forFinancialYear(payload)
                .forPeriod(viewModel.getCount())
                .loadChart(refresh)
                .map(new Func1<List<ChartEntry>, CollectionsWrapper<List<ChartEntry>>>() {

                    @Override public CollectionsWrapper<List<ChartEntry>> call(List<ChartEntry> chartEntries) {
                        return new CollectionsWrapper<>(chartEntries, CHART);
                    }
                });
    }

    private Observable<CollectionsWrapper<List<MonthlyCollectionDetail>>> loadMonthlyCollections(PropertyId propertyId,
                                                                                                 Calendar startDate,
                                                                                                 Calendar endDate, boolean refresh) {
        return monthlyUseCase
                .withProperty(propertyId)
                .withStartDate(startDate)
                .withEndDate(endDate)
                .observe(refresh)
                .map(new Func1<List<MonthlyCollectionDetail>, CollectionsWrapper<List<MonthlyCollectionDetail>>>() {

                    @Override public CollectionsWrapper<List<MonthlyCollectionDetail>> call(List<MonthlyCollectionDetail> details) {
                        return new CollectionsWrapper<>(details, MONTHS);
                    }
                });
    }

    private Observable<CollectionsWrapper<List<UnitCollection>>> loadUnitCollections(PropertyId propertyId, boolean refresh) {

        return unitUseCase
                .setPropertyId(propertyId)
                .observe(refresh)
                .map(new Func1<List<UnitCollection>, CollectionsWrapper<List<UnitCollection>>>() {

                    @Override public CollectionsWrapper<List<UnitCollection>> call(List<UnitCollection> collections) {
                        return new CollectionsWrapper<>(collections, UNITS);
                    }
                });
    }

    @Override public void restoreState(Bundle state) {

    }

    /**
     * Pairs a loaded list with its category constant so that results of different list types in
     * one merged stream can be told apart.
     */
    private static final class CollectionsWrapper<T> {

        private final T items;
        private final int category;

        private CollectionsWrapper(T items, int category) {
            this.items = items;
            this.category = category;
        }
    }
}
