/*
 * Declares the binding for a booking-details list item that pairs a RecyclerView with a
 * ScrollingPagerIndicator and holds the list of booking details to show. Both views are public
 * final fields; the list is protected, so subclasses can set and apply it.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.android.mycommunity.data.entity.BookingDetails;

import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class ListItemBookingDetailsBinding extends ViewDataBinding {
    public final ScrollingPagerIndicator pagerIndicator;
    public final RecyclerView recyclerView;
    protected List<BookingDetails> mBookingDetails;

    protected ListItemBookingDetailsBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, ScrollingPagerIndicator pagerIndicator,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerIndicator = pagerIndicator;
        this.recyclerView = recyclerView;
    }
}
