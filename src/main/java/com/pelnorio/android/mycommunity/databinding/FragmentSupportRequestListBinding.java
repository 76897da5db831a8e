/*
 * Declares the view references and bindable variables for a support-request list screen: a tab
 * row, a swipe-to-refresh container, a list that can show an empty-state view, and that empty
 * view. Subclasses supply the binding logic behind setResource.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;
import com.pelnorio.android.mycommunity.supportRequests.viewModel.SupportRequestListViewModel;

public abstract class FragmentSupportRequestListBinding extends ViewDataBinding {

    public final NoDataView noDataView;

    public final EmptyViewEnabledRecyclerView requestList;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TabLayout tabLayout;

    protected Resource resource;

    protected SupportRequestListViewModel viewModel;

    /**
     * Views arrive already resolved and are stored once; the fields are final, so they stay fixed
     * for the life of the binding.
     */
    protected FragmentSupportRequestListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        NoDataView noDataView, EmptyViewEnabledRecyclerView requestList, SwipeRefreshLayout swipeRefreshLayout,
        TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataView = noDataView;
        this.requestList = requestList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
    }

    public abstract void setResource(Resource resource);
}
