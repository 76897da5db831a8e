package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

/**
 * Base binding: holds the views and the variables; ListItemBillingEventBindingImpl does the binding.
 */
public abstract class ListItemBillingEventBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Never assigned here, so it stays null until a subclass sets it.
     */
    protected com.pelnorio.android.mycommunity.data.entity.BillingEvent billingEvent;
    public final android.widget.TextView monthDayView;
    public final android.widget.TextView yearView;
    public final android.widget.TextView descriptionView;
    public final android.widget.LinearLayout billingEventDetailsContainer;
    /**
     * The divider is a plain View and the details container a LinearLayout. These are the only
     * arguments whose type the compiler can check by position.
     */
    public final android.view.View billingEventDivider;
    public final android.widget.TextView statusView;
    public final android.widget.TextView amountView;
    public final android.widget.TextView billingEventPriceLabel;
    public final android.widget.TextView referenceNumberView;
    public final android.widget.TextView billingEventReferenceNumberLabel;

    /**
     * Eight of the ten views are TextViews. Keep the argument order in step with the field
     * assignments below, since a swap between two TextViews still compiles.
     */
    protected ListItemBillingEventBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView monthDayView
        , android.widget.TextView yearView
        , android.widget.TextView descriptionView
        , android.widget.LinearLayout billingEventDetailsContainer
        , android.view.View billingEventDivider
        , android.widget.TextView statusView
        , android.widget.TextView amountView
        , android.widget.TextView billingEventPriceLabel
        , android.widget.TextView referenceNumberView
        , android.widget.TextView billingEventReferenceNumberLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthDayView = monthDayView;
        this.yearView = yearView;
        this.descriptionView = descriptionView;
        this.billingEventDetailsContainer = billingEventDetailsContainer;
        this.billingEventDivider = billingEventDivider;
        this.statusView = statusView;
        this.amountView = amountView;
        this.billingEventPriceLabel = billingEventPriceLabel;
        this.referenceNumberView = referenceNumberView;
        this.billingEventReferenceNumberLabel = billingEventReferenceNumberLabel;
    }

    public abstract void setBillingEvent(com.pelnorio.android.mycommunity.data.entity.BillingEvent billingEvent);
}
