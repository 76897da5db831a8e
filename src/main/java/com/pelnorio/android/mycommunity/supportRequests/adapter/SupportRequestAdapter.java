/*
 * Feeds a paged list of SupportRequest items into a RecyclerView. Each row inflates
 * list_item_support_request, and its view holder binds the item to the generated data binding and
 * uses the item's reference text as the row's transition name. The diff callback lets
 * PagedListAdapter compute updates between submitted lists. It treats items with the same
 * reference text as the same request, and items that are equal as unchanged.
 */
package com.pelnorio.android.mycommunity.supportRequests.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.SupportRequest;
import com.pelnorio.android.mycommunity.databinding.ListItemSupportRequestBinding;

public class SupportRequestAdapter extends PagedListAdapter<SupportRequest, SupportRequestAdapter.SupportRequestViewHolder> {
    private final LayoutInflater layoutInflater;

    public SupportRequestAdapter(final Context context) {
        super(diffCallback);
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public SupportRequestViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final SupportRequestViewHolder holder, final int position) {
        bindItem(holder, position);
    }


    /**
     * Static and stateless, so one instance serves every adapter.
     */
    private static final DiffUtil.ItemCallback<SupportRequest> diffCallback = new DiffUtil.ItemCallback<SupportRequest>() {
        @Override
        public boolean areItemsTheSame(final SupportRequest oldItem, final SupportRequest newItem) {
            return oldItem.getReferenceText().equals(newItem.getReferenceText());
        }

        @Override
        public boolean areContentsTheSame(final SupportRequest oldItem, final SupportRequest newItem) {
            return oldItem.equals(newItem);
        }
    };

    public SupportRequestViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // used for layout params.
        final View view = layoutInflater.inflate(R.layout.list_item_support_request, parent, false);
        return new SupportRequestViewHolder(view);
    }

    public void bindItem(final SupportRequestViewHolder holder, final int position) {
        holder.bind(getItem(position));
    }

    static class SupportRequestViewHolder extends RecyclerView.ViewHolder {
        private final ListItemSupportRequestBinding binding;

        private SupportRequestViewHolder(final View itemView) {
            super(itemView);
            // Binds to the view already inflated in createItemViewHolder, so the binding type
            // follows that layout.
            binding = DataBindingUtil.bind(itemView);
        }

        void bind(final SupportRequest communityPay) {
            ViewCompat.setTransitionName(itemView, communityPay.getReferenceText());
            binding.setSupportRequest(communityPay);
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // show the previous item's data.
            binding.executePendingBindings();
        }
    }
}
