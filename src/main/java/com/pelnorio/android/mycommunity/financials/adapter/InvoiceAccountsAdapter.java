/*
 * Shows invoice accounts in a single data-bound layout, with the account title visible only on the
 * first row and the currency set on every row before the base adapter binds it.
 */
package com.pelnorio.android.mycommunity.financials.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.data.entity.InvoiceAccount;

public class InvoiceAccountsAdapter extends BaseBindingRecyclerViewAdapter<InvoiceAccount, InvoiceAccountsAdapter.InvoiceAccountsViewHolder> {

    private final String currency;

    public InvoiceAccountsAdapter(String currency) {
        this.currency = currency;
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_invoice_account, parent, false);
    }

    @Override
    protected InvoiceAccountsViewHolder newViewHolder(View itemView, int viewType) {
        return new InvoiceAccountsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InvoiceAccountsViewHolder holder, int position) {
        // The title's visibility is set on every bind, so a reused holder that showed row 0 hides
        // the title again in other rows.
        holder.itemView.findViewById(R.id.invoice_account_title).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // 40 is the data binding variable id for the currency.
        holder.getBinding().setVariable(40, currency);
        super.onBindViewHolder(holder, position);
    }

    /**
     * All rows share this one holder type, since the adapter has a single layout.
     */
    static final class InvoiceAccountsViewHolder extends BindingViewHolder {
        InvoiceAccountsViewHolder(View view) {
            super(view, 19);
        }
    }
}
