/*
 * Looks up the drawer section's root RelativeLayout and four child views by id, then hands the
 * children to the base class; no data is bound. The dirty mask set by invalidateAll is cleared by
 * executeBindings and does nothing else, so hasPendingBindings only reports whether that empty
 * pass has run yet.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class PanelDrawerPropertiesSectionBindingImpl extends PanelDrawerPropertiesSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The four ids occupy slots 1 to 4 in order, matching the casts in the private
        // constructor. Slot 0 is the root.
        sViewsWithIds.put(R.id.drawer_info_container_header_divider, 1);
        sViewsWithIds.put(R.id.drawer_info_container_header_recycler_view, 2);
        sViewsWithIds.put(R.id.drawer_info_container_header_search_view, 3);
        sViewsWithIds.put(R.id.drawer_info_container_navigation_recycler_view, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PanelDrawerPropertiesSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root slot plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PanelDrawerPropertiesSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the view type declared at that slot. A layout change that swaps
        // the view types would fail here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.pelnorio.android.mycommunity.core.drawer.widget.TouchSpyRecyclerView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because the pass has nothing to recompute.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as set, though no field changes.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the mask to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
