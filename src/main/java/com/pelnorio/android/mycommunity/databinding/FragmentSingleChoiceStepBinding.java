/*
 * Base binding for the single choice step layout, exposing its title text view and choices
 * recycler view as fixed public references.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class of the binding for the single choice step fragment layout.
 */
public abstract class FragmentSingleChoiceStepBinding extends ViewDataBinding {
    public final TextView titleView;
    public final RecyclerView choicesRecyclerView;

    /**
     * Receives the two resolved views, which are stored once in final fields and never reassigned.
     */
    protected FragmentSingleChoiceStepBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView titleView, RecyclerView choicesRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.choicesRecyclerView = choicesRecyclerView;
    }
}
