/*
 * Shows paged insurance claims as data-bound rows and reports row taps to an optional listener.
 * The paging adapter diffs old and new pages with the static callback: claims match by reference
 * number and count as unchanged when name, description and state are equal. Each bound row takes
 * the claim's reference number as its transition name.
 */
package com.pelnorio.android.mycommunity.insurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.databinding.ListItemInsuranceClaimBinding;

public class InsuranceClaimAdapter extends PagedListAdapter<InsuranceClaim, InsuranceClaimAdapter.InsuranceClaimViewHolder> {

    /**
     * Reference number, name and state are compared with equals called on the old item, so they
     * must be non-null there. Descriptions count as equal when both are null, or when the old one
     * is non-null and equal to the new one.
     */
    private static DiffUtil.ItemCallback<InsuranceClaim> diffCallback = new DiffUtil.ItemCallback<InsuranceClaim>() {
        @Override
        public boolean areItemsTheSame(InsuranceClaim oldItem, InsuranceClaim newItem) {
            return oldItem.getReferenceNumber().equals(newItem.getReferenceNumber());
        }

        @Override
        public boolean areContentsTheSame(InsuranceClaim oldItem, InsuranceClaim newItem) {
            return oldItem.getName().equals(newItem.getName())
                    && (
                            (oldItem.getDescription() == null && newItem.getDescription() == null) ||
                            (oldItem.getDescription() != null && oldItem.getDescription().equals(newItem.getDescription()))
                    )
            && oldItem.getState().equals(newItem.getState());
        }
    };

    private final LayoutInflater inflater;

    /**
     * May stay null; it is checked only when a row is tapped.
     */
    private OnItemClickListener itemClickListener;

    public InsuranceClaimAdapter(Context context) {
        super(diffCallback);
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public InsuranceClaimViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createClaimViewHolder(parent, viewType);
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row itself.
     */
    public InsuranceClaimViewHolder createClaimViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.list_item_insurance_claim, parent, false);
        return new InsuranceClaimViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull InsuranceClaimViewHolder holder, int position) {
        bindClaimViewHolder(holder, position);
    }

    /**
     * The click listener is replaced on every bind and captures the claim at this position. The
     * listener field is read at tap time, so a listener set after binding still receives taps.
     */
    public void bindClaimViewHolder(@NonNull InsuranceClaimViewHolder holder, int position) {
        final InsuranceClaim claim = getItem(position);
        holder.bind(claim);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, claim);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, InsuranceClaim insuranceClaim);
    }

    static class InsuranceClaimViewHolder extends RecyclerView.ViewHolder {

        private final ListItemInsuranceClaimBinding binding;

        InsuranceClaimViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row layout must be a data binding layout for this to produce the generated
            // binding.
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * executePendingBindings applies the values at once, so the row shows this claim before it
         * is laid out rather than on a later frame.
         */
        void bind(InsuranceClaim claim) {
            ViewCompat.setTransitionName(itemView, claim.getReferenceNumber());
            binding.setClaim(claim);
            binding.executePendingBindings();
        }
    }
}
