/*
 * Shows a BillingBalance as a coloured current balance amount, a label carrying the current
 * balance's currency symbol, and an available credit line. setBillingBalance stores the value and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. Either bit makes executeBindings read both
 * MoneyBean parts, format them and write all three views and the amount colour in one pass.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ViewBillingBalanceBindingImpl extends ViewBillingBalanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewBillingBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the label, 2 the current balance amount and 3
        // the available credit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewBillingBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.availableCreditText.setTag(null);
        this.currentBalanceText.setTag(null);
        this.currentBalanceLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Falls inside the 0x3 mask, so a full invalidation rebuilds all three texts even with
            // no balance set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable accepted; any other id returns false.
        if (8 == variableId) {
            setBillingBalance((com.pelnorio.android.mycommunity.data.entity.BillingBalance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBillingBalance(@Nullable com.pelnorio.android.mycommunity.data.entity.BillingBalance BillingBalance) {
        this.mBillingBalance = BillingBalance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared atomically, so a setter racing with this pass raises
            // a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.data.entity.BillingBalance billingBalance = mBillingBalance;
        com.pelnorio.android.mycommunity.data.plazaBeans.MoneyBean currentBalance = null;
        com.pelnorio.android.mycommunity.data.plazaBeans.MoneyBean availableCreditBean = null;
        java.lang.String currentCurrencysymbol = null;
        java.math.BigDecimal currentCurrencyamount = null;
        java.lang.String availableCreditCurrencysymbol = null;
        java.math.BigDecimal availableCredit = null;
        int currentBalanceColor = 0;
        java.lang.String currentBalanceAmountText = null;
        java.lang.String currentBalanceLabelText = null;
        java.lang.String availableCreditLabelText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null balance leaves both MoneyBean parts null. The null checks that follow
                // then leave every amount and symbol null.
                if (billingBalance != null) {
                    // read billingBalance.currentBalance
                    currentBalance = billingBalance.getCurrentBalance();
                    // read billingBalance.availableCredit
                    availableCreditBean = billingBalance.getAvailableCredit();
                }


                // A missing current balance leaves both the amount and the symbol null. Those
                // nulls still reach the colour, formatting and label calls.
                if (currentBalance != null) {
                    // read billingBalance.currentBalance.amount
                    currentCurrencyamount = currentBalance.getAmount();
                    // read billingBalance.currentBalance.currencySymbol
                    currentCurrencysymbol = currentBalance.getCurrencySymbol();
                }
                // The available credit symbol and amount are read independently of the current
                // balance, so either part can be present without the other.
                if (availableCreditBean != null) {
                    // read billingBalance.availableCredit.currencySymbol
                    availableCreditCurrencysymbol = availableCreditBean.getCurrencySymbol();
                    // read billingBalance.availableCredit.amount
                    availableCredit = availableCreditBean.getAmount();
                }



                // Colour and text are both derived from the same current amount, so the colour
                // always matches the number shown.
                currentBalanceColor = com.pelnorio.android.mycommunity.core.util.NumberUtils.getAmountColor(getRoot().getContext(), currentCurrencyamount);
                currentBalanceAmountText = com.pelnorio.android.mycommunity.core.util.NumberUtils.formatCurrency(currentCurrencyamount);
                // The label's resources format the current balance string with the currency symbol
                // as its only argument.
                currentBalanceLabelText = currentBalanceLabel.getResources().getString(R.string.billing_balance_current_balance_label, currentCurrencysymbol);
                // The available credit string takes two arguments in order: the symbol, then the
                // BigDecimal amount.
                availableCreditLabelText = availableCreditText.getResources().getString(R.string.billing_balance_available_credit_label, availableCreditCurrencysymbol, availableCredit);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableCreditText, availableCreditLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentBalanceText, currentBalanceAmountText);
            // The colour is applied in the same pass as the amount text, so the two always change
            // together.
            this.currentBalanceText.setTextColor(currentBalanceColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentBalanceLabel, currentBalanceLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
