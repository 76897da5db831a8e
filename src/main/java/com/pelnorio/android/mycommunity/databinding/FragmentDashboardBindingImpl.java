/*
 * Binds a frame layout that holds a swipe-refresh container and a recycler view, with a Resource
 * as the only bound value. setResource stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings passes the current resource to BindingAdapters.setRefreshingFromResource
 * whenever that bit or the full-invalidate bit 0x2 is set.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import com.pelnorio.android.mycommunity.core.framework.Resource;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The recycler view is located by its id into slot 2. The root frame takes slot 0 and the
        // swipe-refresh container slot 1, both through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.dashboard_recycler_view, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.swipeRefresh.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Only variable id 82 is accepted; other ids return false and leave the stored resource
        // unchanged.
        if (82 == variableId) {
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
        notifyPropertyChanged(82);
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
            // Copying and clearing under the lock keeps bits set during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // resource
        Resource resource = mResource;
        // Mask 0x3 covers both a new resource and a full invalidation, and in either case the
        // adapter gets the resource as it is now, null included.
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
