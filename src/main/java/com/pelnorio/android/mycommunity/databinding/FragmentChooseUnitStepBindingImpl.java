/*
 * Resolves the three views of the unit-choice screen and does no other binding work, since there
 * are no variables and no expressions. Slot 0 is the root nested scroll view. The spinner and the
 * list are found by resource id into slots 1 and 2 and handed to the base class. The dirty-flag
 * cycle still runs, so the base class sees the usual pending and executed states.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentChooseUnitStepBindingImpl extends FragmentChooseUnitStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();

    static {
        sViewIds.put(R.id.raise_claim_unit_spinner, 1);
        sViewIds.put(R.id.raise_claim_emergency_options_list, 2);
    }

    // views
    private final androidx.core.widget.NestedScrollView scrollView;

    public FragmentChooseUnitStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 for the root and the two ids in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }

    private FragmentChooseUnitStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (androidx.recyclerview.widget.RecyclerView) bindings[2],
            (android.widget.Spinner) bindings[1]);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; setting it makes hasPendingBindings report true until
                // the next pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; with no expressions there is nothing to write to the views, so
        // hasPendingBindings turns false after one pass.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
