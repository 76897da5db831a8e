/*
 * Exposes the request list screen's add button, list, empty view, refresh layout and tab layout,
 * each assigned once in the protected constructor. It also declares the RequestListViewModel
 * variable. A concrete subclass sets that variable, and its add-button click handler reads it to
 * start creating a request.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;
import com.pelnorio.android.mycommunity.managerConnect.viewModel.RequestListViewModel;

public abstract class FragmentRequestListBinding extends ViewDataBinding {
    public final FloatingActionButton addButton;
    public final EmptyViewEnabledRecyclerView requestList;
    public final NoDataView emptyView;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayout;
    /**
     * View model the add button's click handler forwards to; null until set.
     */
    protected RequestListViewModel mRequestListViewModel;

    protected FragmentRequestListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton addButton
        , EmptyViewEnabledRecyclerView requestList
        , NoDataView emptyView
        , SwipeRefreshLayout refreshLayout
        , TabLayout tabLayout
    ) {
        // The local field count is how many observable fields the subclass registers with
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.requestList = requestList;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
    }
    /**
     * Implementations store the view model and request a rebind; the click listener itself is
     * attached only on a full rebind.
     */
    public abstract void setRequestListViewModel(RequestListViewModel requestListViewModel);
}
