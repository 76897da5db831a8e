package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

/**
 * Base binding: holds the views and the variables; FragmentProblemDetailsStepBindingImpl does the binding.
 */
public abstract class FragmentProblemDetailsStepBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Both variables stay null until their setters run.
     */
    protected com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription mClaimDescription;
    /**
     * The wizard view model goes by the name wizardViewModel here. The user details step binds the
     * same type as viewModel, so the two layouts use different variable names.
     */
    protected com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel mWizardViewModel;
    public final android.widget.TextView attachmentsEmptyText;
    public final com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView attachmentsList;
    public final android.widget.EditText propWizDescription;
    public final android.widget.TextView raiseClaimClaimDate;
    public final android.widget.TextView raiseClaimClaimDateNotification;
    public final android.widget.LinearLayout glassTypeContainer;
    public final android.widget.Spinner glassTypeSpinner;
    public final android.widget.Spinner incidentCategorySpinner;
    public final androidx.recyclerview.widget.RecyclerView locksmithOptions;
    public final android.widget.LinearLayout incidentCategoryContainer;
    public final android.widget.LinearLayout locksmithContainer;
    public final android.widget.EditText raiseClaimSuburb;
    public final android.widget.LinearLayout waterProblemContainer;
    public final android.widget.EditText raiseClaimStreet;
    public final android.widget.Spinner waterActionSpinner;
    public final android.widget.Spinner waterCauseSpinner;

    /**
     * Parameter order must match the fields. Four Spinner, four LinearLayout, three EditText and
     * three TextView parameters share types, so a swap within a group compiles but binds the wrong
     * view.
     */
    protected FragmentProblemDetailsStepBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView attachmentsEmptyText
        , com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView attachmentsList
        , android.widget.EditText propWizDescription
        , android.widget.TextView raiseClaimClaimDate
        , android.widget.TextView raiseClaimClaimDateNotification
        , android.widget.LinearLayout glassTypeContainer
        , android.widget.Spinner glassTypeSpinner
        , android.widget.Spinner incidentCategorySpinner
        , androidx.recyclerview.widget.RecyclerView locksmithOptions
        , android.widget.LinearLayout incidentCategoryContainer
        , android.widget.LinearLayout locksmithContainer
        , android.widget.EditText raiseClaimSuburb
        , android.widget.LinearLayout waterProblemContainer
        , android.widget.EditText raiseClaimStreet
        , android.widget.Spinner waterActionSpinner
        , android.widget.Spinner waterCauseSpinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentsEmptyText = attachmentsEmptyText;
        this.attachmentsList = attachmentsList;
        this.propWizDescription = propWizDescription;
        this.raiseClaimClaimDate = raiseClaimClaimDate;
        this.raiseClaimClaimDateNotification = raiseClaimClaimDateNotification;
        this.glassTypeContainer = glassTypeContainer;
        this.glassTypeSpinner = glassTypeSpinner;
        this.incidentCategorySpinner = incidentCategorySpinner;
        this.locksmithOptions = locksmithOptions;
        this.incidentCategoryContainer = incidentCategoryContainer;
        this.locksmithContainer = locksmithContainer;
        this.raiseClaimSuburb = raiseClaimSuburb;
        this.waterProblemContainer = waterProblemContainer;
        this.raiseClaimStreet = raiseClaimStreet;
        this.waterActionSpinner = waterActionSpinner;
        this.waterCauseSpinner = waterCauseSpinner;
    }

    public abstract void setClaimDescription(com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription claimDescription);

    /**
     * Setting this does not touch the claim description; each variable has its own setter.
     */
    public abstract void setWizardViewModel(com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel wizardViewModel);
}
