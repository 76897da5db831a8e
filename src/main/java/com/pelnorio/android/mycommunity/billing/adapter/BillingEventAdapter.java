/*
 * Paged RecyclerView adapter that binds billing events through data binding and shows a year
 * header on an item when it starts a new year. Items are matched by reference and compared by
 * equals to compute list diffs, and each bind decides the header by comparing the item's creation
 * year with that of the item at the previous position.
 */
package com.pelnorio.android.mycommunity.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.BillingEvent;
import com.pelnorio.android.mycommunity.databinding.ListItemBillingEventBinding;

import java.util.Calendar;

public class BillingEventAdapter extends PagedListAdapter<BillingEvent, BillingEventAdapter.BillingEventViewHolder> {

    /**
     * Two events with equal references are treated as the same row; equals then decides whether
     * that row needs rebinding.
     */
    private static final DiffUtil.ItemCallback<BillingEvent> diffCallback = new DiffUtil.ItemCallback<BillingEvent>() {
        @Override
        public boolean areItemsTheSame(BillingEvent oldItem, BillingEvent newItem) {
            return oldItem.getReference().equals(newItem.getReference());
        }

        @Override
        public boolean areContentsTheSame(BillingEvent oldItem, BillingEvent newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final LayoutInflater inflater;

    public BillingEventAdapter(Context context) {
        super(diffCallback);

        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public BillingEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.list_item_billing_event, parent, false);
        return new BillingEventViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BillingEventViewHolder holder, int position) {
        BillingEvent billingEvent = getItem(position);
        holder.bind(billingEvent, shouldShowHeader(billingEvent, position));
    }

    /**
     * With creation years Y, Y and Y-1 at positions 0, 1 and 2, headers appear at 0 (first item)
     * and 2 (year changed) but not at 1.
     */
    private boolean shouldShowHeader(BillingEvent billingEvent, int position) {
        // always show a header on the first item
        if (position == 0) {
            return true;
        }

        BillingEvent nextBillingEvent = getItem(position - 1);
        return billingEvent.getCreationTime().get(Calendar.YEAR) != nextBillingEvent.getCreationTime().get(Calendar.YEAR);
    }

    static class BillingEventViewHolder extends RecyclerView.ViewHolder {
        private final ListItemBillingEventBinding binding;

        private BillingEventViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void bind(BillingEvent billingEvent, boolean showYear) {
            // Visibility is set on every bind because holders are recycled; a header left visible
            // from an earlier item would otherwise show on one that should not have it.
            binding.yearView.setVisibility(showYear ? View.VISIBLE : View.GONE);
            binding.setBillingEvent(billingEvent);
            binding.executePendingBindings();
        }
    }
}
