/*
 * Paged RecyclerView adapter that binds statements through data binding and reports taps to one
 * optional listener. The listener is handed to each view holder when it is created, and a holder
 * makes its row clickable only for statements whose email ID is positive.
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
import com.pelnorio.android.mycommunity.data.entity.Statement;
import com.pelnorio.android.mycommunity.databinding.ListItemStatementBinding;

/**
 * An adapter for populating statement data.
 * View holders of statements with an email ID handle clicks on the rendered item.
 */
public class StatementAdapter extends PagedListAdapter<Statement, StatementAdapter.StatementViewHolder> {

    /**
     * Rows are the same when their references match; equals then decides whether the contents
     * changed and need rebinding.
     */
    private static final DiffUtil.ItemCallback<Statement> diffCallback = new DiffUtil.ItemCallback<Statement>() {
        @Override
        public boolean areItemsTheSame(Statement oldItem, Statement newItem) {
            return oldItem.getReference().equals(newItem.getReference());
        }

        @Override
        public boolean areContentsTheSame(Statement oldItem, Statement newItem) {
            return oldItem.equals(newItem);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(Statement item);
    }


    private final LayoutInflater inflater;
    /**
     * Read only in onCreateViewHolder, so it must be set before rows are created; holders built
     * earlier keep the listener they were given, possibly null.
     */
    private OnItemClickListener itemClickListener;


    public StatementAdapter(Context context) {
        super(diffCallback);

        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public StatementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.list_item_statement, parent, false);
        return new StatementViewHolder(itemView, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull StatementViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    static class StatementViewHolder extends RecyclerView.ViewHolder {

        private final OnItemClickListener clickListener;
        private final ListItemStatementBinding binding;

        StatementViewHolder(View itemView, OnItemClickListener clickListener) {
            super(itemView);

            this.binding = DataBindingUtil.bind(itemView);
            this.clickListener = clickListener;
        }

        void bind(Statement statement) {
            // An email ID of zero or below leaves the row unclickable; a positive one, such as 42,
            // wires a tap to report this statement.
            if (statement.getEmailId() > 0) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Covers a holder created before any listener was set; such a row accepts
                        // the tap but does nothing.
                        if (clickListener != null) {
                            clickListener.onItemClick(statement);
                        }
                    }
                });
            } else {
                // a recycled holder must not keep the listener of a previous statement
                itemView.setOnClickListener(null);
            }

            // executePendingBindings applies the new statement right away rather than on the next
            // frame, so a recycled row does not briefly show old data.
            binding.setStatement(statement);
            binding.executePendingBindings();
        }
    }
}
