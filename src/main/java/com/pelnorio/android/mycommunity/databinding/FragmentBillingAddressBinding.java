package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

/**
 * Base binding: holds the views and the variables; FragmentBillingAddressBindingImpl does the binding.
 */
public abstract class FragmentBillingAddressBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Object variables are null and the two flags false until their setters run.
     */
    protected com.pelnorio.android.mycommunity.core.framework.Resource mResource;
    protected boolean mIsSaving;
    protected boolean mIsLoading;
    protected com.pelnorio.android.mycommunity.data.entity.BillingAddress mBillingAddress;
    protected com.pelnorio.android.mycommunity.billing.viewModel.BillingAddressViewModel mViewModel;
    public final com.google.android.material.textfield.TextInputEditText line2EditText;
    public final com.google.android.material.textfield.TextInputEditText buildingNameEditText;
    public final com.google.android.material.textfield.TextInputEditText cityEditText;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.Spinner countrySpinner;
    public final android.widget.TextView savingTextView;
    public final com.google.android.material.textfield.TextInputEditText line1EditText;
    public final com.google.android.material.textfield.TextInputLayout addressLayout;
    public final com.google.android.material.textfield.TextInputEditText phoneEditText;
    public final com.google.android.material.textfield.TextInputEditText postcodeEditText;
    public final com.google.android.material.textfield.TextInputEditText stateEditText;

    /**
     * Views arrive in the same order as the fields. Seven are TextInputEditText, so swapping two
     * of them compiles but binds the wrong fields.
     */
    protected FragmentBillingAddressBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText line2EditText
        , com.google.android.material.textfield.TextInputEditText buildingNameEditText
        , com.google.android.material.textfield.TextInputEditText cityEditText
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , android.widget.Spinner countrySpinner
        , android.widget.TextView savingTextView
        , com.google.android.material.textfield.TextInputEditText line1EditText
        , com.google.android.material.textfield.TextInputLayout addressLayout
        , com.google.android.material.textfield.TextInputEditText phoneEditText
        , com.google.android.material.textfield.TextInputEditText postcodeEditText
        , com.google.android.material.textfield.TextInputEditText stateEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line2EditText = line2EditText;
        this.buildingNameEditText = buildingNameEditText;
        this.cityEditText = cityEditText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.countrySpinner = countrySpinner;
        this.savingTextView = savingTextView;
        this.line1EditText = line1EditText;
        this.addressLayout = addressLayout;
        this.phoneEditText = phoneEditText;
        this.postcodeEditText = postcodeEditText;
        this.stateEditText = stateEditText;
    }

    /**
     * Each setter stores one variable that the layout's expressions read.
     */
    public abstract void setResource(com.pelnorio.android.mycommunity.core.framework.Resource resource);

    public abstract void setSaving(boolean isSaving);

    public abstract void setLoading(boolean isLoading);

    public abstract void setBillingAddress(com.pelnorio.android.mycommunity.data.entity.BillingAddress billingAddress);

    public abstract void setViewModel(com.pelnorio.android.mycommunity.billing.viewModel.BillingAddressViewModel viewModel);
}
