/*
 * Applies two variables to the statement-list layout. setBillingBalance ORs bit 0x1 into
 * mDirtyFlags and notifies property 8; setResource ORs bit 0x2 and notifies property 24; each then
 * requests a rebind. executeBindings takes and clears the flags under the lock and updates only
 * what changed. The balance view's visibility and content change on 0x1 or the refresh-all bit
 * 0x4, and the swipe refresh state changes on 0x2 or 0x4. The RecyclerView and NestedScrollView
 * are only located.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentStatementListBindingImpl extends FragmentStatementListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statement_list_content, 2);
        sViewsWithIds.put(R.id.statement_list, 3);
    }

    public FragmentStatementListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root SwipeRefreshLayout, 1 the balance view, 2 the content scroll
        // view and 3 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStatementListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Each cast must match the view in its slot, or
        // the constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.pelnorio.android.mycommunity.billing.widget.BillingBalanceView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        // Tags are cleared on the two views that receive bound values.
        this.billingBalanceView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-all bit. It falls inside both masks 0x5 and 0x6, so one
                // invalidate rebinds both the balance view and the refresh state.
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
        // 8 and 24: generated ids of the billing balance and resource variables
        if (8 == variableId) {
            setBillingBalance((com.pelnorio.android.mycommunity.data.entity.BillingBalance) variable);
        }
        else if (24 == variableId) {
            setResource((com.pelnorio.android.mycommunity.core.framework.Resource) variable);
        }
        else {
            // Unknown ids return false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBillingBalance(com.pelnorio.android.mycommunity.data.entity.BillingBalance BillingBalance) {
        this.billingBalance = BillingBalance;
        synchronized(this) {
            // OR-ing keeps a pending Resource bit, so both setters can be called before one
            // combined pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setResource(com.pelnorio.android.mycommunity.core.framework.Resource Resource) {
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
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
        com.pelnorio.android.mycommunity.data.entity.BillingBalance billingBalance = this.billingBalance;
        com.pelnorio.android.mycommunity.core.framework.Resource resource = this.resource;
        // Starts at 0, which is View.VISIBLE. It is recomputed only when a balance bit is dirty,
        // and it is applied only in that case.
        int billingBalanceViewVISIBLEViewGONE = 0;

        // Mask 0x5 is the balance bit plus refresh-all. Example: after setBillingBalance(null) the
        // flags are 0x1, and 0x1 & 0x5 = 1, so the visibility becomes 8 (View.GONE) and the view
        // is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if((billingBalance) == (null)) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the balance view is hidden while there is no balance
            billingBalanceViewVISIBLEViewGONE = ((billingBalance) == (null)) ? (8) : (0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.billingBalanceView.setVisibility(billingBalanceViewVISIBLEViewGONE);
            // The view receives the balance even when that balance is null and the view is hidden.
            this.billingBalanceView.setBillingBalance(billingBalance);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 is a new Resource (0x2) or refresh-all (0x4). A balance change alone leaves
            // the refresh state untouched, since 0x1 & 0x6 = 0.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshingFromResource(this.swipeRefreshLayout, resource);
        }
    }
    // pending-change bits; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
