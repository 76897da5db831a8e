/*
 * Swaps this RecyclerView for a separate empty view while its adapter has no items. The empty
 * view's id comes from the first styled attribute or from setEmptyViewId, and onAttachedToWindow
 * resolves it by searching up the ancestors. setAdapter moves one shared data observer onto the
 * new adapter. Its callbacks, setAdapter itself and the attach step all end in
 * setEmptyViewVisible, which shows exactly one of the two views. Nothing toggles until an adapter
 * is set and the empty view has been found.
 */
package com.pelnorio.android.mycommunity.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.android.mycommunity.R;

public class EmptyViewEnabledRecyclerView extends RecyclerView {

    /**
     * Resource id of the empty view; 0 means none, and onAttachedToWindow then skips the lookup.
     */
    private int emptyViewId;
    private View emptyView;

    private final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // onChanged() is the general change callback, so visibility is recomputed from the current
            // item count.
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // emptyView stays null until it is found on attach, so inserts before then are
            // ignored; getAdapter() is the adapter this observer was registered on.
            if (emptyView != null) {
                boolean emptyViewVisible = getAdapter().getItemCount() <= 0;
                setEmptyViewVisible(emptyViewVisible);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (emptyView != null) {
                boolean emptyViewVisible = getAdapter().getItemCount() <= 0;
                setEmptyViewVisible(emptyViewVisible);
            }
        }
    };

    public EmptyViewEnabledRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs, 0);
    }

    public EmptyViewEnabledRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray typedAttributes = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.EmptyViewEnabledRecyclerView,
                    defStyleAttr,
                    0
            );

            try {
                // Reads index 0 of the styleable array once, which gives the empty view's resource
                // id, or 0 when the attribute is unset.
                int variableValuesCount = 1;
                for (int i = 0; i < variableValuesCount; i++) {
                    emptyViewId = typedAttributes.getResourceId(i, 0);
                }
            } finally {
                // Recycling in finally returns the TypedArray even if reading throws.
                typedAttributes.recycle();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (emptyViewId != 0) {
            ViewGroup parent = (ViewGroup) getParent();
            // Each ancestor's findViewById searches its whole subtree, so the nearest ancestor
            // holding the id wins. The walk ends at the first parent that is not a ViewGroup.
            while (parent != null) {
                emptyView = parent.findViewById(emptyViewId);
                if (emptyView != null) {
                    break;
                }

                parent = parent.getParent() instanceof ViewGroup ? (ViewGroup) parent.getParent() : null;
            }

            updateEmptyView();
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregistering from the old adapter stops a replaced adapter from toggling visibility.
        RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }

        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }

        super.setAdapter(adapter);

        // Applies the new adapter's current count right away instead of waiting for a change
        // callback.
        updateEmptyView();
    }

    private void updateEmptyView() {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null && emptyView != null) {
            boolean emptyViewVisible = (adapter.getItemCount() == 0);
            setEmptyViewVisible(emptyViewVisible);
        }
    }

    private void setEmptyViewVisible(boolean emptyViewVisible) {
        emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the list's layout space while the empty view shows.
        setVisibility(emptyViewVisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Takes effect only at the next attach, since the lookup runs in onAttachedToWindow.
     */
    public void setEmptyViewId(int emptyViewId) {
        this.emptyViewId = emptyViewId;
    }
}
