/*
 * Binds a Resource variable onto the layout's root SwipeRefreshLayout, which is the only view it
 * writes to. setResource stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the dirty bits. If the resource changed or a full rebind
 * is pending, it passes the refresh layout and the resource to
 * BindingAdapters.setRefreshingFromResource. The empty view and the recycler view are only located
 * and exposed through the base class; nothing here binds them.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.binding.BindingAdapters;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;

public class FragmentPropertyChargesBindingImpl extends FragmentPropertyChargesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.property_charges_empty_view, 1);
        sViewsWithIds.put(R.id.property_charges_recycler_view, 2);
    }
    // 0x1: resource changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentPropertyChargesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array. Slot 0 is the root refresh layout, and slots 1 and
        // 2 come from the sViewsWithIds lookups above, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPropertyChargesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NoDataView) bindings[1]
            , (EmptyViewEnabledRecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[0]
            );
        // Clears the tag that was used to find this bound view; setRootTag then registers this
        // binding on the root view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit, so the first
        // executeBindings pushes the current, possibly null, resource.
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
        // Only id 82 belongs to this layout. Any other id returns false, telling the caller the
        // variable was not taken.
        if (82 == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(Resource resource) {
        this.mResource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        // Each call only ORs in bit 0x1, so several calls before the next pass still lead to a
        // single adapter call with the latest value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observed field can report a change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the same lock the setters use means a setter
            // running during this pass leaves its bit for the next pass instead of having it
            // wiped.
            mDirtyFlags = 0;
        }
        Resource resource = mResource;

        // 0x3 covers both bits, so either the constructor's 0x2 or a later setResource's 0x1
        // reaches the adapter call.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setRefreshingFromResource(this.refreshLayout, resource);
        }
    }
}
