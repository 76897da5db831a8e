/*
 * Loads one property's accounts payable details into the view model and drives the view's loading
 * indicator and error message. loadDetails builds the use case's observable, runs the work on the
 * io scheduler, delivers results on the Android main thread and registers the subscription with
 * the base controller. Each emitted list replaces the view model's details. The indicator is
 * hidden when the stream completes or fails, not when a list arrives.
 */
package com.pelnorio.android.mycommunity.financials.controller;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.AccountsPayableDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.financials.model.AccountsPayableDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.useCase.LoadAccountsPayableDetailsUseCase;
import com.pelnorio.android.mycommunity.financials.view.AccountsPayableDetailsView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AccountsPayableDetailsController extends BaseController<AccountsPayableDetailsViewModel, AccountsPayableDetailsView,
        AccountsPayableDetailsController> {

    private final AccountsPayableDetailsViewModel viewModel;
    private final LoadAccountsPayableDetailsUseCase loadUseCase;

    public AccountsPayableDetailsController(AccountsPayableDetailsView view, AccountsPayableDetailsViewModel model,
                                            Navigator navigator, LoadAccountsPayableDetailsUseCase loadUseCase) {

        super(view, navigator);

        Preconditions.checkNotNull(model, "Model can't be null");
        Preconditions.checkNotNull(loadUseCase, "Load Accounts Payable Details Use Case can't be null");

        this.viewModel = model;
        this.loadUseCase = loadUseCase;
    }

    public void loadDetails(PropertyId propertyId) {

        // release() runs before the new subscription is added, so it can't drop the request
        // started below.
        release();

        view.showLoading();

        Observable<List<AccountsPayableDetail>> details = loadUseCase
                .forProperty(propertyId)
                .buildObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        addSubscription(details.subscribe(new Action1<List<AccountsPayableDetail>>() {

            @Override public void call(List<AccountsPayableDetail> details) {
                handleDetails(details);
            }

            void handleDetails(List<AccountsPayableDetail> details) {
                // The loading indicator stays up here and is only hidden by the completion action.
                viewModel.setDetails(details);
            }
        }, new Action1<Throwable>() {

            @Override public void call(Throwable throwable) {
                handleError(throwable);
            }

            void handleError(Throwable throwable) {
                Timber.e(throwable, "Couldn't load the accounts payable details");
                // In RxJava no completion follows an error, so the indicator must also be hidden
                // here or it would stay visible.
                view.hideLoading();
                view.showErrorMessage(R.string.accounts_payable_load_error);
            }
        }, new Action0() {

            @Override public void call() {
                view.hideLoading();
            }
        }));
    }

    /**
     * Nothing is read from the bundle, so a recreated controller has no details until loadDetails
     * runs again.
     */
    @Override public void restoreState(Bundle state) {

    }
}
