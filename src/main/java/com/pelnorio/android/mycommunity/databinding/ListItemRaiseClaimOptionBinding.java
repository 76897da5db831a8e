/*
 * Declares the label and checked-text views of one raise-claim option row, and the
 * RaiseClaimOption it shows. A subclass implements the setter that stores the option and refreshes
 * these views.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;

public abstract class ListItemRaiseClaimOptionBinding extends ViewDataBinding {
  /**
   * Protected, so a subclass implementing setRaiseClaimOption can store the option and read it
   * when binding.
   */
  protected RaiseClaimOption mRaiseClaimOption;

  public final TextView optionLabel;

  public final CheckedTextView optionCheckbox;

  protected ListItemRaiseClaimOptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView optionLabel, CheckedTextView optionCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionLabel = optionLabel;
    this.optionCheckbox = optionCheckbox;
  }

  public abstract void setRaiseClaimOption(RaiseClaimOption raiseClaimOption);
}
