/*
 * Binds a loading-indicator row that has nothing to bind: its FrameLayout root is located and
 * untagged, and a rebind pass only clears the dirty flags.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemLoadingIndicatorBindingImpl extends ListItemLoadingIndicatorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public ListItemLoadingIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemLoadingIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks the pending first pass; clearing it in executeBindings
                // is all that pass does.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variableId and stores nothing, as the row has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No view depends on data, so taking and clearing the flags is the whole pass, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
