/*
 * Fills an invoice-account card from an InvoiceAccount and a currency string: the amount and
 * remaining budget become currency-formatted strings, and the category is copied as text.
 * setAccount marks bit 0x1, setCurrency marks 0x2 and invalidateAll marks 0x4. executeBindings
 * rewrites the two money views under mask 0x7 and the category under mask 0x5, so a currency
 * change alone leaves the category untouched. Each money value passes through
 * NumberUtils.formatCurrency and then through the financial_amount string resource together with
 * the currency.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.NumberUtils;

public class ListItemInvoiceAccountBindingImpl extends ListItemInvoiceAccountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title view has an id, so mapBindings places it at slot 4 by that id instead of by a
        // binding tag; no other view is registered this way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.invoice_account_title, 4);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemInvoiceAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has five slots: 0 root card, 1 category, 2 amount, 3 remaining budget, 4
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemInvoiceAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Only the three tagged views have their tags cleared; titleView is absent here because it
        // was found by id.
        this.amountView.setTag(null);
        this.categoryView.setTag(null);
        this.remainingBudgetView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x7 and 0x5, so the first bind writes all three text
                // views.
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
        // Ids 19 and 40 select account and currency. Other ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (19 == variableId) {
            setAccount((com.pelnorio.android.mycommunity.data.entity.InvoiceAccount) variable);
        }
        else if (40 == variableId) {
            setCurrency((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccount(com.pelnorio.android.mycommunity.data.entity.InvoiceAccount Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setCurrency(String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x7, so a new currency reformats the two money views and
            // skips the category.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
        @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are snapshotted and cleared under the lock, so setters called during binding
            // mark bits for a later pass.
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.data.entity.InvoiceAccount account = mAccount;
        java.lang.String amountViewAndroidStringFinancialAmountCurrencyNumberUtilsFormatCurrencyAccountAmount = null;
        java.math.BigDecimal accountRemainingBudget = null;
        java.lang.String amountViewAndroidStringFinancialAmountCurrencyNumberUtilsFormatCurrencyAccountRemainingBudget = null;
        java.lang.String currency = mCurrency;
        java.lang.String accountCategory = null;
        java.math.BigDecimal accountAmount = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null account, both BigDecimal values stay null and are still passed to
                // formatCurrency.
                if (account != null) {
                    // read account.remainingBudget
                    accountRemainingBudget = account.getRemainingBudget();
                    // read account.amount
                    accountAmount = account.getAmount();
                }


                // read NumberUtils.formatCurrency(account.remainingBudget)
                amountViewAndroidStringFinancialAmountCurrencyNumberUtilsFormatCurrencyAccountRemainingBudget = NumberUtils.formatCurrency(accountRemainingBudget);
                // read NumberUtils.formatCurrency(account.amount)
                amountViewAndroidStringFinancialAmountCurrencyNumberUtilsFormatCurrencyAccountAmount = NumberUtils.formatCurrency(accountAmount);
                // Formatting happens in two steps: the NumberUtils result overwrites the same
                // local, and then that string and the currency fill the financial_amount resource.
                amountViewAndroidStringFinancialAmountCurrencyNumberUtilsFormatCurrencyAccountRemainingBudget = remainingBudgetView.getResources().getString(R.string.financial_amount, currency, amountViewAndroidStringFinancialAmountCurrencyNumberUtilsFormatCurrencyAccountRemainingBudget);
                amountViewAndroidStringFinancialAmountCurrencyNumberUtilsFormatCurrencyAccountAmount = amountView.getResources().getString(R.string.financial_amount, currency, amountViewAndroidStringFinancialAmountCurrencyNumberUtilsFormatCurrencyAccountAmount);
            // The category is read only when the account bit or the full-invalidate bit is set,
            // matching the 0x5 mask that writes categoryView, so a currency-only pass never clears
            // it.
            if((dirtyFlags & 0x5L) != 0) {

                        if (account != null) {
                            // read account.category
                            accountCategory = account.getCategory();
                        }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setCurrency alone, dirtyFlags is 0x2. Mask 0x7 matches and 0x5 does
            // not, so the amount and remaining budget are rebuilt with the new currency while the
            // category keeps its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, amountViewAndroidStringFinancialAmountCurrencyNumberUtilsFormatCurrencyAccountAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingBudgetView, amountViewAndroidStringFinancialAmountCurrencyNumberUtilsFormatCurrencyAccountRemainingBudget);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, accountCategory);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to report.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): currency
        flag 2 (0x4L): null
    flag mapping end
    */
}
