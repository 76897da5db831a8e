/*
 * Base binding for a layout that exposes no named views and no variables; it only passes its
 * arguments on to ViewDataBinding.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAccommodationRatingBinding extends ViewDataBinding {
  protected FragmentAccommodationRatingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
