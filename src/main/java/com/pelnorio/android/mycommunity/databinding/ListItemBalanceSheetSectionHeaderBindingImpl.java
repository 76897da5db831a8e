/*
 * Shows the text of a string resource id in the title view of a section header card. setTitleResId
 * stores the id and sets dirty bit 0. The constructor's invalidateAll sets bit 1. executeBindings
 * takes and clears the bits under the lock and writes the title when either bit is set, so the
 * first pass writes it too.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemBalanceSheetSectionHeaderBindingImpl extends ListItemBalanceSheetSectionHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView layoutRoot;
    private final TextView titleView;
    // bit 0: titleResId, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public ListItemBalanceSheetSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two bound views are mapped: index 0 is the card root and index 1 is the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemBalanceSheetSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutRoot = (CardView) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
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
        if (92 == variableId) {
            // Casting the Object to int unboxes it, so null throws NullPointerException and any
            // non-Integer throws ClassCastException.
            setTitleResId((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleResId(int titleResId) {
        this.mTitleResId = titleResId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together lets a setter that runs during this pass schedule
        // a fresh one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleResId = mTitleResId;
        // Mask 0x3 accepts either the setter bit or the rebind-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // The int overload of setText resolves the id as a string resource instead of showing
            // the number.
            this.titleView.setText(titleResId);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
