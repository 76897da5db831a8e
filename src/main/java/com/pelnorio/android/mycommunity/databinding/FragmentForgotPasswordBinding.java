/*
 * Holds typed references to the forgot-password screen's views: a blurred background, the e-mail
 * form with its send button and cancel link, and a confirmation layout with a sign-in button. A
 * concrete subclass supplies these views through the constructor and implements setViewModel,
 * keeping the view model in mViewModel for its callbacks.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
    public final com.pelnorio.android.mycommunity.core.view.BlurredImageView backgroundImage;
    public final android.widget.Button sendButton;
    public final android.widget.Button signInButton;
    public final android.widget.TextView cancelLink;
    public final android.widget.LinearLayout confirmationLayout;
    public final com.google.android.material.textfield.TextInputLayout emailInputLayout;
    public final android.widget.EditText emailField;
    public final android.widget.LinearLayout forgotPasswordLayout;
    /**
     * Null until the subclass's setViewModel stores a view model.
     */
    protected com.pelnorio.android.mycommunity.auth.viewModel.ForgotPasswordViewModel mViewModel;

    protected FragmentForgotPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.pelnorio.android.mycommunity.core.view.BlurredImageView backgroundImage
        , android.widget.Button sendButton
        , android.widget.Button signInButton
        , android.widget.TextView cancelLink
        , android.widget.LinearLayout confirmationLayout
        , com.google.android.material.textfield.TextInputLayout emailInputLayout
        , android.widget.EditText emailField
        , android.widget.LinearLayout forgotPasswordLayout
    ) {
        // The base class uses _localFieldCount as the number of observable fields it can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.sendButton = sendButton;
        this.signInButton = signInButton;
        this.cancelLink = cancelLink;
        this.confirmationLayout = confirmationLayout;
        this.emailInputLayout = emailInputLayout;
        this.emailField = emailField;
        this.forgotPasswordLayout = forgotPasswordLayout;
    }
    /**
     * Implementations store the view model that the e-mail field's edits are sent to.
     */
    public abstract void setViewModel(com.pelnorio.android.mycommunity.auth.viewModel.ForgotPasswordViewModel viewModel);
}
