/*
 * Shows the comments of one invoice and adds new ones. loadComments uses the firstLoad flag and
 * the refresh argument to choose between a fresh read, which shows a spinner, and a cached read,
 * which does not. createComment takes the pending text from the model, posts it, and only after
 * the post emits reloads the comment list with a fresh read. Both paths run on the io scheduler,
 * put the resulting list into the model on the main thread, and hide loading on completion or
 * error.
 */
package com.pelnorio.android.mycommunity.financials.controller;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.InvoiceComment;
import com.pelnorio.android.mycommunity.financials.model.InvoiceCommentListViewModel;
import com.pelnorio.android.mycommunity.financials.useCase.AddInvoiceCommentUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadInvoiceCommentsUseCase;
import com.pelnorio.android.mycommunity.financials.view.InvoiceCommentListView;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * <p>Controller that supervises the update of invoice comment.</p>
 */

public class InvoiceCommentListController extends BaseController<InvoiceCommentListViewModel, InvoiceCommentListView, InvoiceCommentListController> {
    private final InvoiceCommentListViewModel model;
    private final LoadInvoiceCommentsUseCase loadCommentsUseCase;
    private final AddInvoiceCommentUseCase addCommentUseCase;

    /**
     * Starts true and is cleared by the first loadComments call, so only that first call, or a
     * later refresh, forces a fresh read.
     */
    private boolean firstLoad;

    public InvoiceCommentListController(InvoiceCommentListView view,
                                        Navigator navigator,
                                        InvoiceCommentListViewModel model,
                                        LoadInvoiceCommentsUseCase loadCommentsUseCase,
                                        AddInvoiceCommentUseCase addCommentUseCase) {
        super(view, navigator);

        Preconditions.checkNotNull(model, "Model can't be null");
        Preconditions.checkNotNull(loadCommentsUseCase, "Load Invoice Comments Use Case can't be null");
        Preconditions.checkNotNull(addCommentUseCase, "Add Invoice Comment Use Case can't be null");

        this.model = model;
        this.loadCommentsUseCase = loadCommentsUseCase;
        this.addCommentUseCase = addCommentUseCase;

        this.firstLoad = true;
    }

    /**
     * Loads the comments of the given invoice.
     * @param invoice the invoice whose comments are loaded.
     */
    public void loadComments(final Invoice invoice, boolean refresh) {
        // First call with refresh false gives firstLoad true, so cached is false: the spinner is
        // shown and observe(true) is called. Any later call with refresh false gives cached true:
        // no spinner and observe(false).
        boolean cached = !refresh && !firstLoad;

        if (!cached) {
            view.showLoading();
        }

        Subscription subscription = loadCommentsUseCase
                .forInvoice(invoice)
                .observe(!cached)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<InvoiceComment>>() {
                    @Override
                    public void call(List<InvoiceComment> comments) {
                        onCommentsLoaded(comments);
                    }

                    public void onCommentsLoaded(List<InvoiceComment> comments) {
                        model.setComments(comments);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onError(error);
                    }

                    public void onError(Throwable error) {
                        view.hideLoading();
                        view.showErrorMessage(R.string.invoice_comments_loading_error);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        view.hideLoading();
                    }
                });
        addSubscription(subscription);

        // The flag is cleared as soon as the subscription is set up, not on success, so a failed
        // first load still makes the next non-refresh call a cached one.
        firstLoad = false;
    }

    /**
     * Only item id 4 is handled here, by creating a comment from the model's text. Any other id
     * returns false so the caller can deal with it.
     */
    public boolean handleMenuItem(int itemId, Invoice invoice) {
        if (4 == itemId) {
            createComment(invoice);
            return true;
        }

        return false;
    }

    public void createComment(final Invoice invoice) {
        view.showLoading();
        // The text is read and cleared in the model before the request is sent, so it is gone even
        // if adding the comment fails.
        final String comment = model.getComment();
        model.setComment(null);
        Subscription subscription = addCommentUseCase
                .forInvoice(invoice)
                .withMessage(comment)
                .buildObservable()
                .flatMap(new Func1<InvoiceComment, Observable<List<InvoiceComment>>>() {
                    @Override
                    public Observable<List<InvoiceComment>> call(InvoiceComment invoiceComment) {
                        // Sets a static field on ServiceFactory, which is visible to every user of
                        // that class, before the list is re-read.
                        ServiceFactory.forceNetwork = true;
                        // flatMap starts this fresh read only after the add use case emits the
                        // saved comment, so the reloaded list can contain it.
                        return loadCommentsUseCase.forInvoice(invoice).observe(true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<InvoiceComment>>() {
                    @Override
                    public void call(List<InvoiceComment> comments) {
                        onCommentsLoaded(comments);
                    }

                    public void onCommentsLoaded(List<InvoiceComment> comments) {
                        model.setComments(comments);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onError(error);
                    }

                    public void onError(Throwable error) {
                        view.hideLoading();
                        view.showErrorMessage(R.string.invoice_comment_create_error);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        view.hideLoading();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Nothing is restored from the bundle.
     */
    @Override
    public void restoreState(Bundle state) {
    }
}
