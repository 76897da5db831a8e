/*
 * Declares the contract for the binding of the edit-request-comment screen: one comment EditText
 * and a protected view-model slot. The view-model setter is abstract, so a subclass decides how
 * setting it marks the binding dirty.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.managerConnect.viewModel.EditRequestCommentViewModel;

public abstract class FragmentEditRequestCommentBinding extends ViewDataBinding {
  public final EditText commentEdit;

  protected EditRequestCommentViewModel mViewModel;

  /**
   * Only stores the editor view; the root view and the count of observable fields go straight to
   * ViewDataBinding.
   */
  protected FragmentEditRequestCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText commentEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentEdit = commentEdit;
  }

  public abstract void setViewModel(EditRequestCommentViewModel viewModel);
}
