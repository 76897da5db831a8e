/*
 * Base RecyclerView adapter that binds each item into a data-binding layout and reports row clicks
 * to a single listener. Subclasses inflate the row view and create the holder, whose stored int is
 * used as the variable id the item is bound to. updateItems swaps the list: clearing or filling an
 * empty list notifies ranges directly, while replacing a non-empty list computes a DiffUtil result
 * on an AsyncTask and only then copies the new items in and dispatches the updates. Observer
 * registration is deduplicated through a set.
 */
package com.pelnorio.android.mycommunity.core.adapter;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseBindingRecyclerViewAdapter<T, VH extends BaseBindingRecyclerViewAdapter.BindingViewHolder> extends RecyclerView.Adapter<VH> {

    public static interface OnItemClickListener<T> {

        public void onItemClick(View v, T item);

    }

    /**
     * Records observers already registered, so registering or unregistering the same observer
     * twice reaches the superclass only once.
     */
    private Set<RecyclerView.AdapterDataObserver> dataObservers = new HashSet<>();
    /**
     * Backing list; updateItems copies the caller's elements into it instead of keeping the
     * caller's list.
     */
    protected List<T> items = new ArrayList<>();
    /**
     * Holds the diff in progress so a later updateItems call can cancel it before its
     * onPostExecute replaces the items.
     */
    private AsyncTask<DiffCallback, Void, DiffUtil.DiffResult> diffTask;

    private OnItemClickListener<T> itemClickListener;

    public List<T> getItems() {
        return items;
    }

    @SuppressLint("StaticFieldLeak")
    public void updateItems(final List<T> items) {
        // A cancelled AsyncTask does not run onPostExecute, so an older list cannot overwrite a
        // newer one after it finishes.
        if(diffTask != null) {
            diffTask.cancel(true);
        }
        // Null or empty input clears everything; the old size is read before clear, so with 5
        // items shown this notifies removal of 5 items starting at 0.
        if (items == null || items.isEmpty()) {
            int itemCount = this.items.size();
            this.items.clear();
            notifyItemRangeRemoved(0, itemCount);
        } else {
            // With nothing shown there is nothing to diff, so all new items are inserted as one
            // range.
            if(this.items.isEmpty()) {
                this.items.addAll(items);
                notifyItemRangeInserted(0, items.size());
            } else {
                // Inside this task, items refers to the new list captured from the parameter, not
                // the field.
                diffTask = new AsyncTask<DiffCallback, Void, DiffUtil.DiffResult>() {
                    @Override
                    protected DiffUtil.DiffResult doInBackground(DiffCallback... diffCallbacks) {
                        return DiffUtil.calculateDiff(diffCallbacks[0]);
                    }

                    @Override
                    protected void onPostExecute(DiffUtil.DiffResult result) {
                        // Notifies the RecyclerView of the changes
                        BaseBindingRecyclerViewAdapter.this.items.clear();
                        // The field changes only once the diff is done, so until then getItems and
                        // getItemCount keep reporting the old list the RecyclerView still shows.
                        BaseBindingRecyclerViewAdapter.this.items.addAll(items);
                        result.dispatchUpdatesTo(BaseBindingRecyclerViewAdapter.this);
                    }
                };
                // The callback reads the field list directly; it stays untouched until
                // onPostExecute, after calculateDiff has finished with it.
                DiffCallback callback = new DiffCallback(this.items, items);
                diffTask.execute(callback);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflateItemView(parent, viewType);

        return newViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        final T item = items.get(position);

        // getItemPosition returns the int handed to the holder's constructor, used here as the
        // data-binding variable id rather than an adapter position.
        holder.getBinding().setVariable(holder.getItemPosition(), item);
        // Applies the new value at once instead of on the next frame, so a recycled row does not
        // briefly show its previous item.
        holder.getBinding().executePendingBindings();

        // The listener is replaced on every bind and captures the item bound at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemClick(holder, view, item);

            }
        });

    }

    protected void notifyItemClick(VH holder, View v, T item) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, item);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    protected abstract VH newViewHolder(View itemView, int viewType);

    protected abstract View inflateItemView(ViewGroup parent, int viewType);


    /**
     * Wraps a row view with the binding DataBindingUtil.bind finds for it; the position field
     * holds the variable id that subclasses pass in.
     */
    public static class BindingViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;
        private final int position;

        public BindingViewHolder(View itemView, int position) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            this.position = position;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public int getItemPosition() {
            return position;
        }
    }

    /**
     * Item identity is delegated to areItemsEqual, which subclasses may narrow, while content
     * sameness always uses equals.
     */
    private class DiffCallback extends DiffUtil.Callback {
        private final List<T> oldItems;
        private final List<T> newItems;

        private DiffCallback(List<T> oldItems, List<T> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems == null ? 0 : oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems == null ? 0 : newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Out-of-range positions and null items are reported as different items.
            if(oldItemPosition >= oldItems.size()
                    || newItemPosition >= newItems.size()) {
                return false;
            }
            T oldItem = oldItems.get(oldItemPosition);
            T newItem = newItems.get(newItemPosition);
            return oldItem != null && newItem != null && areItemsEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // DiffUtil calls this only for pairs for which areItemsTheSame returned true, so both
            // items are non-null here.
            T oldItem = oldItems.get(oldItemPosition);
            T newItem = newItems.get(newItemPosition);
            return oldItem.equals(newItem);
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }

    public int indexOf(T object) {
        if (this.items == null) {
            return -1;
        }
        return this.items.indexOf(object);
    }

    /**
     * Out-of-range positions give null instead of an exception.
     */
    protected T getItem(int position) {
        if (items == null) {
            return null;
        }
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Set.add returns false for an observer already present, so the superclass sees each
        // observer once.
        if(dataObservers.add(observer)) {
            super.registerAdapterDataObserver(observer);
        }
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if(dataObservers.remove(observer)) {
            super.unregisterAdapterDataObserver(observer);
        }
    }

    /**
     * By default identity is full equality, so any content change makes DiffUtil treat the entry
     * as removed and inserted rather than changed; override to compare keys only.
     */
    protected boolean areItemsEqual(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }
}
