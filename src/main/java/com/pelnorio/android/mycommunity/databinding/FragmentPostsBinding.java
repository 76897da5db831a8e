/*
 * Abstract binding for the posts layout. It exposes the floating action button, empty view, list
 * and refresh layout. It also holds the Resource and the boxed showFab value that the generated
 * subclass binds through the two abstract setters.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;

public abstract class FragmentPostsBinding extends ViewDataBinding {
  public final FloatingActionButton fab;

  public final NoDataView emptyView;

  public final EmptyViewEnabledRecyclerView list;

  public final SwipeRefreshLayout refreshLayout;

  protected Resource mResource;

  /**
   * Boxed, so it can be null. The subclass unboxes null as false, which hides the button.
   */
  protected Boolean mShowFab;

  protected FragmentPostsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, NoDataView emptyView, EmptyViewEnabledRecyclerView list,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.emptyView = emptyView;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setResource(Resource resource);

  public abstract void setShowFab(Boolean showFab);
}
