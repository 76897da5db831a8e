/*
 * Supplies the two hooks BaseBindingRecyclerViewAdapter needs, using one item layout for every
 * view type and wrapping each inflated view in a BindingViewHolder tied to the given binding
 * variable id.
 */
package com.pelnorio.android.mycommunity.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A simple RecyclerView adapter implementation that provides data-binding functionality.
 *
 * @param <T> the type of items to display.
 */
public class SimpleBindingRecyclerViewAdapter<T> extends BaseBindingRecyclerViewAdapter<T, BaseBindingRecyclerViewAdapter.BindingViewHolder> {

    private final int itemLayoutId;
    private final int bindingVariableId;

    public SimpleBindingRecyclerViewAdapter(int bindingVariableId, int itemLayoutId) {
        this.bindingVariableId = bindingVariableId;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout params resolve against the
        // RecyclerView without adding the view, which RecyclerView attaches itself.
        return LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
    }

    @Override
    protected BindingViewHolder newViewHolder(View itemView, int viewType) {
        return new BindingViewHolder(itemView, bindingVariableId);
    }
}
