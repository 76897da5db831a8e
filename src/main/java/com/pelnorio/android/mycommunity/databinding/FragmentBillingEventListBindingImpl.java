/*
 * Binds the billing event list screen: a Resource drives the refresh indicator and a
 * BillingBalance drives the balance view. Setters set a bit in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits under the instance lock and updates only the views
 * those bits cover.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentBillingEventListBindingImpl extends FragmentBillingEventListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // These three views are found by resource ID and put at the given indices; the other views
        // come from their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billing_event_tab_container, 2);
        sViewsWithIds.put(R.id.billing_event_list_content, 3);
        sViewsWithIds.put(R.id.billing_events_list, 4);
    }

    public FragmentBillingEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Maps five views into slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBillingEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Passes 0 local fields: neither variable is observed for property changes.
        super(bindingComponent, root, 0
              , (com.pelnorio.android.mycommunity.billing.widget.BillingBalanceView) bindings[1]
              , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
              , (androidx.core.widget.NestedScrollView) bindings[3]
              , (com.google.android.material.tabs.TabLayout) bindings[2]
              , (androidx.recyclerview.widget.RecyclerView) bindings[4]
              );
        // Only the two tagged views have their layout tags cleared; the ID-mapped views had none.
        this.billingBalanceView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and is part of both masks used in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Maps a variable id to its setter; unknown ids return false.
        if (85 == variableId) {
            setResource((com.pelnorio.android.mycommunity.core.framework.Resource) variable);
        }
        else if (8 == variableId) {
            setBillingBalance((com.pelnorio.android.mycommunity.data.entity.BillingBalance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(com.pelnorio.android.mycommunity.core.framework.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setBillingBalance(com.pelnorio.android.mycommunity.data.entity.BillingBalance BillingBalance) {
        this.mBillingBalance = BillingBalance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
            // Snapshot and clear under the lock, so a setter running mid-pass triggers a further
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.core.framework.Resource resource = mResource;
        com.pelnorio.android.mycommunity.data.entity.BillingBalance billingBalance = mBillingBalance;
        int ViewGONEViewVISIBLE = 0;
        boolean billingBalanceJavaLangObjectNull = false;

        // Runs when the balance (0x2) or a full rebind (0x4) is pending. Example:
        // setBillingBalance(null) leaves flags 0x2; 0x6 & 0x2 is nonzero, the balance is null, so
        // the view becomes GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read billingBalance == null
                    billingBalanceJavaLangObjectNull = (billingBalance) == (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(billingBalanceJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // A non-null balance shows the view again, so visibility always follows the latest
                // balance.
                if (billingBalanceJavaLangObjectNull) {
                    ViewGONEViewVISIBLE = android.view.View.GONE;
                } else {
                    ViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
            this.billingBalanceView.setVisibility(ViewGONEViewVISIBLE);

            // The balance, null included, is still handed to the view.
            this.billingBalanceView.setBillingBalance(billingBalance);
        }
        // Runs for a resource change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshingFromResource(this.swipeRefreshLayout, resource);
        }
    }
}
