/*
 * Loads the invoices of one property, filtered by status and a start and end date, into the model,
 * and opens the details screen for a chosen invoice. Loading runs on the io scheduler and each
 * emitted list is written to the model on the main thread.
 */
package com.pelnorio.android.mycommunity.financials.controller;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.financials.model.InvoiceListViewModel;
import com.pelnorio.android.mycommunity.financials.useCase.LoadInvoicesUseCase;
import com.pelnorio.android.mycommunity.financials.view.InvoiceListView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class InvoiceListController extends BaseController<InvoiceListViewModel, InvoiceListView, InvoiceListController> {
    private final InvoiceListViewModel model;
    private final LoadInvoicesUseCase loadInvoicesUseCase;

    public InvoiceListController(InvoiceListView view,
                                 InvoiceListViewModel model,
                                 Navigator navigator,
                                 LoadInvoicesUseCase loadInvoicesUseCase) {
        super(view, navigator);

        Preconditions.checkNotNull(model, "Model can't be null");
        Preconditions.checkNotNull(loadInvoicesUseCase, "Load Invoices Use Case can't be null");

        this.model = model;
        this.loadInvoicesUseCase = loadInvoicesUseCase;
    }

    /**
     * Status must not be null; the dates are passed on as they are. reloadPending goes to observe.
     * The loading indicator is shown before release() is called and the new subscription is added.
     */
    public void loadInvoices(PropertyId propertyId, String status, long startDate, long endDate, boolean reloadPending) {
        Preconditions.checkNotNull(status, "Status can't be null");

        view.showLoading();
        release();

        Subscription subscription = loadInvoicesUseCase.withProperty(propertyId)
                .withStatus(status)
                .withStartDate(startDate)
                .withEndDate(endDate)
                .observe(reloadPending)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Invoice>>() {
                    @Override
                    public void call(List<Invoice> invoices) {
                        onInvoicesLoaded(invoices);
                    }

                    // Each emitted list replaces the model's invoices, so a stream that emits
                    // several times updates the list each time.
                    public void onInvoicesLoaded(List<Invoice> invoices) {
                        model.setInvoices(invoices);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onError(error);
                    }

                    // Logs the error, hides loading, and shows the load error; any later emissions
                    // from this subscription stop here.
                    public void onError(Throwable error) {
                        Timber.e(error, "Error loading invoices");
                        view.hideLoading();
                        view.showErrorMessage(R.string.invoice_approval_load_error);
                    }
                }, new Action0() {
                    // Loading is hidden on completion as well as on error, so the indicator ends
                    // on either path.
                    @Override
                    public void call() {
                        view.hideLoading();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * The invoice travels under the same INVOICE key that the details controller uses when it
     * opens comments and the reject reason.
     */
    public void openInvoiceDetails(Invoice invoice) {
        Bundle args = new Bundle();
        args.putParcelable("com.pelnorio.android.mycommunity.INVOICE", invoice);
        navigate("com.pelnorio.MyCommunity.PearlIsland.action.property.invoice_details", args);
    }

    /**
     * Nothing is restored from the bundle.
     */
    @Override
    public void restoreState(Bundle state) {
    }
}
