/*
 * Binds a single Resource to the insurance list's swipe-refresh spinner. setResource stores the
 * value and sets bit 0x1, invalidateAll sets 0x2, and executeBindings turns the spinner on only
 * when the resource is non-null and reports loading. The empty-state view and the list are located
 * through sViewsWithIds and are handed to callers as fields, with no expression writing to them.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentInsuranceListBindingImpl extends FragmentInsuranceListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 and 2 hold the two views located by ID; slot 0 is the root swipe-refresh layout.
        sViewsWithIds.put(R.id.insurances_empty_view, 1);
        sViewsWithIds.put(R.id.insurances_list, 2);
    }

    public FragmentInsuranceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, matching the highest index of 2 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentInsuranceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.pelnorio.android.mycommunity.core.view.NoDataView) bindings[1]
            , (com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView) bindings[2]
            );
        // Only the root carries a binding expression, so it is the only view whose tag is cleared.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of the 0x3 mask below, so a full invalidation also rewrites the
                // spinner.
                mDirtyFlags = 0x2L;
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
        // Only id 82 is accepted; every other id returns false.
        if (82 == variableId) {
            setResource((com.pelnorio.android.mycommunity.core.framework.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResource(com.pelnorio.android.mycommunity.core.framework.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x1 together with the invalidation bit 0x2 makes up the 0x3 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.core.framework.Resource resource = mResource;
        boolean isLoadingOldResourceIsLoading = false;

        boolean temp = false;
        // temp stays false unless a resource change or full invalidation is pending.
        if ((dirtyFlags & 0x3L) != 0) {

                temp = ((resource) != (null));
            if((dirtyFlags & 0x3L) != 0) {
                if(temp) {
                        // Bit 0x8 marks a non-null resource so that isLoading is read only from a
                        // real object; 0x4 marks the null case.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        boolean resourceIsLoading = false;
        if ((dirtyFlags & 0x8L) != 0) {

                if (resource != null) {
                    // read resource.isLoading()
                    resourceIsLoading = resource.isLoading();
                }
        }

        // read (resource != null) ? (resourceIsLoading) : (false)
        if ((dirtyFlags & 0x3L) != 0 && temp) {

            isLoadingOldResourceIsLoading = resourceIsLoading;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Written on every resource change or full invalidation, so a resource changing back
            // to null turns the spinner off.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshing(this.swipeRefreshLayout, isLoadingOldResourceIsLoading);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to
        // handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
