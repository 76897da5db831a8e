/*
 * Declares the invoice comment screen's view handles: a refresh container, an empty-state view,
 * the comment list, a text input and a send button. It also holds the view model and controller
 * variables that the subclass binds. The view references are final and set once by the constructor
 * from the slots the subclass maps.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

public abstract class FragmentInvoiceCommentListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Observed by the subclass, so property changes on this view model can update the list, the
     * input text and the send button.
     */
    protected com.pelnorio.android.mycommunity.financials.model.InvoiceCommentListViewModel mViewModel;
    /**
     * Stored by the subclass setter without marking anything dirty, so changing it never refreshes
     * a view by itself.
     */
    protected com.pelnorio.android.mycommunity.financials.controller.InvoiceCommentListController mController;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final com.pelnorio.android.mycommunity.core.view.NoDataView noDataView;
    public final com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView commentsList;
    public final android.widget.EditText commentInput;
    public final android.widget.ImageButton sendButton;
    protected FragmentInvoiceCommentListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , com.pelnorio.android.mycommunity.core.view.NoDataView noDataView
        , com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView commentsList
        , android.widget.EditText commentInput
        , android.widget.ImageButton sendButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.noDataView = noDataView;
        this.commentsList = commentsList;
        this.commentInput = commentInput;
        this.sendButton = sendButton;
    }
}
