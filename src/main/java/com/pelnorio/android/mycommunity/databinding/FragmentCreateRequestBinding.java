/*
 * Abstract holder for a form layout's views: three spinners, a description field with its label,
 * and an included attachments panel. A subclass constructor hands all of them in, and they are
 * kept in public final fields.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreateRequestBinding extends ViewDataBinding {
    public final PanelAttachmentsBinding panelAttachments;
    public final Spinner categorySpinner;
    public final EditText descriptionField;
    public final TextView descriptionLabel;
    public final Spinner locationSpinner;
    public final Spinner subcategorySpinner;
    protected FragmentCreateRequestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, PanelAttachmentsBinding panelAttachments,
        Spinner categorySpinner, EditText descriptionField, TextView descriptionLabel, Spinner locationSpinner,
        Spinner subcategorySpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panelAttachments = panelAttachments;
        // Registers the panel as contained in this binding, so the panel's rebind requests are
        // routed through this outer binding instead of being scheduled on their own.
        setContainedBinding(this.panelAttachments);
        this.categorySpinner = categorySpinner;
        this.descriptionField = descriptionField;
        this.descriptionLabel = descriptionLabel;
        this.locationSpinner = locationSpinner;
        this.subcategorySpinner = subcategorySpinner;
    }

}
