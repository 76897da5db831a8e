/*
 * Connects a Resource to the refreshing state of a swipe-to-refresh layout, and also holds a
 * SupportRequestListViewModel reference. setResource marks bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags, and when the resource bit or the full-refresh
 * bit 0x4 is set it hands the resource to BindingAdapters.setRefreshingFromResource. The tabs,
 * list and empty view are only located, not bound.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentSupportRequestListBindingImpl extends FragmentSupportRequestListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views take slots 2–4. They follow the two tagged views, the root layout in slot 0
     * and the swipe layout in slot 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.support_request_tab_container, 2);
        sViewsWithIds.put(R.id.support_request_empty_view, 3);
        sViewsWithIds.put(R.id.support_request_list, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentSupportRequestListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: tagged views 0–1 plus id-mapped views 2–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSupportRequestListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's slot index must agree with the id map and the tags: swipe layout 1, tabs 2,
        // empty view 3, list 4.
        super(bindingComponent, root, 0
            , (com.pelnorio.android.mycommunity.core.view.NoDataView) bindings[3]
            , (com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 91 are the only ones accepted; any other id returns false.
        if (5 == variableId) {
            setResource((com.pelnorio.android.mycommunity.core.framework.Resource) variable);
        }
        else if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.supportRequests.viewModel.SupportRequestListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(com.pelnorio.android.mycommunity.core.framework.Resource Resource) {
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only stores the reference: it sets no flag bit, sends no property notification and requests
     * no rebind, and executeBindings does not read it.
     */
    public void setViewModel(com.pelnorio.android.mycommunity.supportRequests.viewModel.SupportRequestListViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.pelnorio.android.mycommunity.core.framework.Resource resource = this.resource;
        // After setResource(r) the snapshot is 0x1, and 0x1 & 0x5 is nonzero, so the adapter is
        // called with r. The initial pass with 0x4 also calls it with whatever resource is set,
        // possibly null.
        if ((dirtyFlags & 0x5L) != 0) {
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshingFromResource(this.swipeRefreshLayout, resource);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
