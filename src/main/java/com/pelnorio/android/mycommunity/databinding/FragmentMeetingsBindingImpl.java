/*
 * Binds the meetings screen's swipe-to-refresh state to a Resource's loading flag. Setting the
 * resource or calling invalidateAll sets a dirty bit and requests a rebind. executeBindings later
 * takes the bits and clears them under the instance lock. If either bit was set, it passes
 * resource != null && resource.isLoading() to BindingAdapters.setRefreshing. The empty view and
 * the list are only located here and are never bound.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentMeetingsBindingImpl extends FragmentMeetingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views that carry no binding expression.
     * Slot 0 is the root refresh layout, so mapBindings is asked for 3 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.meetings_empty_view, 1);
        sViewsWithIds.put(R.id.meetings_list, 2);
    }

    /**
     * Bit 0x1 marks a changed resource and 0x2 a full rebind. Starting with every bit set keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public FragmentMeetingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelnorio.android.mycommunity.core.view.NoDataView) bindings[1]
            , (com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the refresh state reflects whatever resource is set before
        // that bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced by the
                // full-rebind bit alone.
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
            // The OR keeps bits that earlier calls set and that have not yet been bound.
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
        // resource
        com.pelnorio.android.mycommunity.core.framework.Resource resource = mResource;
        // resource != null
        boolean resourceJavaLangObjectNull = false;
        // resource.isLoading()
        boolean resourceIsLoading = false;
        // resource != null && resource.isLoading()
        boolean refreshing = false;
        // resource != null
        resourceJavaLangObjectNull = (resource) != (null);
        // Bit 0x8 records a non-null resource and 0x4 a null one. Only the 0x8 branch reads
        // isLoading, so a null resource is not dereferenced.
        if ((dirtyFlags & 0x3L) != 0) {
            if (resourceJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if (((dirtyFlags & 0x8L) != 0)) {

                if (resource != null) {
                    // read resource.isLoading()
                    resourceIsLoading = resource.isLoading();
                }
        }

        // Example: a resource whose isLoading() is true, with flags 0x1, gives 0x9 and refreshing
        // true. A null resource gives 0x5, so refreshing stays false and the spinner stops.
        if ((dirtyFlags & 0x3L) != 0 && resourceJavaLangObjectNull) {
            refreshing = resourceIsLoading;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshing(this.refreshLayout, refreshing);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super constructor was given zero local fields, so there is no
        // observed field to report.
        return false;
    }
}
