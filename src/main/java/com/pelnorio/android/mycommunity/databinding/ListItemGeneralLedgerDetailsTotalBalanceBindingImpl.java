/*
 * Shows a total in one text view by passing the amount and balance variables to the
 * financial_amount string. Setters store a value, set its bit (0x1 for amount, 0x2 for balance)
 * and request a rebind. invalidateAll sets 0x4, and executeBindings takes and clears the flags,
 * then reformats the text when any bit is set. No view is found by id, so sViewsWithIds is null
 * and the bindings array holds only the root card and the total view.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemGeneralLedgerDetailsTotalBalanceBindingImpl extends ListItemGeneralLedgerDetailsTotalBalanceBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView rootCard;
    // dirty flags of the bound variables
    private long mDirtyFlags = -1L;

    public ListItemGeneralLedgerDetailsTotalBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root card and 1 is the total view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemGeneralLedgerDetailsTotalBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.totalView.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Makes the first pass write the total even before any setter runs; with both variables
        // still null, the string is formatted from two nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable ids of the generated BR class
        boolean variableSet = true;
        // 40 sets the amount and 21 sets the balance; any other id returns false.
        if (40 == variableId) {
            setAmount((String) variable);
        }
        else if (21 == variableId) {
            setBalance((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmount(String Amount) {
        this.amount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setBalance(String Balance) {
        this.balance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field amount
        java.lang.String amount = this.amount;
        // field balance
        java.lang.String balance = this.balance;

        java.lang.String androidComPelnorioAndroidMycommunityDataEntityGeneralLedgerAmountTotalTransactionAmountCurrencyCodeAmountString = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read @string/financial_amount with amount and balance
                androidComPelnorioAndroidMycommunityDataEntityGeneralLedgerAmountTotalTransactionAmountCurrencyCodeAmountString = totalView.getResources().getString(R.string.financial_amount, amount, balance);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.totalView, androidComPelnorioAndroidMycommunityDataEntityGeneralLedgerAmountTotalTransactionAmountCurrencyCodeAmountString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so only the setters and invalidateAll cause rebinds.
        return false;
    }
}
