/*
 * Exposes the unit spinner and the list below it as public fields for callers that fill them
 * directly; the layout declares no binding variables, so only the views are stored.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChooseUnitStepBinding extends ViewDataBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Spinner spinner;

    protected FragmentChooseUnitStepBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Spinner spinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }

}
