/*
 * Shows a string resource id in the header title. setTitleRes stores the id, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings unboxes the id and passes it to
 * TextView.setText(int) whenever either bit is set.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemDashboardHeaderBindingImpl extends ListItemDashboardHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ListItemDashboardHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: the title TextView is the root itself, so bindings[0] goes to the base class
        // as title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemDashboardHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.title.setTag(null);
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
        // Only id 90 is taken; the Integer cast means a plain int arrives boxed.
        if (90 == variableId) {
            setTitleRes((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleRes(Integer TitleRes) {
        this.mTitleRes = TitleRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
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
            mDirtyFlags = 0;
        }
        int titleInt0 = 0;
        // The Integer is snapshotted once, so the unbox and the setText below use the same value.
        Integer titleRes = mTitleRes;


        if ((dirtyFlags & 0x3L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(titleRes)
                    titleInt0 = androidx.databinding.ViewDataBinding.safeUnbox(titleRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int overload makes TextView look the id up as a string resource rather than show
            // the number.
            this.title.setText(titleInt0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleRes
        flag 1 (0x2L): null
    flag mapping end*/
}
