/*
 * Holds typed references to the meetings screen: a pull-to-refresh container, a recycler list that
 * can switch to a no-data view, and that empty view. A Resource variable carries the load state
 * for the subclass to bind. The constructor stores the views it receives in final fields.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;

public abstract class FragmentMeetingsBinding extends ViewDataBinding {
  @NonNull
  public final NoDataView emptyView;

  @NonNull
  public final EmptyViewEnabledRecyclerView meetingsList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Load state read by the subclass on rebind; it is nullable until the screen sets it.
   */
  protected Resource mResource;

  protected FragmentMeetingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      NoDataView emptyView, EmptyViewEnabledRecyclerView meetingsList,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.meetingsList = meetingsList;
    this.refreshLayout = refreshLayout;
  }
}
