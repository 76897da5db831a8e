/*
 * Base for the total-balance card: holds the single total text view and the two string variables,
 * amount and balance, that the implementation formats together into it.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemGeneralLedgerDetailsTotalBalanceBinding extends ViewDataBinding {

    public final TextView totalView;

    // variables
    protected String amount;
    /**
     * The second value in the total text, after amount.
     */
    protected String balance;

    protected ListItemGeneralLedgerDetailsTotalBalanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                              int localFieldCount, TextView totalView) {
        super(bindingComponent, root, localFieldCount);
        this.totalView = totalView;
    }
}
