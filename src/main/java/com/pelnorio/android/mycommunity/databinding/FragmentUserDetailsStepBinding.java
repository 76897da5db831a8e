package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

/**
 * Base binding: holds the views and the variables; FragmentUserDetailsStepBindingImpl does the binding.
 */
public abstract class FragmentUserDetailsStepBinding extends androidx.databinding.ViewDataBinding {
    protected com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription mClaimDescription;
    /**
     * Same view model type as the problem details step, here under the name viewModel. Null until
     * set.
     */
    protected com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel mViewModel;
    public final com.google.android.material.textfield.TextInputLayout raiseClaimEmail;
    public final com.google.android.material.textfield.TextInputEditText raiseClaimEmailEdit;
    public final com.google.android.material.textfield.TextInputLayout raiseClaimMobile;
    public final com.google.android.material.textfield.TextInputEditText raiseClaimMobileEdit;
    public final com.google.android.material.textfield.TextInputLayout raiseClaimPhone;
    public final com.google.android.material.textfield.TextInputEditText raiseClaimPhoneEdit;
    public final com.google.android.material.textfield.TextInputLayout raiseClaimUsername;
    public final com.google.android.material.textfield.TextInputEditText raiseClaimUsernameEdit;

    /**
     * Four pairs, each TextInputLayout followed by its TextInputEditText. A swap between same-type
     * parameters compiles but mixes up the fields.
     */
    protected FragmentUserDetailsStepBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputLayout raiseClaimEmail
        , com.google.android.material.textfield.TextInputEditText raiseClaimEmailEdit
        , com.google.android.material.textfield.TextInputLayout raiseClaimMobile
        , com.google.android.material.textfield.TextInputEditText raiseClaimMobileEdit
        , com.google.android.material.textfield.TextInputLayout raiseClaimPhone
        , com.google.android.material.textfield.TextInputEditText raiseClaimPhoneEdit
        , com.google.android.material.textfield.TextInputLayout raiseClaimUsername
        , com.google.android.material.textfield.TextInputEditText raiseClaimUsernameEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.raiseClaimEmail = raiseClaimEmail;
        this.raiseClaimEmailEdit = raiseClaimEmailEdit;
        this.raiseClaimMobile = raiseClaimMobile;
        this.raiseClaimMobileEdit = raiseClaimMobileEdit;
        this.raiseClaimPhone = raiseClaimPhone;
        this.raiseClaimPhoneEdit = raiseClaimPhoneEdit;
        this.raiseClaimUsername = raiseClaimUsername;
        this.raiseClaimUsernameEdit = raiseClaimUsernameEdit;
    }

    /**
     * The claim description is null until this runs.
     */
    public abstract void setClaimDescription(com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription claimDescription);

    public abstract void setViewModel(com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel viewModel);
}
