/*
 * Binds a swipe-refresh root that holds a no-data view and a recycler view, with a single Resource
 * variable. setResource stores the value under id 125, sets bit 0x1 and requests a rebind. Each
 * pass hands the current value to setRefreshingFromResource when that bit or the full-invalidate
 * bit 0x2 is set. The list and no-data views are located but not bound here.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import com.pelnorio.android.mycommunity.core.framework.Resource;

public class FragmentDocumentsBindingImpl extends FragmentDocumentsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both children are found by id into slots 1 and 2; the root swipe-refresh container takes
        // slot 0 through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.documents_empty_view, 1);
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.documents_recycler_view, 2);
    }

    public FragmentDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelnorio.android.mycommunity.core.view.NoDataView) bindings[1]
            , (com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Only the root carried a binding marker, so only its tag is cleared before setRootTag
        // stores this binding on it.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 125 is accepted; any other id returns false.
        if (125 == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then clearing under the lock keeps bits set mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        // resource
        Resource resource = mResource;
        // For example, flags are 0x2 after invalidateAll and 0x1 after setResource; both intersect
        // 0x3, so the adapter runs with the current resource, null included.
        if ((dirtyFlags & 0x3L) != 0) {

                com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshingFromResource(this.swipeRefresh, resource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
