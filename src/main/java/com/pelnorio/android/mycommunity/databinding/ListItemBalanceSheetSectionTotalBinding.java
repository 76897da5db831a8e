/*
 * Declares the binding for a balance-sheet section total row. It exposes a label view and a value
 * view and holds the item they show, which subclasses apply through setItem. The item uses the
 * same type as the section line items.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.financials.adapter.BalanceSheetSectionAdapter;

public abstract class ListItemBalanceSheetSectionTotalBinding extends ViewDataBinding {
    public final TextView labelView;
    public final TextView valueView;
    protected BalanceSheetSectionAdapter.BalanceSheetSectionItem mItem;

    protected ListItemBalanceSheetSectionTotalBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, TextView labelView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
    }
    public abstract void setItem(BalanceSheetSectionAdapter.BalanceSheetSectionItem item);
}
