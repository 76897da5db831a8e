/*
 * Holds the views and the claim-description variable of the repair description step. A concrete
 * subclass locates the views and passes them to the protected constructor. Its setClaimDescription
 * stores into mClaimDescription and schedules the text update.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;

public abstract class FragmentRepairDescriptionStepBinding extends ViewDataBinding {
    public final TextView attachmentsEmptyText;
    public final EmptyViewEnabledRecyclerView attachmentsList;
    public final EditText descriptionInput;
    /**
     * Last value handed to setClaimDescription; it stays null until a value is set.
     */
    protected ClaimDescription mClaimDescription;

    protected FragmentRepairDescriptionStepBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView attachmentsEmptyText
        , EmptyViewEnabledRecyclerView attachmentsList
        , EditText descriptionInput
    ) {
        // The local field count is the number of observable fields the subclass registers with
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentsEmptyText = attachmentsEmptyText;
        this.attachmentsList = attachmentsList;
        this.descriptionInput = descriptionInput;
    }
    public abstract void setClaimDescription(ClaimDescription claimDescription);
}
