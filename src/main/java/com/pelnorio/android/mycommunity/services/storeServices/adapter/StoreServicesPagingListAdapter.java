package com.pelnorio.android.mycommunity.services.storeServices.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult;
import com.pelnorio.android.mycommunity.wall.widget.PagingRecyclerView;

/**
 * Adapter to populate paging recyclerview lists of store services searchResults
 * and a loading item view when new searchResults are loading
 */
public class StoreServicesPagingListAdapter
        extends PagingRecyclerView.PagingAdapter<StorePackageSpecSearchResult, BaseBindingRecyclerViewAdapter.BindingViewHolder> {

    /**
     * The listener to be notified when a request item view is attached to the window
     */
    private OnRequestItemViewAttachedListener attachListener;

    /**
     * Creates a paging adapter. Set the loadingFooter (see {@link #setLoadingFooter(boolean)} for
     * details) to true by default.
     */
    public StoreServicesPagingListAdapter() {
        // The footer is on from the start, so the last position is the loading row until it is
        // turned off.
        setLoadingFooter(true);
    }

    @Override
    public long getItemId(int position) {
        StorePackageSpecSearchResult result = getItem(position);
        // A null result or package gives id 0, so all such rows share one id.
        if(result != null &&
                result.getServicePackage() != null) {
            return result.getServicePackage()
                    .getLocalId();
        } else {
            return 0;
        }
    }

    @Override
    protected View createItemView(ViewGroup parent, int type) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_store_service_item_list,
                        parent, false);
    }

    @Override
    protected BaseBindingRecyclerViewAdapter.BindingViewHolder newViewHolder(View view, int type) {
        // 1 is a request item, -1 the loading footer
        switch (type) {
            // Any view type other than 1 or -1 throws here, so getItemViewType must only return
            // these two.
            case 1:
                return new RequestViewHolder(view, attachListener);
            case -1:
                return new LoadingItemViewHolder(view);
        }
        throw new IllegalStateException("Invalid view type: " + type);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, and only while the footer flag is set.
        if (isLoadingFooter() && getItemCount() - 1 == position) {
            return -1;
        }
        return 1;
    }

    /**
     * Listener notified when a request item view is attached to the window.
     */
    public interface OnRequestItemViewAttachedListener {

        void onItemViewAttached();
    }

    private static class LoadingItemViewHolder
            extends BaseBindingRecyclerViewAdapter.BindingViewHolder {
        LoadingItemViewHolder(View itemView) {
            super(itemView, 0);
        }
    }

    private static class RequestViewHolder
            extends BaseBindingRecyclerViewAdapter.BindingViewHolder {
        RequestViewHolder(View itemView,
                          final OnRequestItemViewAttachedListener listener) {
            super(itemView, 19);
            // The listener fires once, on the first attach; it is removed after attach or detach,
            // so a recycled holder never reports again.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onItemViewAttached();
                    }
                    v.removeOnAttachStateChangeListener(this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                }
            });
        }
    }
}
