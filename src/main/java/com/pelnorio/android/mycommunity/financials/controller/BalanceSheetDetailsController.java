/*
 * Loads a property's balance sheet for a date and period index and stores it in the view model, or
 * takes a sheet directly through updateSheet. loadBalanceSheet skips a call whose index and date
 * match the last request. Otherwise it fetches from the remote source on the io scheduler and
 * delivers on the main thread. Success stores the sheet and hides loading, while failure logs,
 * clears the stored date and shows an error message.
 */
package com.pelnorio.android.mycommunity.financials.controller;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.BalanceSheet;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.financials.model.BalanceSheetDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.useCase.LoadBalanceSheetUseCase;
import com.pelnorio.android.mycommunity.financials.view.BalanceSheetDetailsView;

import java.util.Calendar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BalanceSheetDetailsController extends BaseController<BalanceSheetDetailsViewModel, BalanceSheetDetailsView,
        BalanceSheetDetailsController> {

    private final BalanceSheetDetailsViewModel viewModel;
    private final LoadBalanceSheetUseCase loadUseCase;

    public BalanceSheetDetailsController(BalanceSheetDetailsView view, Navigator navigator,
                                         BalanceSheetDetailsViewModel model, LoadBalanceSheetUseCase loadUseCase) {
        super(view, navigator);

        Preconditions.checkNotNull(model, "Model can't be null");
        Preconditions.checkNotNull(loadUseCase, "Load Balance Sheet Use Case can't be null");

        this.viewModel = model;
        this.loadUseCase = loadUseCase;
    }

    public void updateSheet(BalanceSheet sheet) {
        // Only the sheet changes; the stored date and index stay as they were, so a later
        // loadBalanceSheet with the last requested values still returns early.
        viewModel.setSheet(sheet);
    }

    public void loadBalanceSheet(PropertyId propertyId, Calendar date, int index) {

        // Both must match. Example: after a request for (March, 2), a call with (March, 2)
        // returns, while (March, 3) or (April, 2) loads. Calendar.equals also compares settings
        // such as the time zone, not just the instant.
        if (viewModel.getIndex() == index && viewModel.getDate() != null && viewModel.getDate().equals(date)) {
            return;
        }

        // The date and index are stored before the request, so a repeat call during loading is
        // skipped; a failed request clears the date so the same call can run again.
        viewModel.setDate(date);
        viewModel.setIndex(index);

        view.showLoading();

        // release() runs before the new subscription is added, so it can't drop this request.
        release();

        Observable<BalanceSheet> sheet = loadUseCase
                .forProperty(propertyId)
                .forDate(date)
                .forPeriod(index)
                .observeRemote();

        addSubscription(sheet
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BalanceSheet>() {

                    @Override public void call(BalanceSheet sheet) {
                        handleSheet(sheet);
                    }

                    void handleSheet(BalanceSheet sheet) {
                        viewModel.setSheet(sheet);
                        // No completion action is passed, so the indicator is hidden on each
                        // emitted sheet, and every later sheet replaces the earlier one.
                        view.hideLoading();
                    }
                }, new Action1<Throwable>() {

                    @Override public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    void handleError(Throwable throwable) {
                        Timber.e(throwable, "Couldn't load the balance sheet");
                        viewModel.setDate(null);
                        view.hideLoading();
                        view.showErrorMessage(R.string.balance_sheet_load_error);
                    }
                }));
    }

    @Override public void restoreState(Bundle state) {

    }
}
