/*
 * Holds references to the views of the feedback form: a LinearLayout container and four
 * TextInputLayout and EditText pairs for name, email, subject and message text. It also holds a
 * protected SendFeedbackViewModel slot that a subclass fills through the abstract setViewModel.
 * Every view field is final and is set once by the constructor.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnorio.android.mycommunity.feedback.viewModel.SendFeedbackViewModel;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  public final TextInputLayout emailLayout;

  public final EditText emailInput;

  public final LinearLayout formLayout;

  public final TextInputLayout nameLayout;

  public final EditText nameInput;

  public final TextInputLayout subjectLayout;

  public final EditText subjectInput;

  public final TextInputLayout textLayout;

  public final EditText textInput;

  protected SendFeedbackViewModel mViewModel;

  /**
   * Each EditText comes next to its TextInputLayout. The subclass chooses which mapped view goes
   * into which parameter, so its argument order must match this list.
   */
  protected FragmentFeedbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout emailLayout, EditText emailInput, LinearLayout formLayout,
      TextInputLayout nameLayout, EditText nameInput, TextInputLayout subjectLayout,
      EditText subjectInput, TextInputLayout textLayout, EditText textInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.formLayout = formLayout;
    this.nameLayout = nameLayout;
    this.nameInput = nameInput;
    this.subjectLayout = subjectLayout;
    this.subjectInput = subjectInput;
    this.textLayout = textLayout;
    this.textInput = textInput;
  }

  public abstract void setViewModel(SendFeedbackViewModel viewModel);
}
