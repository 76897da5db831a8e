/*
 * Abstract binding for a community list row that holds only the Community variable; the
 * implementation owns the name view and observes the Community for changes.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemCommunityBinding extends ViewDataBinding {

    protected com.pelnorio.android.mycommunity.signup.payload.Community mCommunity;

    protected ListItemCommunityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
