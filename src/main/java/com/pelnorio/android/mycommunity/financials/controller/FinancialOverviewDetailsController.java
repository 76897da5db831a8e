/*
 * Loads a property's monthly balances between a start and end date into the view model.
 * loadOverview skips a call for an unchanged position once a first request has been made. It shows
 * loading only when refreshing and applies the base controller's applySchedulers transformer.
 * Success stores the balances and hides loading, while failure logs, resets firstLoad and shows an
 * error message.
 */
package com.pelnorio.android.mycommunity.financials.controller;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.MonthlyBalance;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.financials.model.FinancialOverviewDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.useCase.LoadMonthlyBalancesUseCase;
import com.pelnorio.android.mycommunity.financials.view.FinancialOverviewDetailsView;

import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class FinancialOverviewDetailsController extends BaseController<FinancialOverviewDetailsViewModel, FinancialOverviewDetailsView,
        FinancialOverviewDetailsController> {

    private final FinancialOverviewDetailsViewModel viewModel;
    private final LoadMonthlyBalancesUseCase loadUseCase;

    private boolean firstLoad;

    public FinancialOverviewDetailsController(FinancialOverviewDetailsView view, FinancialOverviewDetailsViewModel model,
                                              Navigator navigator, LoadMonthlyBalancesUseCase loadUseCase) {
        super(view, navigator);

        Preconditions.checkNotNull(model, "Model can't be null");
        Preconditions.checkNotNull(loadUseCase, "Load Monthly Balances use case can't be null");

        this.viewModel = model;
        this.loadUseCase = loadUseCase;

        firstLoad = true;
    }

    public void loadOverview(PropertyId propertyId, Calendar start, Calendar end, int position, boolean refresh) {

        // Example: a first call at position 0 runs, a later call at 0 returns whatever refresh
        // says, and a call at 1 runs. The position only gates the call; the request itself uses
        // only the property and dates.
        if (viewModel.getPosition() == position && !firstLoad) {
            return;
        }

        viewModel.setPosition(position);

        // The first call always passes true to the use case and shows the indicator. Later calls
        // do so only when the caller asks, although hideLoading still runs on every result.
        refresh = refresh || firstLoad;

        if (refresh) {
            view.showLoading();
        }

        release();

        Observable<List<MonthlyBalance>> balances = loadUseCase
                .withProperty(propertyId)
                .withStartDate(start)
                .withEndDate(end)
                .observe(refresh)
                .compose(this.<List<MonthlyBalance>>applySchedulers());

        addSubscription(balances.subscribe(new Action1<List<MonthlyBalance>>() {

            @Override public void call(List<MonthlyBalance> balances) {
                handleBalances(balances);
            }

            void handleBalances(List<MonthlyBalance> balances) {
                viewModel.setMonthlyBalances(balances);
                view.hideLoading();
            }
        }, new Action1<Throwable>() {

            @Override public void call(Throwable throwable) {
                handleError(throwable);
            }

            void handleError(Throwable throwable) {
                Timber.e(throwable, "Error while fetching monthly balances");
                // Resetting firstLoad means the next call, even at the same position, is not
                // skipped and runs as a refresh.
                firstLoad = true;
                view.hideLoading();
                view.showErrorMessage(R.string.financial_overview_load_error);
            }
        }));

        // This is cleared right after subscribing, before any result or error arrives, so the
        // error path's reset to true is not overwritten.
        firstLoad = false;
    }

    @Override public void restoreState(Bundle state) {

    }
}
