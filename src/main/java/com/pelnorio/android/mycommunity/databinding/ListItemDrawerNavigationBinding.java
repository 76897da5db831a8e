/*
 * Declares the one public view of a drawer navigation row, its notification count text, and the
 * NavigationItem variable. ListItemDrawerNavigationBindingImpl supplies the view and keeps
 * mNavigationItem current.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.core.drawer.model.NavigationItem;

public abstract class ListItemDrawerNavigationBinding extends ViewDataBinding {

    protected NavigationItem mNavigationItem;
    public final android.widget.TextView notificationCount;
    protected ListItemDrawerNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView notificationCount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.notificationCount = notificationCount;
    }
}
