/*
 * Shows invoices in a list, inflating list_item_invoice for every row and letting the base binding
 * adapter bind each item. Two rows count as the same invoice when their remote ids match. A
 * listener set through setClickListener gets the invoice of a tapped row. Both the listener and
 * the row's position are read at tap time, so a listener set after rows were bound still fires.
 */
package com.pelnorio.android.mycommunity.financials.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.data.entity.Invoice;

public class InvoiceAdapter extends BaseBindingRecyclerViewAdapter {

    private final LayoutInflater inflater;

    private OnInvoiceClickListener clickListener;

    /**
     * Equality is decided by areInvoicesSame, so every item must be an Invoice or the cast throws.
     */
    @Override protected boolean areItemsEqual(Object one, Object two) {
        return areInvoicesSame((Invoice) one, (Invoice) two);
    }

    @Override protected View inflateItemView(ViewGroup parent, int layoutId) {
        // Every row uses the same layout and layoutId is ignored. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return inflater.inflate(R.layout.list_item_invoice, parent, false);
    }

    @Override protected BindingViewHolder newViewHolder(View itemView, int layoutId) {
        return createViewHolder(itemView, layoutId);
    }

    @Override public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The cast holds because newViewHolder only ever returns an InvoicesViewHolder.
        bindInvoiceHolder((InvoicesViewHolder) holder, position);
    }

    public InvoiceAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }

    public void setClickListener(OnInvoiceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected InvoicesViewHolder createViewHolder(View itemView, int layoutId) {
        return new InvoicesViewHolder(itemView);
    }

    public void bindInvoiceHolder(InvoicesViewHolder holder, int position) {
        // Base binding runs first. The click handler set next replaces any handler left on this
        // reused row view by an earlier bind.
        super.onBindViewHolder(holder, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View view) {
                if (clickListener != null) {
                    // The position is read when the row is tapped, not captured at bind time, so
                    // the invoice stays correct after items are inserted or removed above this
                    // row.
                    Invoice invoice = (Invoice) InvoiceAdapter.this.getItem(holder.getAdapterPosition());
                    clickListener.onInvoiceClick(invoice);
                }
            }
        });
    }

    protected boolean areInvoicesSame(Invoice one, Invoice two) {
        // Only the remote ids are compared, so other fields of the two invoices don't affect the
        // result.
        return one.getRemoteId() == two.getRemoteId();
    }

    static class InvoicesViewHolder extends BindingViewHolder {

        InvoicesViewHolder(View view) {
            super(view, 128);
        }
    }

    public interface OnInvoiceClickListener {

        void onInvoiceClick(Invoice invoice);
    }
}
