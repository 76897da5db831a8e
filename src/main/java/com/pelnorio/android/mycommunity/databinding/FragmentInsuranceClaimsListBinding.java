/*
 * Declares the views of the insurance claims list screen (a tab layout, a swipe-refresh layout, an
 * empty view and the claim list) and the Resource variable whose setter subclasses implement.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;

public abstract class FragmentInsuranceClaimsListBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Set through setResource; the subclass reads it when binding to drive the refresh indicator.
   */
  @Bindable
  protected Resource mResource;

  @NonNull
  public final NoDataView emptyView;

  @NonNull
  public final EmptyViewEnabledRecyclerView claimsList;

  /**
   * The subclass passes in views already cast; each is stored once and stays fixed for the life of
   * the binding.
   */
  protected FragmentInsuranceClaimsListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, SwipeRefreshLayout refreshLayout,
      NoDataView emptyView, EmptyViewEnabledRecyclerView claimsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
    this.claimsList = claimsList;
  }

  public abstract void setResource(@Nullable Resource resource);
}
