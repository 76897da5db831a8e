/*
 * Declares the two views of the claim document list screen, a list and its empty-state view; the
 * layout has no variables to set.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;

public abstract class FragmentInsuranceClaimDocumentListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyViewEnabledRecyclerView documentList;

  @NonNull
  public final NoDataView emptyView;

  /**
   * Stores the views the subclass found while mapping the layout; neither field is reassigned
   * afterward.
   */
  protected FragmentInsuranceClaimDocumentListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EmptyViewEnabledRecyclerView documentList, NoDataView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentList = documentList;
    this.emptyView = emptyView;
  }
}
