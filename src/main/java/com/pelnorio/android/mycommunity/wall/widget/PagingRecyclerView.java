/*
 * Adds endless scrolling to an empty-view RecyclerView. An internal scroll listener watches
 * downward scrolls and calls OnPageNeededListener once the last visible item comes within a
 * threshold of the end. The threshold comes from the PagingRecyclerView styleable or from
 * setTreshold, and defaults to 5. The adapter must be a PagingAdapter, which can append a loading
 * footer row; while that footer shows, and for 500 ms after a request, no further page is
 * requested. The layout manager must be a LinearLayoutManager, because the listener casts to it.
 */
package com.pelnorio.android.mycommunity.wall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.android.mycommunity.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;

/**
 * Is custom RecyclerView that supports paging.
 */
public class PagingRecyclerView extends EmptyViewEnabledRecyclerView {

    private static final int DEFAULT_PAGE_THRESHOLD = 5;

    private PagingScrollListener scrollListener;

    private OnPageNeededListener onPageNeededListener;

    /**
     * Set for a short time after a page was requested, to avoid duplicate requests.
     */
    private boolean pageLoading;

    public PagingRecyclerView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public PagingRecyclerView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {

        this.scrollListener = new PagingScrollListener();
        addOnScrollListener(this.scrollListener);

        // recycle runs in finally, so the TypedArray is released even if reading the threshold
        // throws.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PagingRecyclerView, defStyle, 0);
        try {
            // the styleable's first attribute is the page threshold
            int threshold = typedArray.getInteger(0, DEFAULT_PAGE_THRESHOLD);
            this.scrollListener.setThreshold(threshold);
        } finally {
            typedArray.recycle();
        }
    }

    public void setLoading(boolean loading) {

        // With no adapter set the call does nothing.
        PagingAdapter adapter = (PagingAdapter) this.getAdapter();
        if (null != adapter) {
            adapter.setLoadingFooter(loading);
        }
    }

    public void setTreshold(int treshold) {
        this.scrollListener.setThreshold(treshold);
    }

    public void setOnPageNeededListener(OnPageNeededListener onPageNeededListener) {
        this.onPageNeededListener = onPageNeededListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {

        // A non-null adapter must be a PagingAdapter; after it is attached the footer is switched
        // off, which does nothing if it was already off.
        if (null != adapter) {
            Preconditions.checkInstanceOf(adapter, PagingAdapter.class, "The adapter must extend PagingAdapter.");
        }
        super.setAdapter(adapter);
        if (null != adapter) {
            ((PagingAdapter) adapter).setLoadingFooter(false);
        }
    }

    private void notifyPageNeeded(int lastVisibleItem) {
        if (null != this.onPageNeededListener) {
            // With no listener the request is dropped, but pageLoading has already been set for
            // 500 ms.
            this.onPageNeededListener.onPageNeeded(this, lastVisibleItem);
        }
    }

    private class PagingScrollListener extends OnScrollListener {

        private int threshold;

        private void setThreshold(int threshold) {
            this.threshold = threshold;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // only scrolling down should trigger page loading.
            if (dy <= 0) {
                return;
            }

            // An empty adapter never requests pages; the count includes the footer row while it
            // shows.
            PagingAdapter adapter = (PagingAdapter) recyclerView.getAdapter();
            if (null == adapter || 0 == adapter.getItemCount()) {
                return;
            }

            int totalItemCount;
            final int lastVisibleItem;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            totalItemCount = layoutManager.getItemCount();
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            if (adapter.isLoadingFooter() || pageLoading) {
                return;
            }

            // Example: with 40 items, the last visible at position 36 and a threshold of 5, 40 -
            // 36 = 4 is within the threshold and a page is requested; with the last visible at 30,
            // the gap of 10 is not.
            if (totalItemCount - lastVisibleItem <= this.threshold) {

                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Blocks requests from the scroll events that follow; the flag clears 500 ms later
                // on the view's message queue, whether or not the page has arrived.
                pageLoading = true;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageLoading = false;
                    }
                }, 500);

                // Passes the visible span, not an adapter position: a first visible item at 30 and
                // a last at 36 give 6.
                PagingRecyclerView.this.notifyPageNeeded(lastVisibleItem - firstVisibleItem);
            }
        }
    }

    public interface OnPageNeededListener {

        /**
         * @param recyclerView the recycler view
         * @param position     the distance between the last and the first visible item
         */
        void onPageNeeded(RecyclerView recyclerView, int position);
    }

    /**
     * The base implementation for custom paging adapters.
     *
     * @param <T>  the type of items
     * @param <VH> the type of view holders
     */
    public abstract static class PagingAdapter<T, VH extends BaseBindingRecyclerViewAdapter.BindingViewHolder> extends BaseBindingRecyclerViewAdapter<T, VH> {

        /**
         * Marks the footer row, so subclass view types must differ from -1.
         */
        private static final int VIEW_TYPE_FOOTER = -1;

        private boolean loadingFooter;

        protected boolean isLoadingFooter() {
            return loadingFooter;
        }

        /**
         * The view toggles the footer via setLoading and setAdapter; a subclass may also set it,
         * for example to start with the footer shown.
         */
        protected void setLoadingFooter(boolean loadingFooter) {

            // nothing to notify when the footer state doesn't change
            if (this.loadingFooter == loadingFooter) {
                return;
            }

            // The notifications go out before the flag changes, so getItemCount still returns the
            // old count: with 10 items, showing inserts at position 10 and hiding removes position
            // 10, the footer's slot.
            if (loadingFooter) {
                notifyItemInserted(getItemCount());
            } else {
                notifyItemRemoved(getItemCount() - 1);
            }

            this.loadingFooter = loadingFooter;
        }

        @Override
        public int getItemCount() {
            return this.loadingFooter ? super.getItemCount() + 1 : super.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // The footer exists only while loadingFooter is true, and it is always the last
            // position.
            return loadingFooter && position == getItemCount() - 1 ? VIEW_TYPE_FOOTER : super.getItemViewType(position);
        }

        @Override
        protected View inflateItemView(ViewGroup parent, int viewType) {

            if (VIEW_TYPE_FOOTER == viewType) {
                // Footer rows use the loading indicator layout; every other type is built by the
                // subclass's createItemView.
                return LayoutInflater.from(parent.getContext()).inflate(com.pelnorio.MyCommunity.PearlIsland.R.layout.list_item_loading_indicator, parent, false);
            }
            return createItemView(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {

            // Footer holders have nothing to bind, so the base binding is skipped for them.
            if (VIEW_TYPE_FOOTER == getItemViewType(position)) {
                return;
            }
            super.onBindViewHolder(holder, position);
        }

        protected abstract View createItemView(ViewGroup parent, int viewType);
    }
}
