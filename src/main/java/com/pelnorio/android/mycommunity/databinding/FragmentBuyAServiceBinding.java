/*
 * Declares the views of the buy-a-service layout: an empty-state view, a list that can show it,
 * and a refresh layout, plus the StoreServiceModel that a subclass binds.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class FragmentBuyAServiceBinding extends ViewDataBinding {

    public final com.pelnorio.android.mycommunity.core.view.NoDataView noDataView;
    public final com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by the subclass, which also observes it for property changes.
     */
    protected com.pelnorio.android.mycommunity.services.storeServices.model.StoreServiceModel mStoreServiceModel;

    /**
     * Keeps the views already found in the layout; _localFieldCount is passed on to
     * ViewDataBinding.
     */
    protected FragmentBuyAServiceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.pelnorio.android.mycommunity.core.view.NoDataView noDataView
        , com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataView = noDataView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
