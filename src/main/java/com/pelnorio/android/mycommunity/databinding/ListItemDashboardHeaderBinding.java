/*
 * Abstract binding for a dashboard header row whose root is the title TextView, with mTitleRes
 * holding the string resource id the implementation shows in it.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemDashboardHeaderBinding extends ViewDataBinding {
    public final TextView title;

    /**
     * Boxed, so it can be unset; the implementation unboxes null to 0.
     */
    protected Integer mTitleRes;

    protected ListItemDashboardHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }
}
