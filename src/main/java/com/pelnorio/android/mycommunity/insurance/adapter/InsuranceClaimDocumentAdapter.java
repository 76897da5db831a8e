/*
 * Shows paged claim documents as attachment rows and forwards row taps to an optional listener.
 * Documents match by local id and count as unchanged when file name, file type and downloaded flag
 * agree. A document that becomes downloaded is therefore rebound and its row refreshed.
 */
package com.pelnorio.android.mycommunity.insurance.adapter;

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
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimDocument;
import com.pelnorio.android.mycommunity.databinding.ListItemAttachmentBinding;

public class InsuranceClaimDocumentAdapter extends PagedListAdapter<InsuranceClaimDocument, InsuranceClaimDocumentAdapter.DocumentViewHolder> {

    private static final DiffUtil.ItemCallback<InsuranceClaimDocument> diffCallback = new DiffUtil.ItemCallback<InsuranceClaimDocument>() {

        @Override
        public boolean areItemsTheSame(InsuranceClaimDocument oldItem, InsuranceClaimDocument newItem) {
            return oldItem.getLocalId() == newItem.getLocalId();
        }

        @Override
        public boolean areContentsTheSame(InsuranceClaimDocument oldItem, InsuranceClaimDocument newItem) {
            // File name and type are compared with equals called on the old item, so they must be
            // non-null there.
            return oldItem.getFileName().equals(newItem.getFileName()) &&
                    oldItem.getFileType().equals(newItem.getFileType()) &&
                    oldItem.isDownloaded() == newItem.isDownloaded();
        }

    };

    private final LayoutInflater inflater;

    /**
     * May stay null; it is checked only when a row is tapped.
     */
    private OnItemClickListener itemClickListener;

    public InsuranceClaimDocumentAdapter(Context context) {
        super(diffCallback);
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createDocumentViewHolder(parent, viewType);
    }

    public DocumentViewHolder createDocumentViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.list_item_attachment, parent, false);
        return new DocumentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        bindDocumentViewHolder(holder, position);
    }

    /**
     * The listener is replaced on every bind and captures the document at this position. The field
     * is read at tap time, so a listener set later still receives taps.
     */
    public void bindDocumentViewHolder(@NonNull DocumentViewHolder holder, final int position) {
        final InsuranceClaimDocument document = getItem(position);
        holder.bind(document);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, document);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, InsuranceClaimDocument document);
    }

    static class DocumentViewHolder extends RecyclerView.ViewHolder {
        private final ListItemAttachmentBinding binding;

        DocumentViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Puts the document into the layout's attachment variable and applies it before the row is
         * laid out.
         */
        void bind(InsuranceClaimDocument claim) {
            binding.setAttachment(claim);
            binding.executePendingBindings();
        }
    }

}
