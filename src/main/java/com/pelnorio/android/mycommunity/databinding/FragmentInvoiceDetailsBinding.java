/*
 * Declares the invoice details screen's view handles (an items list, a card view, a documents list
 * and a status panel), all final, plus the view model that the subclass observes and binds to
 * them.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

public abstract class FragmentInvoiceDetailsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The subclass registers this view model as an observable, so its property notifications
     * refresh the matching views.
     */
    protected com.pelnorio.android.mycommunity.financials.model.InvoiceDetailsViewModel mViewModel;
    public final androidx.recyclerview.widget.RecyclerView invoiceItemsList;
    public final com.pelnorio.android.mycommunity.financials.widget.InvoiceDetailsCardView cardView;
    public final androidx.recyclerview.widget.RecyclerView documentsList;
    public final com.pelnorio.android.mycommunity.financials.widget.InvoiceStatusPanelView statusPanel;
    protected FragmentInvoiceDetailsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView invoiceItemsList
        , com.pelnorio.android.mycommunity.financials.widget.InvoiceDetailsCardView cardView
        , androidx.recyclerview.widget.RecyclerView documentsList
        , com.pelnorio.android.mycommunity.financials.widget.InvoiceStatusPanelView statusPanel
    ) {
        // The local field count tells the data binding base class how many observable objects this
        // binding can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.invoiceItemsList = invoiceItemsList;
        this.cardView = cardView;
        this.documentsList = documentsList;
        this.statusPanel = statusPanel;
    }
}
