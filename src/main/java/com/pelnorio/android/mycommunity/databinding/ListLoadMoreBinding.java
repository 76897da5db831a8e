/*
 * Declares the binding type for a load-more row, exposing its single text view and holding a
 * MoreInfo value from the load-more adapter. Subclasses assign the view in the constructor and
 * keep the bound value in mMoreInfo.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.core.adapter.LoadMoreGroupBindingRecyclerViewAdapter;

abstract public class ListLoadMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView loadMoreView;
    /**
     * Bound state taken from LoadMoreGroupBindingRecyclerViewAdapter; it may be null.
     */
    @Nullable
    protected LoadMoreGroupBindingRecyclerViewAdapter.MoreInfo mMoreInfo;

    protected ListLoadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , TextView loadMoreView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loadMoreView = loadMoreView;
    }
}
