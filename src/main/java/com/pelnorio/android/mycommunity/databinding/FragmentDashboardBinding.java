/*
 * Abstract holder for a layout with a recycler view inside a swipe-refresh container. It also
 * holds the Resource variable that the subclass stores in setResource and reads when it rebinds.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.core.framework.Resource;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * In the subclass only the refresh indicator depends on this value; the recycler view is not
     * bound through it.
     */
    protected Resource mResource;
    protected FragmentDashboardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
        SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setResource(Resource resource);
}
