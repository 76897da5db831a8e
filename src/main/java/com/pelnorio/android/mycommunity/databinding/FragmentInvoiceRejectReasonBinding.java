/*
 * Holds typed references to the invoice rejection form: a reason spinner, a free-text reason
 * field, and a bottom bar with cancel and submit buttons. The form binds no variables. A subclass
 * locates the views and passes them to the constructor, which keeps them in final fields for the
 * screen code to wire up.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentInvoiceRejectReasonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText reasonEditText;

  @NonNull
  public final Spinner reasonSpinner;

  @NonNull
  public final Button submitButton;

  /**
   * Argument order must match the casts the subclass makes from its bindings array.
   */
  protected FragmentInvoiceRejectReasonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, Button cancelButton, EditText reasonEditText,
      Spinner reasonSpinner, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.reasonEditText = reasonEditText;
    this.reasonSpinner = reasonSpinner;
    this.submitButton = submitButton;
  }
}
