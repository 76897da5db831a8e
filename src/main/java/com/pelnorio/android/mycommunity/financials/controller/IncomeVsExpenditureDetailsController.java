/*
 * Loads income and expenditure figures for one property into the view model: optional chart
 * entries first, then one detail list for income and one for expenditure. loadIncomeVsExpenditure
 * skips a request whose title and tab match the ones already stored in the model. Otherwise it
 * records the new title and tab, calls release(), and chains the chart load into a merge of the
 * two detail loads. The work runs on the io scheduler and results are handled on the main thread.
 * Each arriving list is routed by its income flag into the model. An error clears the stored title
 * so the same request is not skipped on retry.
 */
package com.pelnorio.android.mycommunity.financials.controller;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.IncomeExpenditureDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.financials.model.IncomeVsExpenditureDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.useCase.LoadIncomeVsExpenditureChartDataUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadIncomeVsExpenditureDetailsByTypeUseCase;
import com.pelnorio.android.mycommunity.financials.view.IncomeVsExpenditureDetailsView;

import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * <p>Controller that loads the details of Income vs Expenditure.</p>
 */

public class IncomeVsExpenditureDetailsController extends BaseController<IncomeVsExpenditureDetailsViewModel, IncomeVsExpenditureDetailsView, IncomeVsExpenditureDetailsController> {
    private final IncomeVsExpenditureDetailsViewModel model;
    private final LoadIncomeVsExpenditureChartDataUseCase loadChartDataUseCase;
    private final LoadIncomeVsExpenditureDetailsByTypeUseCase loadDetailsByTypeUseCase;

    /**
     * The view and navigator go to the base controller; the model and both use cases are checked
     * for null and kept for every later load.
     */
    public IncomeVsExpenditureDetailsController(IncomeVsExpenditureDetailsView view,
                                                IncomeVsExpenditureDetailsViewModel model,
                                                Navigator navigator,
                                                LoadIncomeVsExpenditureChartDataUseCase loadChartDataUseCase,
                                                LoadIncomeVsExpenditureDetailsByTypeUseCase loadDetailsByTypeUseCase) {
        super(view, navigator);

        Preconditions.checkNotNull(model, "Model can't be null");
        Preconditions.checkNotNull(
                loadChartDataUseCase,
                "Load Income vs Expenditure Chart Data can't be null");
        Preconditions.checkNotNull(
                loadDetailsByTypeUseCase,
                "Load Income vs Expenditure Details by Type use case can't be null");

        this.model = model;
        this.loadChartDataUseCase = loadChartDataUseCase;
        this.loadDetailsByTypeUseCase = loadDetailsByTypeUseCase;
    }

    /**
     * Loads the details of income and expenditure of the given type.
     * @param propertyId id of the property from where the data is be loaded from.
     */
    public void loadIncomeVsExpenditure(final PropertyId propertyId,
                                        final String title,
                                        final Calendar startDate,
                                        final Calendar endDate,
                                        final int reportingPeriod,
                                        final boolean havingDistinctiveProperty) {
        // Repeated calls are ignored. For example, a second call with title "Rent" and tab 2
        // returns here after a first call with the same values. The title must not be null,
        // because equals is called on it.
        if (title.equals(model.getTitle()) && model.getSelectedTab() == reportingPeriod) {
            return;
        }

        // Title and tab are stored before any result arrives, so an identical call made while this
        // load is still running is also skipped.
        model.setSelectedTab(reportingPeriod);
        model.setTitle(title);
        view.showLoading();
        // release() is called before the new subscription is created and added, so the new load is
        // registered after it.
        release();
        Subscription subscription = loadChartData(propertyId, startDate, endDate, reportingPeriod, havingDistinctiveProperty)
                .flatMap(new Func1<List<ChartEntry>, Observable<IncomeExpenditureDetailsWrapper>>() {
                    @Override
                    public Observable<IncomeExpenditureDetailsWrapper> call(List<ChartEntry> chartEntries) {
                        // The chart stream emits null when no chart is requested; in that case the
                        // model keeps whatever chart entries it already had.
                        if (chartEntries != null) {
                            model.setChartEntries(chartEntries);
                        }

                        // Both detail loads use the title as the type and the reporting period as
                        // the limit, and differ only in the income flag. merge passes on each list
                        // as it arrives, so the order of income and expenditure is not fixed.
                        return Observable.merge(
                                loadDetailsByType(propertyId, title, true, reportingPeriod),
                                loadDetailsByType(propertyId, title, false, reportingPeriod));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IncomeExpenditureDetailsWrapper>() {
                    @Override
                    public void call(IncomeExpenditureDetailsWrapper wrapper) {
                        onDetailsLoaded(wrapper);
                    }

                    public void onDetailsLoaded(IncomeExpenditureDetailsWrapper wrapper) {
                        // The wrapper's flag decides which half of the model a list fills. Chart
                        // visibility follows whether the income list is non-empty, and expenditure
                        // visibility follows the expenditure list.
                        if (wrapper.income) {
                            model.setChartVisible(!wrapper.details.isEmpty());
                            model.setIncomeDetails(wrapper.details);
                        } else {
                            model.setExpenditureVisible(!wrapper.details.isEmpty());
                            model.setExpenditureDetails(wrapper.details);
                        }

                        // Loading is hidden after each list, so the indicator goes away once the
                        // first of the two lists has arrived.
                        view.hideLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onError(error);
                    }

                    // An error from any stage in the chain, whether chart or either detail load,
                    // ends the subscription and arrives here.
                    public void onError(Throwable error) {
                        Timber.e(error, "Error while loading Income vs Expenditure data.");
                        // Clears the stored title so the same request can load again.
                        model.setTitle(null);
                        view.hideLoading();
                        view.showErrorMessage(R.string.income_vs_expenditure_load_error);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Method to load the chart info for the Income Vs Expenditure screen
     *
     * @param propertyId id of the property
     * @param startDate  date from which the data is to be loaded
     * @param endDate    date upto which the data is to be loaded
     * @param tab        tab on the Income vs Expenditure screen
     * @return a list of chart entries
     */
    private Observable<List<ChartEntry>> loadChartData(PropertyId propertyId,
                                                       Calendar startDate,
                                                       Calendar endDate,
                                                       int tab,
                                                       boolean havingDistinctiveProperty) {
        // Emitting a single null, instead of an empty stream, still triggers the flatMap step. The
        // detail lists then load without any chart request.
        if (!havingDistinctiveProperty) {
            return Observable.just((List<ChartEntry>) null);
        } else {
            // The start and end calendars are turned into epoch milliseconds for the
            // financial-year payload; the tab is passed as the period.
            FinancialYearPayload payload = new FinancialYearPayload();
            payload.setStartDate(startDate.getTimeInMillis());
            payload.setEndDate(endDate.getTimeInMillis());

            return loadChartDataUseCase
                    .forProperty(propertyId)
                    .forFinancialYear(payload)
                    .forPeriod(tab)
                    .loadChartData();
        }
    }

    /**
     * Each emitted list is tagged with the income flag it was requested with, so the merged stream
     * can tell income from expenditure.
     */
    private Observable<IncomeExpenditureDetailsWrapper> loadDetailsByType(
            PropertyId propertyId,
            String type,
            final boolean income,
            int period) {
        return loadDetailsByTypeUseCase.withProperty(propertyId)
                .withType(type)
                .withEnabled(income)
                .withLimit(period)
                .load()
                .map(new Func1<List<IncomeExpenditureDetail>, IncomeExpenditureDetailsWrapper>() {
                    @Override
                    public IncomeExpenditureDetailsWrapper call(List<IncomeExpenditureDetail> details) {
                        return new IncomeExpenditureDetailsWrapper(details, income);
                    }
                });
    }

    /**
     * Nothing is restored from the bundle.
     */
    @Override
    public void restoreState(Bundle state) {
    }

    /**
     * Pairs a detail list with the direction it belongs to, because both directions share one
     * merged stream of the same element type.
     */
    private static class IncomeExpenditureDetailsWrapper {
        private final List<IncomeExpenditureDetail> details;
        private final boolean income;

        private IncomeExpenditureDetailsWrapper(List<IncomeExpenditureDetail> details, boolean income) {
            this.details = details;
            this.income = income;
        }
    }
}
