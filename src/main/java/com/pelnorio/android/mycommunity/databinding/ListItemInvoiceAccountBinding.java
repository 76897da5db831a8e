/*
 * Base for the invoice-account list-item binding. It holds the InvoiceAccount entity and a
 * currency string, and exposes four TextViews for amount, category, remaining budget and title.
 * The concrete binding assigns them from mapBindings and writes text into the first three only.
 */
package com.pelnorio.android.mycommunity.databinding;

public abstract class ListItemInvoiceAccountBinding extends androidx.databinding.ViewDataBinding {

    protected com.pelnorio.android.mycommunity.data.entity.InvoiceAccount mAccount;
    public final android.widget.TextView amountView;
    public final android.widget.TextView categoryView;
    protected String mCurrency;
    public final android.widget.TextView remainingBudgetView;
    /**
     * titleView is located by id rather than by binding tag, and the binding never sets its text.
     */
    public final android.widget.TextView titleView;

    protected ListItemInvoiceAccountBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView amountView, android.widget.TextView categoryView, android.widget.TextView remainingBudgetView, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
        this.categoryView = categoryView;
        this.remainingBudgetView = remainingBudgetView;
        this.titleView = titleView;
    }
}
