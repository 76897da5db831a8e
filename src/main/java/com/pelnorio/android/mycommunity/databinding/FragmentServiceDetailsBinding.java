package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.services.storeServices.controller.ServiceDetailsController;
import com.pelnorio.android.mycommunity.services.storeServices.model.ServiceDetailsModel;

/**
 * Base class of the binding for the service details fragment layout.
 */
public abstract class FragmentServiceDetailsBinding extends ViewDataBinding {
    /**
     * The {@link ServiceDetailsController} of this binding if one
     * has been assigned. {@code null} otherwise.
     */
    protected ServiceDetailsController serviceDetailsController;
    /**
     * The {@link ServiceDetailsModel} associated with this binding.
     */
    protected ServiceDetailsModel serviceDetailsModel;
    /**
     * Shows the service package description.
     */
    public final TextView descriptionView;
    /**
     * Shows the service package important info.
     */
    public final TextView importantInfoView;
    /**
     * Shows the service package summary.
     */
    public final TextView summaryView;

    /**
     * The local field count tells the base class how many observable fields it may register. The
     * view arguments must already come from the layout's bindings.
     */
    protected FragmentServiceDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView descriptionView, TextView importantInfoView, TextView summaryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.importantInfoView = importantInfoView;
        this.summaryView = summaryView;
    }
}
