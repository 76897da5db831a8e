/*
 * Shows a paged list of attachments in a RecyclerView, with each row inflated from
 * list_item_attachment and filled through data binding. PagedListAdapter uses the supplied
 * DiffUtil callback to work out which rows changed when a new list is submitted, and
 * onBindViewHolder hands each item to its holder. The query and the click listener are adapter
 * state that every holder reads when it binds, so a query set before a list is submitted becomes
 * the label of each row bound afterwards.
 */
package com.pelnorio.android.mycommunity.core.download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.Attachment;
import com.pelnorio.android.mycommunity.databinding.ListItemAttachmentBinding;

/**
 * Adapter used to display an attachment list.
 *
 * @param <A> The type of Attachment in the adapter.
 */

public class AttachmentsAdapter<A extends Attachment> extends PagedListAdapter<A, AttachmentsAdapter<A>.AttachmentViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    private final LayoutInflater inflater;
    /**
     * Search text bound as each row's label; null until setQuery is called.
     */
    private String query;
    /**
     * May be null, in which case row clicks are ignored.
     */
    private OnItemClickListener<A> itemClickListener;

    /**
     * Adapter used to display an attachment list.
     * @param context Context used to inflate views.
     * @param diffCallback {@link DiffUtil.ItemCallback} used to calculate the diffs between two
     *                                              lists to be displayed on the adapter.
     */
    public AttachmentsAdapter(Context context, DiffUtil.ItemCallback<A> diffCallback) {
        super(diffCallback);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Rows that are already bound keep their old label until they are bound again.
     */
    public void setQuery(String query) {
        this.query = query;
    }

    public void setOnItemClickListener(OnItemClickListener<A> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.list_item_attachment, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder viewHolder, int position) {
        viewHolder.bind(getItem(position));
    }

    public interface OnItemClickListener<A extends Attachment> {

        void onItemClick(View itemView, A attachment);

    }

    /**
     * Kept as an inner class so bind can read the adapter's current query and listener.
     */
    final class AttachmentViewHolder extends RecyclerView.ViewHolder {

        private final ListItemAttachmentBinding binding;

        AttachmentViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void bind(A attachment) {
            // The click handler is replaced on every bind because holders are recycled, so it
            // always captures the attachment now shown. The listener is looked up at click time,
            // so one set after binding still receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(itemView, attachment);
                    }
                }
            });
            binding.setLabel(AttachmentsAdapter.this.query);
            binding.setAttachment(attachment);
            // Applies the binding now rather than on the next frame, so a recycled row doesn't
            // briefly show the previous attachment.
            binding.executePendingBindings();
        }

    }

}
