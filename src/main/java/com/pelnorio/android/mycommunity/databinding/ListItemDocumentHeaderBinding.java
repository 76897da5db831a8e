/*
 * Abstract binding for a document section header, with a separator view and a title TextView. The
 * title is filled from a HeaderInfo of LoadMoreGroupBindingRecyclerViewAdapter, which the
 * implementation reads during binding.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.core.adapter.LoadMoreGroupBindingRecyclerViewAdapter;

public abstract class ListItemDocumentHeaderBinding extends ViewDataBinding {
    /**
     * A plain View that the implementation finds by id and never changes during binding.
     */
    public final View separator;
    public final TextView title;

    protected LoadMoreGroupBindingRecyclerViewAdapter.HeaderInfo mHeaderInfo;

    protected ListItemDocumentHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , View separator
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.separator = separator;
        this.title = title;
    }
}
