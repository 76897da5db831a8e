/*
 * Base for a loading-indicator row that binds no variables and exposes no views.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemLoadingIndicatorBinding extends ViewDataBinding {

    protected ListItemLoadingIndicatorBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
