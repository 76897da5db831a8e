/*
 * Lists general ledger details with one extra total-balance row after them, whose amount is the
 * running balance of the last detail. The base adapter holds the details and binds detail rows.
 * This subclass adds the extra position, picks between two layouts and holders by position, and
 * sets the currency on every row. The first detail row shows its label, gets transition names and
 * notifies the optional listener just before it is drawn. Later detail rows undo those changes,
 * because holders are reused.
 */
package com.pelnorio.android.mycommunity.financials.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.data.entity.GeneralLedgerDetail;

import java.util.List;

public class GeneralLedgerDetailsAdapter extends BaseBindingRecyclerViewAdapter<GeneralLedgerDetail, GeneralLedgerDetailsAdapter.BaseGeneralLedgerViewHolder> {

    private final String currency;
    private OnFirstItemAttachedListener firstItemListener;

    public GeneralLedgerDetailsAdapter(String currency) {
        this.currency = currency;
    }

    public void setFirstItemListener(OnFirstItemAttachedListener listener) {
        this.firstItemListener = listener;
    }

    /**
     * Example: three details give four rows, with positions 0 to 2 for details and 3 for the
     * total; no details give zero rows and no total.
     */
    @Override
    public int getItemCount() {
        // One extra row for the total balance when there are details.
        int count = super.getItemCount();
        return (count != 0) ? count + 1 : count;
    }

    @Override
    public void updateItems(List<GeneralLedgerDetail> items) {
        boolean hadDetails = !getItems().isEmpty();
        super.updateItems(items);
        // The total row comes with the first details and goes with the last ones, outside the
        // range notices of the base class, so the list is told that all of it changed.
        if (hadDetails != !getItems().isEmpty()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the total row whenever any detail exists.
        if (position == getItemCount() - 1) {
            return 1; // total balance
        }
        return 0; // detail
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return LayoutInflater.from(parent.getContext())
                      .inflate(R.layout.list_item_general_ledger_detail, parent, false);
            case 1:
                return LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_general_ledger_details_total_balance, parent, false);
        }
        throw new IllegalArgumentException("Invalid view type: " + viewType);
    }

    @Override
    protected BaseGeneralLedgerViewHolder newViewHolder(View itemView, int viewType) {
        switch (viewType) {
            case 0: return new GeneralLedgerDetailViewHolder(itemView);
            case 1: return new TotalBalanceViewHolder(itemView);
        }
        throw new IllegalArgumentException("Invalid view type: " + viewType);
    }

    /**
     * The currency is set on both row types before the type-specific bind.
     */
    @Override
    public void onBindViewHolder(BaseGeneralLedgerViewHolder holder, int position) {

        // 40 is the data binding variable id for the currency.
        holder.getBinding().setVariable(40, currency);

        switch (getItemViewType(position)) {
            case 0:
                bindDetail(holder, position);
                break;
            case 1:
                bindTotalBalance(holder);
                break;
        }
    }

    /**
     * Detail positions match indexes into the item list because the total row comes last, so the
     * base bind receives the position unchanged.
     */
    private void bindDetail(final BaseGeneralLedgerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == 0) {
            GeneralLedgerDetailViewHolder detailHolder = (GeneralLedgerDetailViewHolder) holder;
            detailHolder.showLabel();
            Context context = detailHolder.itemView.getContext();
            // The position, which is 0 here, is appended to each transition name.
            ViewCompat.setTransitionName(detailHolder.dateView, context.getString(R.string.general_ledger_date_transition) + position);
            ViewCompat.setTransitionName(detailHolder.amountView, context.getString(R.string.general_ledger_amount_transition) + position);

            // The listener removes itself on its first call, so each bind of row 0 gives one
            // notice just before that row is drawn; returning true lets the draw go ahead.
            holder.itemView.getViewTreeObserver().addOnPreDrawListener(
              new ViewTreeObserver.OnPreDrawListener() {
                  @Override
                  public boolean onPreDraw() {
                      holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);

                      if (firstItemListener != null) {
                          firstItemListener.onFirstItemAttached();
                      }

                      return true;
                  }
              });
        } else {
            // Holders are reused, so a holder that once showed row 0 must hide its label and clear
            // its transition names here. Otherwise two rows would show the label and share names.
            GeneralLedgerDetailViewHolder detailHolder = (GeneralLedgerDetailViewHolder) holder;
            detailHolder.labelView.setVisibility(View.GONE);
            ViewCompat.setTransitionName(detailHolder.dateView, null);
            ViewCompat.setTransitionName(detailHolder.amountView, null);
        }
    }

    private void bindTotalBalance(BaseGeneralLedgerViewHolder holder) {
        // Example: with three details the count is four, so index 2, the last detail, supplies the
        // running balance for the total.
        final GeneralLedgerDetail item = getItem(getItemCount() - 2);
        if (item != null) {
            holder.getBinding().setVariable(holder.getItemPosition(), item.getTransactionRunningBalance());
            holder.getBinding().executePendingBindings();
        }
    }

    abstract static class BaseGeneralLedgerViewHolder extends BindingViewHolder {
        BaseGeneralLedgerViewHolder(View view, int variableId) {
            super(view, variableId);
        }
    }

    private static class GeneralLedgerDetailViewHolder extends BaseGeneralLedgerViewHolder {

        private final TextView labelView;
        private final TextView dateView;
        private final TextView amountView;

        GeneralLedgerDetailViewHolder(View itemView) {
            super(itemView, 28);
            this.labelView = itemView.findViewById(R.id.general_ledger_detail_label);
            this.dateView = itemView.findViewById(R.id.general_ledger_detail_date);
            this.amountView = itemView.findViewById(R.id.general_ledger_detail_amount);
        }

        void showLabel() {
            this.labelView.setVisibility(View.VISIBLE);
        }
    }

    private static class TotalBalanceViewHolder extends BaseGeneralLedgerViewHolder {
        TotalBalanceViewHolder(View itemView) {
            super(itemView, 21);
        }
    }

    public interface OnFirstItemAttachedListener {
        void onFirstItemAttached();
    }
}
