/*
 * Holds the description field and the binding of the included attachments panel for the
 * create-discussion screen. The CreateDiscussionViewModel is kept as a protected variable and set
 * through the abstract setter.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreateDiscussionBinding extends ViewDataBinding {

    // views
    public final android.widget.EditText descriptionEdit;
    public final com.pelnorio.android.mycommunity.databinding.PanelAttachmentsBinding attachmentsPanel;
    // variables
    protected com.pelnorio.android.mycommunity.wall.viewModel.CreateDiscussionViewModel viewModel;

    protected FragmentCreateDiscussionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText descriptionEdit
        , com.pelnorio.android.mycommunity.databinding.PanelAttachmentsBinding attachmentsPanel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionEdit = descriptionEdit;
        this.attachmentsPanel = attachmentsPanel;
        // Registers the panel's binding as contained in this one, so rebinds the panel requests
        // are routed through this binding instead of running on their own.
        setContainedBinding(this.attachmentsPanel);
    }
    public abstract void setViewModel(com.pelnorio.android.mycommunity.wall.viewModel.CreateDiscussionViewModel viewModel);

}
