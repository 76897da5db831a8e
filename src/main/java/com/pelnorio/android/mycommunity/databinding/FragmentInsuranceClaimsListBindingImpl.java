/*
 * Binds a Resource to the swipe-refresh indicator of the claims list screen; the tab layout, empty
 * view and list are only mapped so callers can reach them. setResource sets bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. executeBindings copies and clears the bits under the lock,
 * then calls the refresh adapter when either bit is set.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentInsuranceClaimsListBindingImpl extends FragmentInsuranceClaimsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id, with their slots: the tabs are slot 2, the empty view slot 3 and the
        // list slot 4.
        sViewsWithIds.put(R.id.insurance_claim_tab_container, 2);
        sViewsWithIds.put(R.id.insurance_claims_empty_view, 3);
        sViewsWithIds.put(R.id.insurance_claims_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentInsuranceClaimsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots; 0 is the root LinearLayout and 1 is the SwipeRefreshLayout, the only view
        // with a binding expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentInsuranceClaimsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.pelnorio.android.mycommunity.core.view.NoDataView) bindings[3]
            , (com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView) bindings[4]
            );
        this.refreshLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass binds the refresh state even if
                // no Resource was set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 80 is accepted, and it maps to the Resource; any other id returns
        // false.
        if (80 == variableId) {
            setResource((com.pelnorio.android.mycommunity.core.framework.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable com.pelnorio.android.mycommunity.core.framework.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.core.framework.Resource resource = mResource;

        // 0x3 covers a new Resource (0x1) or a full invalidate (0x2); a null Resource reaches the
        // adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshingFromResource(this.refreshLayout, resource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
