/*
 * Flattens titled groups into header, item and optional load-more rows for a RecyclerView and
 * binds each through data binding. A load-more row follows a group that has four or more loaded
 * items and reports it is not fully loaded; tapping its view marks its MoreInfo expanded, notifies
 * the more listener and rebinds the row so the layout sees the flag. View types 0, 1 and 2 map to
 * header, item and load-more rows, each with its own holder class, layout and binding variable id
 * from subclasses. Element equality follows the wrapped value, so diffs between rebuilds match
 * rows by value.
 */
package com.pelnorio.android.mycommunity.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnorio.MyCommunity.PearlIsland.R;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public abstract class LoadMoreGroupBindingRecyclerViewAdapter<I> extends BaseBindingRecyclerViewAdapter<LoadMoreGroupBindingRecyclerViewAdapter.Element<?>, BaseBindingRecyclerViewAdapter.BindingViewHolder> {

    public static interface ItemGroup<T> {
        String getTitle();
        int getTotalCount();
        boolean isFullyLoaded();
        List<T> getItems();
    }

    /**
     * Separate holder classes per view type let onBindViewHolder cast a type-2 holder to
     * MoreBindingViewHolder.
     */
    private static class HeaderBindingViewHolder extends BaseBindingRecyclerViewAdapter.BindingViewHolder {
        public HeaderBindingViewHolder(View itemView, int bindingId) {
            super(itemView, bindingId);
        }
    }

    private static class ItemBindingViewHolder extends BaseBindingRecyclerViewAdapter.BindingViewHolder {
        public ItemBindingViewHolder(View itemView, int bindingId) {
            super(itemView, bindingId);
        }
    }

    private static class MoreBindingViewHolder extends BaseBindingRecyclerViewAdapter.BindingViewHolder {

        private TextView moreView;

        public MoreBindingViewHolder(View itemView, int bindingId) {
            super(itemView, bindingId);
            // The load-more layout must contain load_more_view, otherwise getMoreView returns null
            // and binding a load-more row fails when its listener is set.
            moreView = (TextView)itemView.findViewById(R.id.load_more_view);
        }

        public TextView getMoreView() {
            return moreView;
        }
    }

    /**
     * Equality uses only the title, so headers rebuilt for the same group match in DiffUtil
     * despite different creation timestamps.
     */
    public static class HeaderInfo {

        private String title;
        private final long timestamp;

        public HeaderInfo(String title) {
            // Creation time in milliseconds since the epoch.
            timestamp = new Date().getTime();
            this.title = title;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof HeaderInfo)) return false;
            HeaderInfo that = (HeaderInfo) o;
            return Objects.equals(title, that.title);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title);
        }
    }

    /**
     * equals is not overridden, so two MoreInfo objects match only when they are the same
     * instance; each rebuild creates a new one, so a group's load-more row is diffed as removed
     * and reinserted and expanded starts false again.
     */
    public static class MoreInfo {

        private int totalCount;
        private String title;
        /**
         * False on creation and set to true only by a tap on the load-more view.
         */
        private boolean expanded;
        private final long timestamp;

        public MoreInfo(int totalCount, String title) {
            timestamp = new Date().getTime();
            this.totalCount = totalCount;
            this.title = title;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getTitle() {
            return title;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }

    public abstract static class Element<T> {
        public final T value;

        Element(T value) {
            this.value = value;
        }

        /**
         * Elements are equal when their values are equal, whatever row subclass wraps them.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Element)) return false;
            Element<?> element = (Element<?>) o;
            return Objects.equals(value, element.value);
        }

        @Override
        public int hashCode() {
            // Hashes the single value, consistent with equals.
            return Objects.hash(value);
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

    private static class LoadMore extends Element<MoreInfo> {
        private LoadMore(MoreInfo value) {
            super(value);
        }

        @Override
        protected int getViewType() {
            return 2;
        }
    }

    private static class Header extends Element<HeaderInfo> {
        private Header(HeaderInfo value) {
            super(value);
        }

        @Override
        protected int getViewType() {
            return 0;
        }
    }

    private OnItemClickListener<HeaderInfo> headerClickListener;
    private OnItemClickListener<MoreInfo> moreClickListener;
    private OnItemClickListener<I> itemClickListener;

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the element: 0 header, 1 item, 2 load more.
        return getItem(position).getViewType();
    }

    @Override
    public final void setOnItemClickListener(BaseBindingRecyclerViewAdapter.OnItemClickListener<Element<?>> itemClickListener) {
        // Always throws; use setItemClickListener and setMoreClickListener instead.
        throw new UnsupportedOperationException("Unsupported adapter method");
    }

    public void setItemClickListener(OnItemClickListener<I> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMoreClickListener(OnItemClickListener<MoreInfo> moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    protected View inflateItemView(ViewGroup parent, int viewType) {
        // Type 0 takes the header layout, type 2 the more layout, and any other type the item
        // layout for that type.
        return LayoutInflater.from(parent.getContext())
                .inflate(viewType == 0 ?
                                getHeaderLayoutId() : (2 == viewType ? getMoreLayoutId(viewType) :
                                        getItemLayoutId(viewType))
                        , parent, false);
    }

    @Override
    protected  BaseBindingRecyclerViewAdapter.BindingViewHolder newViewHolder(View itemView, int viewType) {
        // Types other than 0 and 2 all get an item holder, so subclasses may add further item
        // types through getItemLayoutId and getItemBindingId.
        switch (viewType) {
            case 0:
                return new HeaderBindingViewHolder(itemView, getHeaderBindingId());
            case 2:
                return new MoreBindingViewHolder(itemView, getMoreBindingId());
            default:
                return new ItemBindingViewHolder(itemView, getItemBindingId(viewType));
        }
    }

    @Override
    public void onBindViewHolder(final BaseBindingRecyclerViewAdapter.BindingViewHolder holder, int position) {

        final Element<?> element = getItem(position);
        // Headers and items listen on the whole row, while the load-more row listens only on its
        // load_more_view child.
        if(element.getViewType() == 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyHeaderClick(holder, view, (HeaderInfo) element.value);
                }
            });
        } else if(2 == element.getViewType()) {
            ((MoreBindingViewHolder)holder).getMoreView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MoreInfo)element.value).setExpanded(true);
                    // The expanded flag is set before the listener runs, so the listener already
                    // sees it as true.
                    notifyMoreClick(holder, view, (MoreInfo) element.value);

                    // 35 is the data binding variable id of the load-more info
                    holder.getBinding().setVariable(35, (MoreInfo) element.value);
                    // Applies the rebinding immediately so the tapped row reflects the expanded
                    // state without waiting for the next frame.
                    holder.getBinding().executePendingBindings();
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unchecked cast; type-1 elements only wrap group items of type I.
                    notifyGroupItemClick(holder, view, (I) element.value);
                }
            });
        }

        // Every row binds its value, a HeaderInfo, a MoreInfo or an item, to the variable id
        // stored in its holder.
        holder.getBinding().setVariable(holder.getItemPosition(), element.value);
        holder.getBinding().executePendingBindings();

    }

    private void notifyHeaderClick(BaseBindingRecyclerViewAdapter.BindingViewHolder holder, View v, HeaderInfo headerInfo) {
        if(headerClickListener != null) {
            headerClickListener.onItemClick(v, headerInfo);
        }
    }

    protected void notifyGroupItemClick(BaseBindingRecyclerViewAdapter.BindingViewHolder holder, View v, I item) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, item);
        }
    }

    protected void notifyMoreClick(BaseBindingRecyclerViewAdapter.BindingViewHolder holder, View v, MoreInfo moreInfo) {
        if (moreClickListener != null) {
            moreClickListener.onItemClick(v, moreInfo);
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
                // Groups with a null or empty item list are skipped, header included.
                if(items == null || items.isEmpty()) continue;

                // A new HeaderInfo is made on every rebuild; equality by title keeps the same
                // group's header matched across diffs.
                HeaderInfo header = new HeaderInfo(group.getTitle());
                elements.add(new Header(header));

                // Judged on loaded items only: a group showing 4 of 10 and not fully loaded gets a
                // load-more row, while one showing 3 never does, whatever isFullyLoaded says.
                boolean addLoadMore = items.size() >= 4 && !group.isFullyLoaded();
                for(I item : items) {
                    elements.add(new Item<>(item));
                }
                if(addLoadMore) {
                    // Carries the group's total count and title so the more listener can tell
                    // which group was tapped and how many items it has.
                    MoreInfo loadMoreInfo = new MoreInfo(group.getTotalCount(), group.getTitle());
                    elements.add(new LoadMore(loadMoreInfo));
                }
            }
        }
        return elements;
    }

    protected abstract int getHeaderLayoutId();

    protected abstract int getItemLayoutId(int viewType);

    protected abstract int getMoreLayoutId(int viewType);

    protected abstract int getHeaderBindingId();

    protected abstract int getMoreBindingId();

    protected abstract int getItemBindingId(int viewType);

}
