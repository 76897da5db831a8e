/*
 * Shows comments in a list, using list_item_comment for every row and leaving binding to the base
 * adapter. Each comment holder sets one binding variable to true once, when it is created, so the
 * value holds for every item that holder later shows.
 */
package com.pelnorio.android.mycommunity.financials.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;

public class InvoiceCommentsAdapter extends BaseBindingRecyclerViewAdapter {

    private final LayoutInflater inflater;

    public InvoiceCommentsAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }

    @Override protected View inflateItemView(ViewGroup parent, int layoutId) {
        // Every row uses the same layout and layoutId is ignored.
        return inflater.inflate(R.layout.list_item_comment, parent, false);
    }

    @Override protected BindingViewHolder newViewHolder(View itemView, int layoutId) {
        return createViewHolder(itemView, layoutId);
    }

    protected CommentViewHolder createViewHolder(View itemView, int layoutId) {
        return new CommentViewHolder(itemView);
    }

    static final class CommentViewHolder extends BindingViewHolder {

        CommentViewHolder(View view) {
            super(view, 127);
            // This is set in the constructor, not per bind, so binding an item never has to set it
            // again.
            getBinding().setVariable(94, true);
        }
    }
}
