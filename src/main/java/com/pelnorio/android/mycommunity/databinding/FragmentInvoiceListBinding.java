/*
 * Holds typed references to the invoice list screen's views: a recycler list that can show an
 * empty view, a tab strip and a no-data view. It also holds the InvoiceListViewModel that the
 * layout reads. A subclass locates the views and passes them to the constructor, which keeps them
 * in final fields so screen code can reach them without lookups.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;
import com.pelnorio.android.mycommunity.financials.model.InvoiceListViewModel;

public abstract class FragmentInvoiceListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyViewEnabledRecyclerView invoiceList;

  @NonNull
  public final TabLayout statusTabs;

  @NonNull
  public final NoDataView emptyView;

  /**
   * Assigned by the subclass's setViewModel and read only when bindings run.
   */
  protected InvoiceListViewModel mViewModel;

  protected FragmentInvoiceListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyViewEnabledRecyclerView invoiceList, TabLayout statusTabs, NoDataView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoiceList = invoiceList;
    this.statusTabs = statusTabs;
    this.emptyView = emptyView;
  }
}
