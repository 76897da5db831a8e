/*
 * Exposes the views of the repair details step: the two date texts, the damage-size label and
 * spinner, and the size options list. It also declares two variables that a concrete subclass
 * binds. The subclass constructor passes in the located views, and its setters store into the
 * protected fields below before scheduling a rebind.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;

public abstract class FragmentRepairDetailsStepBinding extends ViewDataBinding {
    public final RecyclerView damageSizeOptionsList;
    public final TextView startDateText;
    public final TextView endDateText;
    public final TextView damageSizeLabel;
    public final Spinner damageSizeSpinner;
    /**
     * Drives the visibility of the damage-size label and spinner; false until set.
     */
    protected boolean mSizeOptionsVisible;
    /**
     * Source of the discovered and event dates shown in the date texts; null until set.
     */
    protected ClaimDescription mClaimDescription;

    protected FragmentRepairDetailsStepBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView damageSizeOptionsList
        , TextView startDateText
        , TextView endDateText
        , TextView damageSizeLabel
        , Spinner damageSizeSpinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.damageSizeOptionsList = damageSizeOptionsList;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.damageSizeLabel = damageSizeLabel;
        this.damageSizeSpinner = damageSizeSpinner;
    }
    public abstract void setClaimDescription(ClaimDescription claimDescription);

    /**
     * Implementations are expected to mark only the visibility views as needing an update,
     * independent of the claim description.
     */
    public abstract void setSizeOptionsVisible(boolean sizeOptionsVisible);
}
