/*
 * Declares the insurance list screen's view handles (a swipe-refresh container, an empty-state
 * view and the list), all final and fixed at construction, plus the Resource variable that the
 * subclass binds to the refresh spinner.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

public abstract class FragmentInsuranceListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Written only through the subclass setter, which also marks it dirty; assigning this field
     * directly would not trigger a rebind.
     */
    protected com.pelnorio.android.mycommunity.core.framework.Resource mResource;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final com.pelnorio.android.mycommunity.core.view.NoDataView noDataView;
    public final com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView insurancesList;
    protected FragmentInsuranceListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , com.pelnorio.android.mycommunity.core.view.NoDataView noDataView
        , com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView insurancesList
    ) {
        // The local field count is passed straight to the data binding base class, which sizes its
        // observable registrations from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.noDataView = noDataView;
        this.insurancesList = insurancesList;
    }
}
