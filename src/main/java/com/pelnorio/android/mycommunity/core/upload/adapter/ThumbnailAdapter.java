/*
 * Shows a list of image URIs as thumbnail rows in a RecyclerView, each row with a delete button.
 * setUris swaps in a new list and redraws every row. A click on a row's delete button reports that
 * row's URI to the listener set through setOnThumbnailDeletedListener, and the adapter itself does
 * not remove the item.
 */
package com.pelnorio.android.mycommunity.core.upload.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.databinding.ListItemThumbnailBinding;

import java.util.List;

/**
 * Adapter for displaying image thumbnails.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnThumbnailDeletedListener deleteListener;
    /**
     * Stored by reference, not copied; null shows as an empty list.
     */
    private List<Uri> uris;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAttachmentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds an AttachmentViewHolder,
        // whatever the view type.
        bindAttachment((AttachmentViewHolder) holder, position);
    }

    public void setOnThumbnailDeletedListener(OnThumbnailDeletedListener listener) {
        deleteListener = listener;
    }

    public AttachmentViewHolder createAttachmentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_thumbnail, parent, false);
        return new AttachmentViewHolder(view);
    }

    public void bindAttachment(AttachmentViewHolder holder, int position) {
        Uri uri = uris.get(position);
        holder.bind(uri);
    }

    @Override
    public int getItemCount() {
        return uris == null ? 0 : uris.size();
    }

    public void setUris(List<Uri> uris) {
        this.uris = uris;
        notifyDataSetChanged();
    }

    public interface OnThumbnailDeletedListener {
        void onThumbnailDeleted(@NonNull Uri uri);
    }

    class AttachmentViewHolder extends RecyclerView.ViewHolder {

        private ListItemThumbnailBinding binding;

        AttachmentViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void bind(final Uri uri) {
            binding.setUri(uri);
            // A fresh click listener is set on every bind so a recycled row reports the URI it now
            // shows; deleteListener is read at click time, so a listener set after binding still
            // receives clicks.
            binding.deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (deleteListener != null) {
                        deleteListener.onThumbnailDeleted(uri);
                    }
                }
            });
            // Applies the new URI to the views right away instead of on the next frame.
            binding.executePendingBindings();
        }
    }

}
