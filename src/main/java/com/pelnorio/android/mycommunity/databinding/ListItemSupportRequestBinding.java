/*
 * Declares the binding type for a support-request card, exposing its date, description, location,
 * status and summary views as fields and holding the bound SupportRequest. Subclasses assign the
 * views through the constructor and implement setSupportRequest to store the request and schedule
 * a rebind, and every view is filled from that single variable.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.entity.SupportRequest;
import com.pelnorio.android.mycommunity.supportRequests.widget.SupportRequestStatusView;

abstract public class ListItemSupportRequestBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView locationView;
    @NonNull
    public final SupportRequestStatusView statusView;
    @NonNull
    public final TextView summaryView;
    /**
     * The only variable of this layout, from which every view's content is derived.
     */
    @Nullable
    protected SupportRequest mSupportRequest;

    protected ListItemSupportRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , TextView dateView
        , TextView descriptionView
        , TextView locationView
        , SupportRequestStatusView statusView
        , TextView summaryView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.locationView = locationView;
        this.statusView = statusView;
        this.summaryView = summaryView;
    }
    /**
     * Implementations store the request, mark it dirty and request a rebind.
     */
    public abstract void setSupportRequest(@Nullable SupportRequest supportRequest);

    /* flag mapping
        flag 0 (0x1L): supportRequest
        flag 1 (0x2L): null
    flag mapping end*/
}
