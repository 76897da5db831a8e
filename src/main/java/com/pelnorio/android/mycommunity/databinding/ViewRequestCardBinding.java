/*
 * Declares the request card's bound views and the variables it takes: a Request, an item click
 * handler, an action click handler, and selected and swipe-enabled flags. A concrete subclass
 * supplies the views to the constructor and implements the abstract setters, which store values in
 * the protected fields that its binding pass reads. The swipe layout and card container hold the
 * reveal-on-swipe structure.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.managerConnect.adapter.RequestsAdapter;
import com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView;

public abstract class ViewRequestCardBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout cardContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView referenceView;

    @NonNull
    public final SwipeRevealLayout swipeLayout;

    /**
     * The bound request and the handlers are stored here by the subclass setters. Any of them may
     * be null, since those setters accept null.
     */
    protected Request mRequest;

    protected RequestCardView.ActionClickHandler mActionClickHandler;

    protected RequestsAdapter.ItemClickHandler mItemClickHandler;

    protected boolean mSelected;

    protected boolean mSwipeEnabled;

    protected ViewRequestCardBinding(@NonNull DataBindingComponent bindingComponent,
                                     @NonNull View root,
                                     int localFieldCount,
                                     @NonNull FrameLayout cardContainer,
                                     @NonNull TextView titleView,
                                     @NonNull TextView dateView,
                                     @NonNull TextView statusView,
                                     @NonNull TextView referenceView,
                                     @NonNull SwipeRevealLayout swipeLayout) {
        // localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.titleView = titleView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.referenceView = referenceView;
        this.swipeLayout = swipeLayout;
    }

    /**
     * The implementation decides how the request's fields map onto the title, date, status and
     * reference views.
     */
    public abstract void setRequest(@Nullable Request request);

    public abstract void setItemClickHandler(@Nullable RequestsAdapter.ItemClickHandler clickHandler);

    public abstract void setActionClickHandler(@Nullable RequestCardView.ActionClickHandler clickHandler);

    public abstract void setSelected(boolean selected);

    /**
     * Declared as primitive boolean, so callers cannot pass null for this flag or for selected.
     */
    public abstract void setSwipeEnabled(boolean swipeEnabled);
}
