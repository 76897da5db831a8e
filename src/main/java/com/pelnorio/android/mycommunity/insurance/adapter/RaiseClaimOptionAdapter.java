/*
 * Shows an array of claim options as single-choice rows, each inflated from a data-bound layout
 * whose root is a CheckableLinearLayout. All holders share one selected position, which starts at
 * RecyclerView.NO_POSITION. It is set from outside through setSelectedPosition or moved by a row
 * click, and each bind checks the row whose adapter position equals it. A click first reports the
 * option to the listener, then moves the selection and rebinds the old and new rows. indexOf lets
 * callers find the position of a saved option so they can select it.
 */
package com.pelnorio.android.mycommunity.insurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;
import com.pelnorio.android.mycommunity.databinding.ListItemRaiseClaimOptionBinding;
import com.pelnorio.android.mycommunity.financials.widget.CheckableLinearLayout;

public class RaiseClaimOptionAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private RaiseClaimOption[] items;
    /**
     * Adapter position of the checked row, or -1 (NO_POSITION) when no row is checked; it keeps
     * its value when setItems swaps in a new array.
     */
    private int selectedPosition;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(RaiseClaimOption option);
    }

    public interface Predicate {
        boolean matches(RaiseClaimOption option);
    }

    public RaiseClaimOptionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        selectedPosition = RecyclerView.NO_POSITION;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;

        notifyItemChanged(this.selectedPosition);
    }

    /**
     * Returns the first position whose option the predicate accepts, or -1 when none does or no
     * items are set yet; since -1 is NO_POSITION, passing a miss to setSelectedPosition leaves
     * every later-bound row unchecked.
     */
    public int indexOf(final Predicate predicate) {

        if (items != null) {

            for (int i = 0; i < items.length; i++) {
                if (predicate.matches(items[i])) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOptionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOptionViewHolder((OptionViewHolder) holder, position);
    }

    public OptionViewHolder createOptionViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_raise_claim_option, parent, false);
        return new OptionViewHolder(view);
    }

    public void bindOptionViewHolder(OptionViewHolder holder, int position) {
        // Only reached for positions below getItemCount, which is 0 while items is null.
        holder.bind(items[position]);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    public void setItems(RaiseClaimOption[] items) {
        this.items = items;

        notifyDataSetChanged();
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {

        private final ListItemRaiseClaimOptionBinding binding;

        OptionViewHolder(View itemView) {
            super(itemView);

            this.binding = DataBindingUtil.bind(itemView);
        }

        void bind(final RaiseClaimOption option) {

            binding.setRaiseClaimOption(option);
            binding.executePendingBindings();

            ((CheckableLinearLayout) itemView).setChecked(selectedPosition == getAdapterPosition());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Without a listener the click does nothing, not even moving the check.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(option);

                        // Rebinding the previous and the new position unchecks one row and checks
                        // the other, e.g. a click on row 2 while row 0 is checked rebinds rows 0
                        // and 2.
                        int oldPosition = selectedPosition;
                        selectedPosition = getAdapterPosition();


                        RaiseClaimOptionAdapter.this.notifyItemChanged(oldPosition);
                        RaiseClaimOptionAdapter.this.notifyItemChanged(selectedPosition);
                    }
                }
            });
        }
    }
}
