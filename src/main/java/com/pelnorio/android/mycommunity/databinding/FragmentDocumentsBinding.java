/*
 * Abstract holder for a list layout's views: a swipe-refresh container, an
 * EmptyViewEnabledRecyclerView and a no-data view. It also holds the Resource variable that a
 * subclass stores and binds.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;

public abstract class FragmentDocumentsBinding extends ViewDataBinding {
    public final NoDataView noDataView;
    public final EmptyViewEnabledRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * This value is read at binding time to drive the refresh indicator; the list and no-data
     * views are not bound through it.
     */
    protected Resource mResource;
    protected FragmentDocumentsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, NoDataView noDataView,
        EmptyViewEnabledRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataView = noDataView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setResource(Resource resource);
}
