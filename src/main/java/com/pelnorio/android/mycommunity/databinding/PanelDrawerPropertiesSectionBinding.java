/*
 * Base binding for a drawer section made up of a divider, a header TouchSpyRecyclerView, a
 * SearchView and a navigation RecyclerView. Its subclass passes the views in, and they are kept as
 * public final fields for callers to configure directly. No variables are declared, so nothing
 * else is stored.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PanelDrawerPropertiesSectionBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View headerDivider;
    @NonNull
    public final com.pelnorio.android.mycommunity.core.drawer.widget.TouchSpyRecyclerView headerRecyclerView;
    @NonNull
    public final androidx.appcompat.widget.SearchView headerSearchView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView navigationRecyclerView;

    protected PanelDrawerPropertiesSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.view.View headerDivider
        , @NonNull com.pelnorio.android.mycommunity.core.drawer.widget.TouchSpyRecyclerView headerRecyclerView
        , @NonNull androidx.appcompat.widget.SearchView headerSearchView
        , @NonNull androidx.recyclerview.widget.RecyclerView navigationRecyclerView
    ) {
        // Fields are assigned by name, not by position. A subclass must still pass the views in
        // parameter order: divider, header list, search view, navigation list.
        super(bindingComponent, root, localFieldCount);
        this.headerDivider = headerDivider;
        this.headerRecyclerView = headerRecyclerView;
        this.headerSearchView = headerSearchView;
        this.navigationRecyclerView = navigationRecyclerView;
    }
}
