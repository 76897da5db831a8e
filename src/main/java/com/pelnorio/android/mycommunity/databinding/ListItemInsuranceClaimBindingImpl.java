/*
 * Binds one InsuranceClaim to a list item whose root is an InsuranceClaimCardView, handing the
 * whole entity to that view's own setClaim instead of filling text fields here. setClaim stores
 * the claim and marks bit 0x1, and invalidateAll marks 0x2. When either bit is set,
 * executeBindings forwards mClaim to the card.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemInsuranceClaimBindingImpl extends ListItemInsuranceClaimBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final com.pelnorio.android.mycommunity.insurance.widget.InsuranceClaimCardView mboundView0;

    public ListItemInsuranceClaimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a one-slot array holding only the root card, because no child view
        // is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemInsuranceClaimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.pelnorio.android.mycommunity.insurance.widget.InsuranceClaimCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test in executeBindings, so the card receives the
                // current claim even if none was ever set; in that case it receives null.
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
        // Id 99 is the only variable; other ids return false.
        if (99 == variableId) {
            setClaim((com.pelnorio.android.mycommunity.data.entity.InsuranceClaim) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClaim(com.pelnorio.android.mycommunity.data.entity.InsuranceClaim Claim) {
        this.mClaim = Claim;
        synchronized(this) {
            // The mark is set under the lock shared with executeBindings, so a concurrent bind
            // cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

        @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together, so a setClaim arriving during binding re-marks
            // the binding and rebinds later.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.data.entity.InsuranceClaim claim = mClaim;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null claim is passed through unchanged; the card decides how to show it.
            this.mboundView0.setClaim(claim);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): claim
        flag 1 (0x2L): null
    flag mapping end
    */
}
