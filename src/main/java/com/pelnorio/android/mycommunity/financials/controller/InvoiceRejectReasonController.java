/*
 * Rejects an invoice with a reason. The reason is posted as a comment while the status is changed
 * to "REJECTED", and the two results are zipped into a single pair. setInvoice must be called
 * before submitRejectReason, because both use cases read the invoice field when the request is
 * built. On success the view shows the invoice returned by the status change; an error from either
 * request shows one error message.
 */
package com.pelnorio.android.mycommunity.financials.controller;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.InvoiceComment;
import com.pelnorio.android.mycommunity.financials.model.InvoiceRejectReasonViewModel;
import com.pelnorio.android.mycommunity.financials.useCase.AddInvoiceCommentUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.ChangeInvoiceStatusUseCase;
import com.pelnorio.android.mycommunity.financials.view.InvoiceRejectReasonView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class InvoiceRejectReasonController extends BaseController<InvoiceRejectReasonViewModel, InvoiceRejectReasonView, InvoiceRejectReasonController> {

    private final InvoiceRejectReasonViewModel model;
    private final ChangeInvoiceStatusUseCase changeStatusUseCase;
    private final AddInvoiceCommentUseCase addCommentUseCase;
    /**
     * Stays null until setInvoice is called; submitRejectReason uses whatever value it holds at
     * that moment.
     */
    private Invoice invoice;

    public InvoiceRejectReasonController(InvoiceRejectReasonView view,
                                         InvoiceRejectReasonViewModel model,
                                         Navigator navigator,
                                         ChangeInvoiceStatusUseCase changeStatusUseCase,
                                         AddInvoiceCommentUseCase addCommentUseCase) {
        super(view, navigator);
        this.model = model;
        this.changeStatusUseCase = changeStatusUseCase;
        this.addCommentUseCase = addCommentUseCase;
    }

    public void submitRejectReason(String reason) {
        view.showLoading();

        // zipWith emits only once both the comment and the status change have produced a value. It
        // pairs the first value of each, and an error from either one goes to onError.
        Subscription subscription = addCommentUseCase
                .forInvoice(invoice)
                .withMessage(reason)
                .buildObservable()
                .zipWith(changeStatusUseCase.of(invoice).to("REJECTED").buildObservable(),
                        new Func2<InvoiceComment, Invoice, InvoiceRejectReasonRxZip>() {
                    @Override
                    public InvoiceRejectReasonRxZip call(InvoiceComment comment, Invoice invoice) {
                        return new InvoiceRejectReasonRxZip(comment, invoice);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<InvoiceRejectReasonRxZip>() {
                    @Override
                    public void call(InvoiceRejectReasonRxZip pair) {
                        onSubmitted(pair);
                    }

                    private void onSubmitted(InvoiceRejectReasonRxZip pair) {
                        // The view gets the invoice returned by the status change, not the invoice
                        // field, so it sees the updated status.
                        view.hideLoading();
                        view.showRejectedInvoice(pair.invoice);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onError(error);
                    }

                    public void onError(Throwable error) {
                        view.hideLoading();
                        view.showErrorMessage(R.string.invoice_reject_reason_submit_error);
                    }
                }, new Action0() {
                    // Completion hides loading again after onSubmitted already did, so hideLoading
                    // can run twice for one submit.
                    @Override
                    public void call() {
                        view.hideLoading();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Must be called before submitRejectReason; the reference is stored as given.
     */
    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    @Override
    public void restoreState(Bundle state) {

    }

    /**
     * A non-static inner class holding both zipped results; only its invoice is read, in
     * onSubmitted.
     */
    public class InvoiceRejectReasonRxZip {
        InvoiceComment comment;
        Invoice invoice;

        public InvoiceRejectReasonRxZip(InvoiceComment comment, Invoice invoice) {
            this.comment = comment;
            this.invoice = invoice;
        }
    }

}
