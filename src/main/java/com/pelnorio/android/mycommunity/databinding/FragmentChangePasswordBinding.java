package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnorio.android.mycommunity.auth.viewModel.ChangePasswordViewModel;
import com.pelnorio.android.mycommunity.core.view.BlurredImageView;

/**
 * Base binding for the change password layout: the input layouts and their fields, the secret
 * question spinner with its error text, and the send button.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
    public final BlurredImageView backgroundImage;
    public final TextInputLayout changePasswordAnswer;
    public final EditText answerEdit;
    public final Button changePasswordButtonSend;
    public final TextInputLayout changePasswordConfirmPassword;
    public final EditText confirmPasswordEdit;
    public final TextInputLayout changePasswordNewPassword;
    public final EditText newPasswordEdit;
    public final TextInputLayout changePasswordOldPassword;
    public final EditText oldPasswordEdit;
    public final Spinner secretQuestionSpinner;
    public final TextView changePasswordSecretQuestionsInvalidError;

    /**
     * This field has no m prefix, unlike the other bases. It is null until setViewModel runs.
     */
    protected ChangePasswordViewModel viewModel;

    /**
     * Four TextInputLayout and four EditText parameters share a type. A swap in the order compiles
     * but pairs the wrong views.
     */
    protected FragmentChangePasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BlurredImageView backgroundImage
        , TextInputLayout changePasswordAnswer
        , EditText answerEdit
        , Button changePasswordButtonSend
        , TextInputLayout changePasswordConfirmPassword
        , EditText confirmPasswordEdit
        , TextInputLayout changePasswordNewPassword
        , EditText newPasswordEdit
        , TextInputLayout changePasswordOldPassword
        , EditText oldPasswordEdit
        , Spinner secretQuestionSpinner
        , TextView changePasswordSecretQuestionsInvalidError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.changePasswordAnswer = changePasswordAnswer;
        this.answerEdit = answerEdit;
        this.changePasswordButtonSend = changePasswordButtonSend;
        this.changePasswordConfirmPassword = changePasswordConfirmPassword;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.changePasswordNewPassword = changePasswordNewPassword;
        this.newPasswordEdit = newPasswordEdit;
        this.changePasswordOldPassword = changePasswordOldPassword;
        this.oldPasswordEdit = oldPasswordEdit;
        this.secretQuestionSpinner = secretQuestionSpinner;
        this.changePasswordSecretQuestionsInvalidError = changePasswordSecretQuestionsInvalidError;
    }

    /**
     * Subclasses store the view model here for the layout's expressions.
     */
    public abstract void setViewModel(ChangePasswordViewModel viewModel);
}
