/*
 * Holds typed references to the login screen: a plain and a blurred background, username and
 * password inputs with their layouts, the sign-in button, forgot-password and register links, a
 * fingerprint prompt and an error label. It also carries four layout variables that the subclass
 * reads when it rebinds: two visibility switches, a message and a LoginViewModel. Only
 * setViewModel is declared here, so code holding the base type can set the view model but not the
 * other three variables.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.omadahealth.typefaceview.TypefaceTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnorio.android.mycommunity.auth.viewModel.LoginViewModel;
import com.pelnorio.android.mycommunity.core.view.BlurredImageView;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BlurredImageView blurredBackgroundImage;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final TextView forgotPasswordLink;

  @NonNull
  public final LinearLayout loginFormContainer;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextView registerLink;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TypefaceTextView fingerprintText;

  @NonNull
  public final TextView errorMessage;

  /**
   * Nullable. The subclass treats null the same as false and hides the error label.
   */
  protected Boolean mShowHint;

  /**
   * Nullable. Null hides the password container, just as false does.
   */
  protected Boolean mShowForm;

  /**
   * Text for the error label. Null is passed to the text setter unchanged.
   */
  protected String mMessage;

  /**
   * Read when the user types, not during rebinds, so each edit goes to whichever view model is set
   * at that moment.
   */
  protected LoginViewModel mViewModel;

  /**
   * Receives views already located by the subclass and stores each one unchanged. The argument
   * order must therefore match the subclass's casts.
   */
  protected FragmentLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, BlurredImageView blurredBackgroundImage,
      LinearLayout passwordContainer, TextView forgotPasswordLink, LinearLayout loginFormContainer,
      TextInputLayout passwordLayout, TextInputEditText passwordEditText, TextView registerLink,
      Button signInButton, TextInputLayout usernameLayout, TextInputEditText usernameEditText,
      ImageView fingerprintIcon, TypefaceTextView fingerprintText, TextView errorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.blurredBackgroundImage = blurredBackgroundImage;
    this.passwordContainer = passwordContainer;
    this.forgotPasswordLink = forgotPasswordLink;
    this.loginFormContainer = loginFormContainer;
    this.passwordLayout = passwordLayout;
    this.passwordEditText = passwordEditText;
    this.registerLink = registerLink;
    this.signInButton = signInButton;
    this.usernameLayout = usernameLayout;
    this.usernameEditText = usernameEditText;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintText = fingerprintText;
    this.errorMessage = errorMessage;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
