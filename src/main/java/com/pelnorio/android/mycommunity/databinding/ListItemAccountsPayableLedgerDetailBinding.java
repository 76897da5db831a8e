/*
 * Base binding for an accounts-payable ledger row. It holds the five TextViews of the layout and
 * the two bound values, an AccountsPayableDetail and a label string. No setters are declared here;
 * the implementing subclass in this package stores values into the protected fields and reads them
 * back when it binds.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.entity.AccountsPayableDetail;

public abstract class ListItemAccountsPayableLedgerDetailBinding extends ViewDataBinding {
    public final TextView amountText;
    public final TextView amountOwingText;
    public final TextView dueDateText;
    public final TextView invoiceNumberText;
    public final TextView nameText;
    /**
     * Protected, so the subclass can assign it in its setter and read it during binding.
     */
    protected AccountsPayableDetail mAccountsPayableDetail;
    protected String mLabel;

    protected ListItemAccountsPayableLedgerDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView amountText
        , TextView amountOwingText
        , TextView dueDateText
        , TextView invoiceNumberText
        , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.amountOwingText = amountOwingText;
        this.dueDateText = dueDateText;
        this.invoiceNumberText = invoiceNumberText;
        this.nameText = nameText;
    }

}
