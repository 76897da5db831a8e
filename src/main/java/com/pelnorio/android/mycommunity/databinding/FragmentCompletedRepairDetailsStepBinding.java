/*
 * Declares the views of the completed-repair step and two binding variables, a ClaimDescription
 * and a RaiseClaimWizardViewModel. The views are public final fields fixed at construction. The
 * variables are protected fields that only the subclass setters assign, so callers must go through
 * setClaimDescription and setViewModel for a rebind to be requested.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCompletedRepairDetailsStepBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView attachmentsEmptyText;
    public final com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView attachmentsList;
    public final android.widget.EditText descriptionEdit;
    public final android.widget.TextView startDateText;
    public final android.widget.TextView endDateText;
    public final android.widget.Spinner payWhoSpinner;
    // variables
    protected com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription claimDescription;
    protected com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel viewModel;

    protected FragmentCompletedRepairDetailsStepBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView attachmentsEmptyText
        , com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView attachmentsList
        , android.widget.EditText descriptionEdit
        , android.widget.TextView startDateText
        , android.widget.TextView endDateText
        , android.widget.Spinner payWhoSpinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.attachmentsEmptyText = attachmentsEmptyText;
        this.attachmentsList = attachmentsList;
        this.descriptionEdit = descriptionEdit;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.payWhoSpinner = payWhoSpinner;
    }
    /**
     * The subclass stores the value, sets its dirty bit and requests a rebind; the description and
     * both date texts are recomputed from it.
     */
    public abstract void setClaimDescription(com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription claimDescription);

    /**
     * The view model is read only by the description text callback, so setting it redraws nothing.
     */
    public abstract void setViewModel(com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel viewModel);

}
