/*
 * Binds a plain string into a header list item whose root view is itself the TextView.
 * setHeaderText stores the string and marks bit 0x1, and invalidateAll marks 0x2. Whenever either
 * bit was set, executeBindings writes mHeaderText into headerView.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemInsuranceHeaderBindingImpl extends ListItemInsuranceHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemInsuranceHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has one slot: bindings[0] is the root, cast to TextView and used as
        // headerView, so the layout's root must be a TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemInsuranceHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.headerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This forces the next executeBindings to write the text even if setHeaderText was
                // never called.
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
        // Only id 92 is recognized; a non-String value for it throws ClassCastException.
        if (92 == variableId) {
            setHeaderText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderText(String HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

        @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setHeaderText made during
            // binding schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String headerText = mHeaderText;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null header text is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, headerText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerText
        flag 1 (0x2L): null
    flag mapping end
    */
}
