/*
 * Exposes the label, balance and payment button views of a levy-summary card and the
 * BasicUnitDetails variable they show; ListItemLevySummaryBindingImpl supplies the views and
 * implements setUnitDetails.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;

public abstract class ListItemLevySummaryBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView labelText;
    public final android.widget.TextView balanceText;
    public final android.widget.Button paymentButton;
    // variables
    protected BasicUnitDetails mUnitDetails;

    /**
     * Only keeps the located views, which stay final for the binding's life.
     */
    protected ListItemLevySummaryBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelText
        , android.widget.TextView balanceText
        , android.widget.Button paymentButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.balanceText = balanceText;
        this.paymentButton = paymentButton;
    }
    public abstract void setUnitDetails(BasicUnitDetails unitDetails);
}
