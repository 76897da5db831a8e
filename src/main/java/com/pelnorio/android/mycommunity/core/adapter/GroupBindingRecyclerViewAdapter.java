/*
 * Flattens a list of titled groups into one adapter list, each group giving a header row followed
 * by its item rows, and binds each row through data binding. View type 0 marks headers and 1 marks
 * items, and subclasses choose the layout and binding variable id per type. Clicks go to separate
 * header and item listeners; the base single listener cannot be set. setItemGroups rebuilds the
 * flat list and hands it to updateItems for diffing.
 */
package com.pelnorio.android.mycommunity.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class GroupBindingRecyclerViewAdapter<I> extends BaseBindingRecyclerViewAdapter<GroupBindingRecyclerViewAdapter.Element<?>, BaseBindingRecyclerViewAdapter.BindingViewHolder> {

    /**
     * Wraps one row's value; equals is not overridden, so diffing compares wrapper instances, and
     * elements built by a later setItemGroups call never match earlier ones.
     */
    protected abstract static class Element<T> {
        public final T value;

        Element(T value) {
            this.value = value;
        }

        protected abstract int getViewType();
    }

    private static class Item<T> extends Element<T> {
        private Item(T value) {
            super(value);
        }

        @Override
        protected int getViewType() {
            return 1;
        }
    }

    private static class Header extends Element<String> {
        private Header(String value) {
            super(value);
        }

        @Override
        protected int getViewType() {
            return 0;
        }
    }

    public static interface ItemGroup<T> {
        String getTitle();
        List<T> getItems();
    }

    private OnItemClickListener<String> headerClickListener;
    private OnItemClickListener<I> itemClickListener;

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the element itself: 0 for a header, 1 for an item.
        return getItem(position).getViewType();
    }

    @Override
    public final void setOnItemClickListener(BaseBindingRecyclerViewAdapter.OnItemClickListener<Element<?>> itemClickListener) {
        // Always throws; item clicks are registered through setItemClickListener instead.
        throw new UnsupportedOperationException("Unsupported adapter method");
    }

    public void setItemClickListener(OnItemClickListener<I> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        // Any view type other than 0 goes to getItemLayoutId, which receives that type.
        return LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? getHeaderLayoutId() : getItemLayoutId(viewType), parent, false);
    }

    @Override
    protected BindingViewHolder newViewHolder(View itemView, int viewType) {
        int bindingId = viewType == 0 ? getHeaderBindingId() : getItemBindingId(viewType);
        // The binding id is stored as the holder's second constructor argument and read back
        // through getItemPosition when binding.
        return new BindingViewHolder(itemView, bindingId);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, int position) {

        final Element<?> element = getItem(position);
        // This override replaces the base bind entirely, so the base notifyItemClick path is not
        // used.
        if(element.getViewType() == 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyHeaderClick(holder, view, (String) element.value);
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unchecked cast; non-header elements are only built from group items of type
                    // I.
                    notifyGroupItemClick(holder, view, (I) element.value);
                }
            });
        }

        holder.getBinding().setVariable(holder.getItemPosition(), element.value);
        holder.getBinding().executePendingBindings();


    }

    private void notifyHeaderClick(BindingViewHolder holder, View v, String headerTitle) {
        if(headerClickListener != null) {
            headerClickListener.onItemClick(v, headerTitle);
        }
    }

    protected void notifyGroupItemClick(BindingViewHolder holder, View v, I item) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, item);
        }
    }

    public void setItemGroups(List<? extends ItemGroup<I>> itemGroups) {
        List<Element<?>> elements = buildElements(itemGroups);
        updateItems(elements);
    }

    private List<Element<?>> buildElements(List<? extends ItemGroup<I>> groups) {
        List<Element<?>> elements = new LinkedList<>();
        if(groups != null) {
            for(ItemGroup<I> group : groups) {
                List<I> items = group.getItems();
                // Groups with a null or empty item list are skipped along with their header;
                // groups A with 2 items, B with none and C with 1 give H(A), A1, A2, H(C), C1.
                if(items == null || items.isEmpty()) continue;
                elements.add(new Header(group.getTitle()));
                for(I item : items) {
                    elements.add(new Item<>(item));
                }
            }
        }
        return elements;
    }

    protected abstract int getHeaderLayoutId();

    protected abstract int getItemLayoutId(int viewType);

    protected abstract int getHeaderBindingId();

    protected abstract int getItemBindingId(int viewType);

}
