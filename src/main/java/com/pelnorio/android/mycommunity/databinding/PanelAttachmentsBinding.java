/*
 * Base binding for an attachments panel, holding a text view for the empty state and an
 * EmptyViewEnabledRecyclerView for the list. It declares no bindable variables, so users only read
 * the two public view fields.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PanelAttachmentsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView attachmentsList;

    protected PanelAttachmentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.TextView emptyText
        , @NonNull com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView attachmentsList
    ) {
        // localFieldCount goes straight to ViewDataBinding. The implementation passes 0, because
        // no observable fields are watched here.
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.attachmentsList = attachmentsList;
    }
}
