/*
 * Abstract binding for the property charges layout. It exposes its empty view, list and refresh
 * layout as final fields and holds a Resource that the generated subclass sets through
 * setResource. The constructor assigns the views once, in the order the subclass passes them from
 * its bindings array.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;

public abstract class FragmentPropertyChargesBinding extends ViewDataBinding {
  public final NoDataView emptyView;

  public final EmptyViewEnabledRecyclerView list;

  public final SwipeRefreshLayout refreshLayout;

  protected Resource mResource;

  protected FragmentPropertyChargesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      NoDataView emptyView, EmptyViewEnabledRecyclerView list, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setResource(Resource resource);
}
