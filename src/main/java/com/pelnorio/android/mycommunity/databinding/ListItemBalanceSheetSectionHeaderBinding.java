/*
 * Declares the binding contract for a balance-sheet section header row: it holds a string resource
 * id for the title, which subclasses apply through setTitleResId.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBalanceSheetSectionHeaderBinding extends ViewDataBinding {
    protected int mTitleResId;

    protected ListItemBalanceSheetSectionHeaderBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTitleResId(int titleResId);
}
