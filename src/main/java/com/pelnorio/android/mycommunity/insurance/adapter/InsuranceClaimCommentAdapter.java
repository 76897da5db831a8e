/*
 * Shows paged claim comments, with one layout for system comments and another for the rest.
 * getItemViewType picks the type from each comment, createCommentViewHolder turns that type into a
 * layout, and the holder binds the comment through a generic binding variable. Comments match by
 * local id and count as unchanged when equals holds.
 */
package com.pelnorio.android.mycommunity.insurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimComment;

public class InsuranceClaimCommentAdapter extends PagedListAdapter<InsuranceClaimComment, InsuranceClaimCommentAdapter.CommentViewHolder> {

    private static final DiffUtil.ItemCallback<InsuranceClaimComment> diffCallback = new DiffUtil.ItemCallback<InsuranceClaimComment>() {

        @Override
        public boolean areItemsTheSame(InsuranceClaimComment oldItem, InsuranceClaimComment newItem) {
            return oldItem.getLocalId() == newItem.getLocalId();
        }

        @Override
        public boolean areContentsTheSame(InsuranceClaimComment oldItem, InsuranceClaimComment newItem) {
            return oldItem.equals(newItem);
        }

    };

    private final LayoutInflater inflater;

    public InsuranceClaimCommentAdapter(Context context) {
        super(diffCallback);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // 2 marks a system comment and 1 any other. createCommentViewHolder checks only for 2, so
        // every other type gets the ordinary comment layout.
        return getItem(position).isSystemComment() ? 2 : 1;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCommentViewHolder(parent, viewType);
    }

    public CommentViewHolder createCommentViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For example, a system comment yields type 2 and the system layout, while a user comment
        // yields 1 and list_item_comment.
        int layoutId = 2 == viewType ? R.layout.list_item_system_comment : R.layout.list_item_comment;
        View itemView = inflater.inflate(layoutId, parent, false);
        return new CommentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        bindCommentViewHolder(holder, position);
    }

    public void bindCommentViewHolder(@NonNull CommentViewHolder holder, int position) {
        InsuranceClaimComment claim = getItem(position);
        holder.bind(claim);
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed as ViewDataBinding so one holder class serves both layouts, whose generated
         * binding classes differ.
         */
        private final ViewDataBinding binding;

        CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        void bind(InsuranceClaimComment claim) {
            // 127 is the data binding variable id of the comment
            binding.setVariable(127, claim);
            // Applies the binding immediately, so a recycled row never shows the previous comment
            // while it is laid out.
            binding.executePendingBindings();
        }
    }

}
