/*
 * Base binding for a ledger total row. It holds two TextViews and three protected values: an
 * amount, an amount owing and one label shared by both lines. The implementing subclass sets these
 * values and binds them, since no setters are declared here.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.math.BigDecimal;

public abstract class ListItemAccountsPayableLedgerTotalBinding extends ViewDataBinding {
    public final TextView amountText;
    public final TextView amountOwingText;
    protected BigDecimal mAmount;
    protected String mLabel;
    protected BigDecimal mAmountOwing;

    protected ListItemAccountsPayableLedgerTotalBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView amountText
        , TextView amountOwingText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.amountOwingText = amountOwingText;
    }

}
