/*
 * Declares the label view and the DashboardListAdapter.EmptyItem variable for an empty-list card.
 * ListItemEmptyBindingImpl supplies the label from its mapped views and updates mEmptyItem in its
 * setter.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.dashboard.adapter.DashboardListAdapter;

public abstract class ListItemEmptyBinding extends ViewDataBinding {

    protected DashboardListAdapter.EmptyItem mEmptyItem;
    public final android.widget.TextView label;

    protected ListItemEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }
}
