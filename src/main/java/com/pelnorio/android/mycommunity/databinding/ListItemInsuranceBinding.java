/*
 * Base for an insurance list row: holds the icon, title, date and amount views, plus the Insurance
 * variable that an implementation binds to them.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.entity.Insurance;

public abstract class ListItemInsuranceBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView dateView;

    public final TextView amountView;

    public final TextView titleView;

    // variables
    protected Insurance insurance;

    /**
     * Views arrive in the order icon, title, date, amount. localFieldCount is the number of
     * observable fields the base ViewDataBinding tracks for this row.
     */
    protected ListItemInsuranceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                       int localFieldCount, ImageView iconView, TextView titleView, TextView dateView,
                                       TextView amountView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.amountView = amountView;
    }
}
