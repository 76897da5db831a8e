/*
 * Shows one invoice with its accounts and documents, changes its status, and opens the comments
 * and reject-reason screens; download handling comes from the base controller. loadInvoice merges
 * three loads. Each emission is wrapped in a Result tagged with a code, so a single subscriber can
 * route it to the matching model setter. The reloadPending flag is passed to the accounts and
 * documents loads and is reset after each call. changeStatus works on the invoice currently held
 * by the model and replaces it with the returned copy.
 */
package com.pelnorio.android.mycommunity.financials.controller;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.download.controller.BaseDownloadableController;
import com.pelnorio.android.mycommunity.core.download.useCase.CancelDownloadUseCase;
import com.pelnorio.android.mycommunity.core.download.useCase.DeleteDownloadUseCase;
import com.pelnorio.android.mycommunity.core.download.useCase.DownloadUseCase;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.InvoiceAccount;
import com.pelnorio.android.mycommunity.data.entity.InvoiceDocument;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.financials.model.InvoiceDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.useCase.ChangeInvoiceStatusUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadInvoiceAccountsUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadInvoiceDocumentsUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadInvoiceUseCase;
import com.pelnorio.android.mycommunity.financials.view.InvoiceDetailsView;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * <p>Controller that loads an invoice's details and changes its status.</p>
 */

public class InvoiceDetailsController extends BaseDownloadableController<InvoiceDetailsViewModel, InvoiceDetailsView, InvoiceDetailsController> {
    private final InvoiceDetailsViewModel model;
    private final LoadInvoiceUseCase loadInvoiceUseCase;
    private final LoadInvoiceAccountsUseCase loadAccountsUseCase;
    private final LoadInvoiceDocumentsUseCase loadDocumentsUseCase;
    private final ChangeInvoiceStatusUseCase changeStatusUseCase;

    /**
     * Passed to observe on the accounts and documents loads, and set back to false after every
     * loadInvoice call.
     */
    private boolean reloadPending;

    public InvoiceDetailsController(InvoiceDetailsView view,
                                    InvoiceDetailsViewModel model,
                                    Navigator navigator,
                                    LoadInvoiceUseCase loadInvoiceUseCase,
                                    LoadInvoiceAccountsUseCase loadAccountsUseCase,
                                    LoadInvoiceDocumentsUseCase loadDocumentsUseCase,
                                    ChangeInvoiceStatusUseCase changeStatusUseCase,
                                    DownloadUseCase downloadInvoiceUseCase,
                                    CancelDownloadUseCase cancelDownloadInvoiceUseCase,
                                    DeleteDownloadUseCase deleteInvoiceUseCase) {
        // The three download use cases are handed straight to the base controller; only the
        // invoice-specific dependencies are kept here.
        super(view, navigator, downloadInvoiceUseCase, cancelDownloadInvoiceUseCase, deleteInvoiceUseCase);

        Preconditions.checkNotNull(model, "Model can't be null");
        Preconditions.checkNotNull(loadInvoiceUseCase, "Load Invoice Details Use Case can't be null");
        Preconditions.checkNotNull(loadAccountsUseCase, "Load Invoice Accounts Use Case can't be null");
        Preconditions.checkNotNull(changeStatusUseCase, "Change Invoice Status Use Case can't be null");

        this.model = model;
        this.loadInvoiceUseCase = loadInvoiceUseCase;
        this.loadAccountsUseCase = loadAccountsUseCase;
        this.loadDocumentsUseCase = loadDocumentsUseCase;
        this.changeStatusUseCase = changeStatusUseCase;

        reloadPending = false;
    }

    /**
     * Loads the specified invoice for the given property, and the invoice accounts.
     * @param invoice information for the property to load the invoice from.
     */
    public void loadInvoice(Invoice invoice) {
        // The model gets the passed invoice at once; the LOAD_INVOICE result replaces it with the
        // copy loaded by remote id when that arrives.
        model.setInvoice(invoice);

        view.showLoading();
        // Results from the three loads interleave in any order. The first error from any of them
        // ends the merge and reaches onError, and loading is hidden there or on completion.
        Subscription subscription = Observable.merge(
                loadInvoiceById(invoice.getRemoteId()),
                loadAccounts(invoice.getPropertyId(), invoice, reloadPending),
                loadDocuments(invoice, reloadPending))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Result<?>>() {
                    @Override
                    public void call(Result<?> result) {
                        onResult(result);
                    }

                    public void onResult(Result<?> result) {
                        // The casts are unchecked and hold only because each helper pairs its code
                        // with the matching value type. For example, loadAccounts emits Result(2,
                        // list), which lands in setAccounts.
                        switch (result.code) {
                            case LOAD_INVOICE:
                                model.setInvoice((Invoice) result.value);
                                break;
                            case LOAD_ACCOUNTS:
                                model.setAccounts((List<InvoiceAccount>) result.value);
                                break;
                            case LOAD_DOCUMENTS:
                                model.setDocuments((List<InvoiceDocument>) result.value);
                                break;
                            default:
                                // Nothing to do here.
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onError(error);
                    }

                    public void onError(Throwable error) {
                        Timber.e(error, "Error while loading invoice account codes");
                        view.hideLoading();
                        view.showErrorMessage(R.string.invoice_approval_details_load_error);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        view.hideLoading();
                    }
                });
        addSubscription(subscription);
        // The flag was already read as an argument when the loads were built, so resetting it here
        // does not change the load in progress; it only affects later calls.
        reloadPending = false;
    }

    /**
     * Wraps the invoice loaded by remote id under code LOAD_INVOICE.
     */
    private Observable<InvoiceDetailsController.Result<Invoice>> loadInvoiceById(long id) {
        return loadInvoiceUseCase.withRemoteId(id)
                .load()
                .map(new Func1<Invoice, Result<Invoice>>() {
                    @Override
                    public Result<Invoice> call(Invoice invoice) {
                        return new Result<>(LOAD_INVOICE, invoice);
                    }
                });
    }

    /**
     * Wraps the invoice's account list under code LOAD_ACCOUNTS. The reloadPending argument is
     * forwarded to observe.
     */
    private Observable<InvoiceDetailsController.Result<List<InvoiceAccount>>> loadAccounts(PropertyId propertyId, Invoice invoice, boolean reloadPending) {
        return loadAccountsUseCase.withProperty(propertyId)
                .forInvoice(invoice)
                .observe(reloadPending)
                .map(new Func1<List<InvoiceAccount>, Result<List<InvoiceAccount>>>() {
                    @Override
                    public Result<List<InvoiceAccount>> call(List<InvoiceAccount> accounts) {
                        return new Result<>(LOAD_ACCOUNTS, accounts);
                    }
                });
    }

    /**
     * Wraps the invoice's document list under code LOAD_DOCUMENTS, forwarding reloadPending to
     * observe.
     */
    private Observable<InvoiceDetailsController.Result<List<InvoiceDocument>>> loadDocuments(Invoice invoice, boolean reloadPending) {
        return loadDocumentsUseCase.forInvoice(invoice)
                .observe(reloadPending)
                .map(new Func1<List<InvoiceDocument>, Result<List<InvoiceDocument>>>() {
                    @Override
                    public Result<List<InvoiceDocument>> call(List<InvoiceDocument> documents) {
                        return new Result<>(LOAD_DOCUMENTS, documents);
                    }
                });
    }

    /**
     * Acts on model.getInvoice(), so loadInvoice must have run first. The status string is passed
     * through unchanged, and the invoice returned by the use case replaces the model's.
     */
    public void changeStatus(String status) {
        Preconditions.checkNotNull(status, "Status can't be null");

        // Uses the progress indicator instead of the loading one, and hides it on both the error
        // and the completion path.
        view.showProgress();
        Subscription subscription = changeStatusUseCase.of(model.getInvoice())
                .to(status)
                .buildObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Invoice>() {
                    @Override
                    public void call(Invoice invoice) {
                        onInvoiceChanged(invoice);
                    }

                    public void onInvoiceChanged(Invoice invoice) {
                        model.setInvoice(invoice);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onError(error);
                    }

                    public void onError(Throwable error) {
                        Timber.e(error, "Error while updating invoice status");
                        view.hideProgress();
                        view.showErrorMessage(R.string.invoice_approval_change_status_error);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        view.hideProgress();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Passes the model's current invoice under the INVOICE key, so the comments screen sees any
     * status change already applied.
     */
    public void openComments() {
        Bundle args = new Bundle();
        args.putParcelable("com.pelnorio.android.mycommunity.INVOICE", model.getInvoice());
        navigate("com.pelnorio.MyCommunity.PearlIsland.action.property.invoice_comments", args);
    }

    public void openRejectReason() {
        Bundle args = new Bundle();
        args.putParcelable("com.pelnorio.android.mycommunity.INVOICE", model.getInvoice());
        // Opens the reject-reason screen for a result with request code 1, passing the current
        // invoice the same way as openComments.
        navigateForResult("com.pelnorio.MyCommunity.PearlIsland.action.property.invoice_reject_reason", args, 1);
    }

    /**
     * Distinct codes let the single subscriber in loadInvoice tell the three result types apart.
     */
    private static final int LOAD_INVOICE = 1;
    private static final int LOAD_ACCOUNTS = 2;
    private static final int LOAD_DOCUMENTS = 3;

    /**
     * Pairs a loaded value with its code so values of different types can travel through one
     * merged stream.
     */
    private static final class Result<T> {
        private final int code;
        private final T value;

        private Result(int code, T value) {
            this.code = code;
            this.value = value;
        }
    }
}
