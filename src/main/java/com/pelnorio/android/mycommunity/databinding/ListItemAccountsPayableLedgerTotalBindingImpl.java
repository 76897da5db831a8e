/*
 * Shows the total and total-owing lines of a ledger. Each amount is formatted as currency and
 * combined with one shared label through the financial_amount string. Bits 0x1, 0x2 and 0x4 track
 * the amount, label and amount owing, and 0x8 marks everything. executeBindings picks masks so
 * that each text is rebuilt only when one of its own inputs changed, and the constructor's
 * invalidateAll makes the first pass fill both texts.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemAccountsPayableLedgerTotalBindingImpl extends ListItemAccountsPayableLedgerTotalBinding  {

    /**
     * Both tables are null: no includes and no views found by id alone, so all three slots come
     * from tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.GridLayout rootLayout;

    public ListItemAccountsPayableLedgerTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemAccountsPayableLedgerTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.amountText.setTag(null);
        this.amountOwingText.setTag(null);
        this.rootLayout = (android.widget.GridLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all bit 0x8 lies inside both 0xb and 0xe, so the next pass rebuilds both
                // lines.
                mDirtyFlags = 0x8L;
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
        // Id 87 goes to setAmount, 40 to setLabel and 25 to setAmountOwing. Any other id returns
        // false and leaves the state untouched.
        boolean variableSet = true;
        if (87 == variableId) {
            setAmount((java.math.BigDecimal) variable);
        }
        else if (40 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setAmountOwing((java.math.BigDecimal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmount(java.math.BigDecimal Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public void setLabel(java.lang.String Label) {
        // The label feeds both lines, which is why its bit 0x2 appears in both masks.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setAmountOwing(java.math.BigDecimal AmountOwing) {
        this.mAmountOwing = AmountOwing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bits set during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal amount = mAmount;
        java.lang.String amountOwingTextResourcesGetStringRFinancialAmountLabelNumberUtilsFormatCurrencyAmountOwing = null;
        java.math.BigDecimal amountOwing = mAmountOwing;
        java.lang.String amountTextResourcesGetStringRFinancialAmountLabelNumberUtilsFormatCurrencyAmount = null;
        java.lang.String label = mLabel;
        java.lang.String numberUtilsFormatCurrencyAmount = null;
        java.lang.String numberUtilsFormatCurrencyAmountOwing = null;

        // 0xb is amount 0x1 plus label 0x2 plus all 0x8. The amount line depends on the amount and
        // the label but not on the amount owing.
        if ((dirtyFlags & 0xbL) != 0) {
            // read NumberUtils.formatCurrency(amount)
            numberUtilsFormatCurrencyAmount = com.pelnorio.android.mycommunity.core.util.NumberUtils.formatCurrency(amount);
        }
        // 0xf matches any bit; the inner 0xb test decides whether to build the line. That test
        // matches the block above, so the formatted amount is always fresh when the line is built.
        if ((dirtyFlags & 0xfL) != 0) {

                if((dirtyFlags & 0xbL) != 0) {
                            // read amountText.getResources().getString(R.string.financial_amount, label, NumberUtils.formatCurrency(amount))
                        amountTextResourcesGetStringRFinancialAmountLabelNumberUtilsFormatCurrencyAmount = amountText.getResources().getString(R.string.financial_amount, label, numberUtilsFormatCurrencyAmount);
                }
        }
        // 0xe is label 0x2 plus amount owing 0x4 plus all 0x8. For example, setAmountOwing alone
        // gives 0x4: 0x4 & 0xb = 0 skips the amount line, while 0x4 & 0xe = 0x4 rebuilds only the
        // owing line.
        if ((dirtyFlags & 0xeL) != 0) {
            // read NumberUtils.formatCurrency(amountOwing)
            numberUtilsFormatCurrencyAmountOwing = com.pelnorio.android.mycommunity.core.util.NumberUtils.formatCurrency(amountOwing);

            // read amountOwingText.getResources().getString(R.string.financial_amount, label, NumberUtils.formatCurrency(amountOwing))
            amountOwingTextResourcesGetStringRFinancialAmountLabelNumberUtilsFormatCurrencyAmountOwing = amountOwingText.getResources().getString(R.string.financial_amount, label, numberUtilsFormatCurrencyAmountOwing);
        }
        // Each view is set under the same mask that built its string, so a view is updated only
        // with a freshly made value.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTextResourcesGetStringRFinancialAmountLabelNumberUtilsFormatCurrencyAmount);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountOwingText, amountOwingTextResourcesGetStringRFinancialAmountLabelNumberUtilsFormatCurrencyAmountOwing);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
