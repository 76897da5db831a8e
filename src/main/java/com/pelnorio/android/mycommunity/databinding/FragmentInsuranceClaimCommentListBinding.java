/*
 * Holds the views of the insurance claim comment list screen and declares setters for its two
 * variables, a Resource and an InsuranceClaimCommentListViewModel, which subclasses implement.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;
import com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceClaimCommentListViewModel;

public abstract class FragmentInsuranceClaimCommentListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyViewEnabledRecyclerView commentList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final ImageButton sendButton;

  /**
   * Stores the value last passed to setResource; the subclass reads it when binding the refresh
   * indicator.
   */
  @Bindable
  protected Resource mResource;

  /**
   * Stores the value last passed to setViewModel; the subclass reads it when a click or editor
   * action arrives.
   */
  @Bindable
  protected InsuranceClaimCommentListViewModel mViewModel;

  @NonNull
  public final View separator;

  @NonNull
  public final NoDataView emptyView;

  /**
   * The subclass passes in views already cast from its mapped bindings array, plus the number of
   * fields it observes; each view is stored once and never reassigned.
   */
  protected FragmentInsuranceClaimCommentListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EmptyViewEnabledRecyclerView commentList,
      SwipeRefreshLayout refreshLayout, EditText commentInput, ImageButton sendButton,
      View separator, NoDataView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentList = commentList;
    this.refreshLayout = refreshLayout;
    this.commentInput = commentInput;
    this.sendButton = sendButton;
    this.separator = separator;
    this.emptyView = emptyView;
  }

  /**
   * Both setters accept null, so implementations must bind and handle events without a value.
   */
  public abstract void setResource(@Nullable Resource resource);

  public abstract void setViewModel(@Nullable InsuranceClaimCommentListViewModel viewModel);
}
