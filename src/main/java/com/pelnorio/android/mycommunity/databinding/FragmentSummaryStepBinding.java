/*
 * Abstract base for the summary-step binding. It has no view fields, only a summary string that a
 * subclass's setSummary stores and binds.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSummaryStepBinding extends ViewDataBinding {
  /**
   * Last value passed to setSummary; it is null until the first call.
   */
  protected String summary;

  protected FragmentSummaryStepBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSummary(String summary);
}
