/*
 * Declares the views and the HeaderItem variable for a drawer header row: a circular avatar and
 * two text views, title and notification count. ListItemDrawerHeaderServiceBindingImpl supplies
 * the views from its mapped array, and mHeaderItem holds the item last given to its setter.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.core.drawer.model.HeaderItem;

public abstract class ListItemDrawerHeaderServiceBinding extends ViewDataBinding {

    protected HeaderItem mHeaderItem;
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    public final android.widget.TextView title;
    public final android.widget.TextView notificationCount;

    protected ListItemDrawerHeaderServiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , android.widget.TextView title
        , android.widget.TextView notificationCount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.title = title;
        this.notificationCount = notificationCount;
    }
}
