/*
 * Lists invoice documents with list_item_invoice_document and shows the layout's shared title only
 * above the first item. Each bind sets the title's visibility first and then lets the base adapter
 * bind the item.
 */
package com.pelnorio.android.mycommunity.financials.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;

public class InvoiceDocumentsAdapter extends BaseBindingRecyclerViewAdapter {

    private final LayoutInflater inflater;

    public InvoiceDocumentsAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }

    @Override protected View inflateItemView(ViewGroup parent, int layoutId) {
        return inflater.inflate(R.layout.list_item_invoice_document, parent, false);
    }

    @Override protected BindingViewHolder newViewHolder(View itemView, int layoutId) {
        return createViewHolder(itemView, layoutId);
    }

    @Override public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The cast holds because newViewHolder only ever returns a DocumentViewHolder.
        bindDocument((DocumentViewHolder) holder, position);
    }

    protected DocumentViewHolder createViewHolder(View itemView, int layoutId) {
        return new DocumentViewHolder(itemView);
    }

    public void bindDocument(DocumentViewHolder holder, int position) {
        // The view has a title, that shouldn't be seen in every item, only on the first.
        holder.itemView.findViewById(R.id.invoice_document_title).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Both visibility cases are written on every bind because row views are reused. A view
        // bound at position 0 and later reused at position 3 would otherwise keep its title.
        super.onBindViewHolder(holder, position);
    }

    static final class DocumentViewHolder extends BindingViewHolder {

        DocumentViewHolder(View view) {
            super(view, 32);
        }
    }
}
