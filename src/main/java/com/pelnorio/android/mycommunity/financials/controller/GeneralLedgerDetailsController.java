/*
 * Loads one page of general-ledger details for a property and financial year into the view model,
 * skipping a request that would repeat the previous one. The method records the requested page and
 * year first, shows loading, and subscribes on the io scheduler. Results and errors are handled on
 * the main thread.
 */
package com.pelnorio.android.mycommunity.financials.controller;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.GeneralLedgerDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.financials.model.GeneralLedgerDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.useCase.LoadGeneralLedgerDetailsUseCase;
import com.pelnorio.android.mycommunity.financials.view.GeneralLedgerDetailsView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GeneralLedgerDetailsController
        extends BaseController<GeneralLedgerDetailsViewModel, GeneralLedgerDetailsView, GeneralLedgerDetailsController> {

    private final GeneralLedgerDetailsViewModel viewModel;
    private final LoadGeneralLedgerDetailsUseCase useCase;

    private boolean initialLoad;

    public GeneralLedgerDetailsController(GeneralLedgerDetailsView view,
                                          GeneralLedgerDetailsViewModel viewModel,
                                          Navigator navigator,
                                          LoadGeneralLedgerDetailsUseCase useCase) {

        super(view, navigator);

        Preconditions.checkNotNull(viewModel, "Model can't be null");
        Preconditions.checkNotNull(useCase, "Load General Ledger Details use case can't be null");

        this.viewModel = viewModel;
        this.useCase = useCase;

        this.initialLoad = true;
    }

    public void loadGeneralLedgerDetails(PropertyId propertyId, FinancialYearPayload payload, int page, boolean forceRefresh) {
        // A call is skipped only when the page matches, the first load has already run, and the
        // stored year equals the new one. For example, page 0 with year A runs; page 0 with year A
        // again is skipped; page 1 with year A runs.
        if (viewModel.getPageNumber() == page && !initialLoad
                && viewModel.getFinancialYearPayload() != null
                && viewModel.getFinancialYearPayload().equals(payload)) {
            return;
        }

        // The page and year are stored before the request starts. A repeated call arriving while
        // the request is in flight is therefore skipped. If the request fails, the stored year is
        // cleared so a later call runs again.
        viewModel.setFinancialYearPayload(payload);
        viewModel.setPageNumber(page);

        view.showLoading();
        release();

        addSubscription(useCase
                .forProperty(propertyId)
                .forFinancialYear(payload)
                .forPeriod(viewModel.getPageNumber())
                .load(forceRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<GeneralLedgerDetail>>() {
                    @Override
                    public void call(List<GeneralLedgerDetail> details) {
                        viewModel.setDetails(details);
                        view.hideLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Couldn't load the General Ledger Details.");
                        viewModel.setFinancialYearPayload(null);
                        view.hideLoading();
                        view.showErrorMessage(R.string.general_ledger_load_error);
                    }
                }));

        // Set after subscribing, so the very first call always runs even if the view model already
        // holds a matching page and year.
        initialLoad = false;
    }

    /**
     * Nothing is restored, so page and year come only from the view model and the next load call.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {

    }
}
