/*
 * Declares the single list view of the change-language layout for its subclass.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class FragmentChangeLanguageBinding extends ViewDataBinding {

    /**
     * Found by resource ID in the subclass.
     */
    public final androidx.recyclerview.widget.RecyclerView languagesRecyclerView;

    protected FragmentChangeLanguageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView languagesRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.languagesRecyclerView = languagesRecyclerView;
    }

}
