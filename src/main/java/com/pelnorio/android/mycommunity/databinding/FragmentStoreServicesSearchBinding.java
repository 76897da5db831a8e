/*
 * Abstract base for the store-services search binding. It keeps the NoDataView and the paging
 * RecyclerView from the inflated layout, plus the controller and model variables that a subclass
 * stores. No setters are declared here, so callers go through setVariable or the concrete class.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesSearchController;
import com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesSearchModel;
import com.pelnorio.android.mycommunity.wall.widget.PagingRecyclerView;

public abstract class FragmentStoreServicesSearchBinding extends ViewDataBinding {
  public final NoDataView noDataView;

  public final PagingRecyclerView recyclerView;

  /**
   * Receives package clicks in the subclass; while it is null, clicks are ignored.
   */
  protected StoreServicesSearchController controller;

  /**
   * Supplies both the search results for the list and the loading flag for the progress bar.
   */
  protected StoreServicesSearchModel model;

  protected FragmentStoreServicesSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, NoDataView noDataView, PagingRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
  }
}
