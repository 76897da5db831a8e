/*
 * Loads annual budget details for each chart category already in the view model and files them in
 * the view model's map, keyed by category head. One request per chart entry's label runs in turn
 * through concatMap. Null or empty results are dropped, and each remaining list is stored as it
 * arrives on the main thread. Loading is shown at the start and hidden on completion or error.
 */
package com.pelnorio.android.mycommunity.financials.controller;

import android.os.Bundle;

import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.AnnualBudgetDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.financials.model.AnnualBudgetDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.useCase.LoadAnnualBudgetDetailsUseCase;
import com.pelnorio.android.mycommunity.financials.view.AnnualBudgetDetailsView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AnnualBudgetDetailsController extends BaseController<AnnualBudgetDetailsViewModel, AnnualBudgetDetailsView,
        AnnualBudgetDetailsController> {

    private final AnnualBudgetDetailsViewModel viewModel;
    private final LoadAnnualBudgetDetailsUseCase loadUseCase;

    public AnnualBudgetDetailsController(AnnualBudgetDetailsView view, AnnualBudgetDetailsViewModel model,
                                         Navigator navigator, LoadAnnualBudgetDetailsUseCase loadUseCase) {
        super(view, navigator);

        Preconditions.checkNotNull(model, "Model can't be null");
        Preconditions.checkNotNull(loadUseCase, "Load Annual Budget Details Use case can't be null");

        this.viewModel = model;
        this.loadUseCase = loadUseCase;
    }

    public void loadDetails(PropertyId propertyId) {

        view.showLoading();

        // The categories come from the view model's current chart entries. An empty list makes
        // Observable.from complete at once, so the completion action just hides the indicator.
        List<ChartEntry> chartEntries = viewModel.getChartEntries();

        release();

        Observable<List<AnnualBudgetDetail>> details = Observable
                .from(chartEntries)
                .concatMap(new Func1<ChartEntry, Observable<List<AnnualBudgetDetail>>>() {

                    @Override public Observable<List<AnnualBudgetDetail>> call(ChartEntry chartEntry) {
                        return loadUseCase
                                .forProperty(propertyId)
                                .inCategory(chartEntry.label)
                                .observe(false);
                    }
                })
                .filter(new Func1<List<AnnualBudgetDetail>, Boolean>() {

                    @Override public Boolean call(List<AnnualBudgetDetail> details) {
                        // Dropping null and empty lists here means storeDetails always gets at
                        // least one element, so details.get(0) can't fail.
                        return (details != null && !details.isEmpty());
                    }
                });

        addSubscription(details
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<AnnualBudgetDetail>>() {

                    @Override public void call(List<AnnualBudgetDetail> details) {
                        storeDetails(details);
                    }

                    void storeDetails(List<AnnualBudgetDetail> details) {
                        AnnualBudgetDetail budgetDetails = details.get(0);
                        // The key is the first detail's report category head, not the chart label.
                        // Lists with the same head overwrite each other and the last one wins.
                        // Example: entries A, B, C where B returns an empty list leave only A's
                        // and C's heads in the map.
                        viewModel.getBudgetDetailsMap().put(budgetDetails.getReportCategoryHead(), details);
                    }
                }, new Action1<Throwable>() {

                    @Override public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    void handleError(Throwable throwable) {
                        // An error ends the concatMap chain, so categories after the failed one
                        // are not loaded. Here the error is only logged, with no message shown to
                        // the user.
                        Timber.e(throwable, "Couldn't load annual budget details");
                        view.hideLoading();
                    }
                }, new Action0() {

                    @Override public void call() {
                        view.hideLoading();
                    }
                }));
    }

    @Override public void restoreState(Bundle state) {

    }
}
