/*
 * Base binding for an insurance claim card: title, reference, date, amount and details texts, a
 * separator view and an InsuranceClaimStatusView. Two inputs are declared, the claim and an
 * expanded flag, each set through an abstract setter that a subclass implements. The views are
 * kept as public final fields.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewInsuranceClaimCardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView detailsText;
    @NonNull
    public final android.widget.TextView referenceText;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final com.pelnorio.android.mycommunity.insurance.widget.InsuranceClaimStatusView statusView;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * The claim being shown, which may be null.
     */
    @Nullable
    protected com.pelnorio.android.mycommunity.data.entity.InsuranceClaim mClaim;
    /**
     * A primitive boolean, so it cannot be null and starts as false.
     */
    protected boolean mExpanded;

    /**
     * Parameter order (amount, separator, date, reference, status, title, details) differs from
     * field order. Subclasses must pass the views in parameter order.
     */
    protected ViewInsuranceClaimCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.TextView amountText
        , @NonNull android.view.View separatorView
        , @NonNull android.widget.TextView dateText
        , @NonNull android.widget.TextView referenceText
        , @NonNull com.pelnorio.android.mycommunity.insurance.widget.InsuranceClaimStatusView statusView
        , @NonNull android.widget.TextView titleText
        , @NonNull android.widget.TextView detailsText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.amountText = amountText;
        this.dateText = dateText;
        this.detailsText = detailsText;
        this.referenceText = referenceText;
        this.separatorView = separatorView;
        this.statusView = statusView;
        this.titleText = titleText;
    }
    /**
     * Subclasses store the claim and schedule a rebind of the views that depend on it.
     */
    public abstract void setClaim(@Nullable com.pelnorio.android.mycommunity.data.entity.InsuranceClaim Claim);
    /**
     * Takes a primitive, so clearing the flag means passing false, not null.
     */
    public abstract void setExpanded(boolean Expanded);
}
