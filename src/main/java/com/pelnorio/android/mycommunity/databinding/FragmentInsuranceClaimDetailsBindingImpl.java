/*
 * Binds an InsuranceClaim to the claim card and a Resource to the swipe-refresh indicator. Both
 * values arrive only through setters, which set a dirty bit and request a rebind. executeBindings
 * then copies and clears the bits and updates only the views whose masks match. Nothing is
 * observed, so changes inside the claim or resource after they are set do not reach the views
 * until a setter or invalidateAll runs again.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentInsuranceClaimDetailsBindingImpl extends FragmentInsuranceClaimDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both views carry binding tags, so no lookup table of ids is needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FragmentInsuranceClaimDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the SwipeRefreshLayout root and 1 is the claim card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentInsuranceClaimDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelnorio.android.mycommunity.insurance.widget.InsuranceClaimCardView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.claimCard.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, so the first pass sets both the claim and the refresh
                // state.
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
        // Variable id 80 maps to the Resource and id 99 to the claim; any other id returns false.
        if (80 == variableId) {
            setResource((com.pelnorio.android.mycommunity.core.framework.Resource) variable);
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
    public void setResource(@Nullable com.pelnorio.android.mycommunity.core.framework.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setClaim(@Nullable com.pelnorio.android.mycommunity.data.entity.InsuranceClaim Claim) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.core.framework.Resource resource = mResource;
        com.pelnorio.android.mycommunity.data.entity.InsuranceClaim claim = mClaim;

        // 0x6 covers a new claim (0x2) or a full invalidate (0x4); the card receives null when no
        // claim is set.
        if ((dirtyFlags & 0x6L) != 0) {

            this.claimCard.setClaim(claim);
        }
        // 0x5 covers a new Resource (0x1) or a full invalidate (0x4). For example, setResource
        // alone leaves only 0x1, so only this block runs and the card is untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshingFromResource(this.refreshLayout, resource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
