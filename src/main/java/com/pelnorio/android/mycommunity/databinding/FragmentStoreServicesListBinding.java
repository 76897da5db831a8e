/*
 * Abstract base for the store-services list binding. It keeps the paging RecyclerView and the
 * SwipeRefreshLayout from the inflated layout, plus the controller and model variables that a
 * subclass stores. No setters are declared here, so callers reach them through setVariable or the
 * concrete class.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesListController;
import com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesListModel;
import com.pelnorio.android.mycommunity.wall.widget.PagingRecyclerView;

public abstract class FragmentStoreServicesListBinding extends ViewDataBinding {
  public final PagingRecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Read by the subclass when a list item is clicked; while it is null, clicks do nothing.
   */
  protected StoreServicesListController controller;

  /**
   * The source of the package list shown in recyclerView.
   */
  protected StoreServicesListModel model;

  protected FragmentStoreServicesListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, PagingRecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
