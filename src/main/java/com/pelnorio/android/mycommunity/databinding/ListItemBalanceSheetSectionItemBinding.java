/*
 * Declares the binding for one balance-sheet line item. It exposes the name, subtitle and amount
 * text views as public final fields and keeps the item and a separate subtitle string, which
 * subclasses apply through the two abstract setters.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.financials.adapter.BalanceSheetSectionAdapter;

public abstract class ListItemBalanceSheetSectionItemBinding extends ViewDataBinding {
    public final TextView nameView;
    public final TextView subtitleView;
    public final TextView amountView;
    protected BalanceSheetSectionAdapter.BalanceSheetSectionItem mItem;
    protected String mSubtitle;

    protected ListItemBalanceSheetSectionItemBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, TextView nameView, TextView subtitleView, TextView amountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
    }
    public abstract void setItem(BalanceSheetSectionAdapter.BalanceSheetSectionItem item);

    public abstract void setSubtitle(String subtitle);
}
