/*
 * Declares the views of one accommodation booking row (an image, date, status and title texts, and
 * an action button). It also holds protected slots for a BookingDetails entry and its adapter-side
 * view model, which a subclass binds.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.dashboard.adapter.BookingDetailsListAdapter;
import com.pelnorio.android.mycommunity.data.entity.BookingDetails;

public abstract class ListItemAccommodationBinding extends ViewDataBinding {

    public final Button actionButton;

    public final TextView dateView;

    public final ImageView imageView;

    public final TextView statusView;

    public final TextView titleView;

    protected BookingDetailsListAdapter.BookingDetailsViewModel mBookingDetailsViewModel;

    protected BookingDetails mBookingDetails;

    /**
     * The constructor takes views in image, date, status, title, button order, which differs from
     * the field order, so callers must pass them by position.
     */
    protected ListItemAccommodationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, TextView dateView, TextView statusView, TextView titleView, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.titleView = titleView;
        this.actionButton = actionButton;
    }
}
