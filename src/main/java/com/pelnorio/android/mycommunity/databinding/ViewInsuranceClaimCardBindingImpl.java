/*
 * Binds an InsuranceClaim and an expanded flag to a card layout by pushing their values into its
 * text views and a status view. Each setter stores its value, marks a dirty bit and asks for a
 * rebind, and executeBindings later applies only the views whose bits are set. Bit 0x1 is
 * expanded, 0x2 is claim and 0x4 means everything; the constructor sets only 0x4 so the first pass
 * fills every view.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;

public class ViewInsuranceClaimCardBindingImpl extends ViewInsuranceClaimCardBinding  {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression still get slots, here 5 to 7, inside the
        // 8-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.insurance_claim_divider, 5);
        sViewsWithIds.put(R.id.insurance_claim_number_label, 6);
        sViewsWithIds.put(R.id.insurance_claim_status_label, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewInsuranceClaimCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewInsuranceClaimCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because neither variable is observed for changes, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.pelnorio.android.mycommunity.insurance.widget.InsuranceClaimStatusView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tags that mapBindings uses to locate bound views, so those tags do not
        // stay on the views after lookup.
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusView.setTag(null);
        this.detailsText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just the "all" bit 0x4, which every
                // mask in executeBindings includes.
                mDirtyFlags = 0x4L;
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
        // Any other variable id leaves state untouched and returns false, so the caller learns
        // this layout does not declare that variable.
        if (71 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (99 == variableId) {
            setClaim((com.pelnorio.android.mycommunity.data.entity.InsuranceClaim) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // Setting expanded marks only 0x1, so the next pass updates amountText's line limit and
        // leaves the claim texts as they are.
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setClaim(@Nullable InsuranceClaim Claim) {
        // A null claim is accepted; executeBindings then leaves all four strings null and sets
        // them on the views that way.
        this.mClaim = Claim;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter called while binding runs sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        int expandedMaxLinesViewInt2 = 0;
        com.pelnorio.android.mycommunity.data.entity.InsuranceClaim claim = mClaim;
        java.lang.String claimState = null;
        java.lang.String claimReferenceNumber = null;
        java.lang.String claimName = null;
        java.lang.String claimDescription = null;

        // 0x5 is expanded or all. Collapsed limits the title to 2 lines; expanded uses
        // Integer.MAX_VALUE, meaning no limit.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read expanded ? Integer.MAX_VALUE : 2
            expandedMaxLinesViewInt2 = ((expanded) ? (java.lang.Integer.MAX_VALUE) : (2));
        }
        // Mask 0x6 is claim or all. With claim null, the getters are skipped and null text is
        // bound.
        if ((dirtyFlags & 0x6L) != 0) {



                if (claim != null) {
                    // read claim.state
                    claimState = claim.getState();
                    // read claim.referenceNumber
                    claimReferenceNumber = claim.getReferenceNumber();
                    // read claim.name
                    claimName = claim.getName();
                    // read claim.description
                    claimDescription = claim.getDescription();
                }
        }
        // Example: after setExpanded(false), flags are 0x1. The 0x5 test passes and amountText
        // gets maxLines 2, while the 0x6 test fails and no text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            this.amountText.setMaxLines(expandedMaxLinesViewInt2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // In this card, amountText shows the claim description, dateText shows the reference
            // number and detailsText shows the name. The state string goes to
            // InsuranceClaimStatusView through setStatus.
            TextViewBindingAdapter.setText(this.amountText, claimDescription);
            TextViewBindingAdapter.setText(this.dateText, claimReferenceNumber);
            this.statusView.setStatus(claimState);
            TextViewBindingAdapter.setText(this.detailsText, claimName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expanded
        flag 1 (0x2L): claim
        flag mapping end*/
}
