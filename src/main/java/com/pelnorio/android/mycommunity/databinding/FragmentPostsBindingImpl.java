/*
 * Binds the posts screen. The floating action button's visibility follows showFab, and the refresh
 * layout's state comes from BindingAdapters.setRefreshingFromResource with the current Resource.
 * Each setter sets its own dirty bit and requests a rebind. executeBindings takes and clears the
 * bits under the lock and updates only the views whose input changed; invalidateAll's bit updates
 * both. The empty view and the list are only located.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentPostsBindingImpl extends FragmentPostsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The empty view and the list have no expressions and are found by id into slots 3 and 4.
     * Slots 0 to 2 hold the root, refresh layout and button, for 5 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.posts_empty_view, 3);
        sViewsWithIds.put(R.id.posts_list, 4);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Bits: 0x1 resource, 0x2 showFab, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentPostsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPostsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.pelnorio.android.mycommunity.core.view.NoDataView) bindings[3]
            , (com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.fab.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the value rather than ORing into it, because the full-rebind bit alone
                // covers both bindings.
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
        if (82 == variableId) {
            setResource((com.pelnorio.android.mycommunity.core.framework.Resource) variable);
        }
        else if (17 == variableId) {
            setShowFab((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(com.pelnorio.android.mycommunity.core.framework.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setShowFab(java.lang.Boolean ShowFab) {
        this.mShowFab = ShowFab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // resource
        com.pelnorio.android.mycommunity.core.framework.Resource resource = mResource;
        // showFab
        java.lang.Boolean showFab = mShowFab;
        // showFab ? View.VISIBLE : View.GONE
        int showFabViewVISIBLEViewGONE = 0;
        // showFab
        boolean showFabJavaLangObjectNull = false;

        // showFab
        showFabJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(showFab);
        // Mask 0x6 matches a showFab change or a full rebind. Bits 0x10 and 0x8 record the true
        // and false outcomes.
        if ((dirtyFlags & 0x6L) != 0) {
            if (showFabJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // Example: setShowFab(true) gives flags 0x2, passes the 0x6 mask and sets VISIBLE;
        // setShowFab(null) sets GONE. The value is computed on every bind but applied only when
        // the mask matches.
        showFabViewVISIBLEViewGONE = ((showFabJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if ((dirtyFlags & 0x6L) != 0) {
            this.fab.setVisibility(showFabViewVISIBLEViewGONE);
        }
        // Mask 0x5 matches a resource change or a full rebind, so a showFab change alone leaves
        // the refresh state alone. A null resource is passed on unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshingFromResource(this.refreshLayout, resource);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
