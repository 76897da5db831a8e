/*
 * Fills a budget category total row. The amount is formatted as currency and joined with the label
 * through financial_amount, and the percent is formatted and placed through financial_percent.
 * Setters mark 0x1 for the percent, 0x2 for the amount and 0x4 for the label, and 0x8 is the all
 * bit that invalidateAll sets when the constructor calls it. executeBindings keeps the two texts
 * apart, so a percent change never rebuilds the amount text and an amount change never rebuilds
 * the percent text.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemAnnualBudgetCategoryTotalBindingImpl extends ListItemAnnualBudgetCategoryTotalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The amount label, divider and percent label carry ids but no bound values, so
        // mapBindings finds them by id and puts them in slots 3, 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.annual_budget_category_total_amount_label, 3);
        sViewsWithIds.put(R.id.annual_budget_category_total_divider, 4);
        sViewsWithIds.put(R.id.annual_budget_category_total_percent_label, 5);
    }
    private final android.widget.RelativeLayout rootLayout;

    public ListItemAnnualBudgetCategoryTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Only the two bound TextViews and the root have their tags cleared; the views found by id are
     * left as they are.
     */
    private ListItemAnnualBudgetCategoryTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.amountText.setTag(null);
        this.percentText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both 0x9 and 0xe, so both texts are rebuilt on the next pass.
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
        // Id 133 goes to setPercent, 87 to setAmount and 40 to setLabel. The percent arrives as a
        // Double and is unboxed into setPercent(double), so it must be non-null; a null value
        // throws a NullPointerException during unboxing.
        boolean variableSet = true;
        if (133 == variableId) {
            setPercent((java.lang.Double) variable);
        }
        else if (87 == variableId) {
            setAmount((java.math.BigDecimal) variable);
        }
        else if (40 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPercent(double Percent) {
        // Because the percent is stored as a primitive, an unset percent is 0.0 and is still
        // formatted on the first pass.
        this.mPercent = Percent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    public void setAmount(java.math.BigDecimal Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set by a setter during this
        // pass survive for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double percent = mPercent;
        java.math.BigDecimal amount = mAmount;
        java.lang.String amountTextResourcesGetStringRFinancialAmountLabelNumberUtilsFormatCurrencyAmount = null;
        java.lang.String label = mLabel;
        java.lang.String numberUtilsFormatCurrencyAmount = null;
        java.lang.String percentText1 = null;
        java.lang.String numberUtilsFormatAmountPercent = null;

        // 0x9 is percent 0x1 plus all 0x8. For example, setPercent alone gives 0x1, which passes
        // here and fails 0xe, so only percentText changes.
        if ((dirtyFlags & 0x9L) != 0) {
            // read NumberUtils.formatAmount(percent)
            numberUtilsFormatAmountPercent = com.pelnorio.android.mycommunity.core.util.NumberUtils.formatAmount(percent);

                // read percentText.getResources().getString(R.string.financial_percent, NumberUtils.formatAmount(percent))
                percentText1 = percentText.getResources().getString(R.string.financial_percent, numberUtilsFormatAmountPercent);
        }
        // 0xe is amount 0x2 plus label 0x4 plus all 0x8, since the amount line needs both. A null
        // amount is passed to formatCurrency as it is.
        if ((dirtyFlags & 0xeL) != 0) {
            // read NumberUtils.formatCurrency(amount)
            numberUtilsFormatCurrencyAmount = com.pelnorio.android.mycommunity.core.util.NumberUtils.formatCurrency(amount);

            // read amountText.getResources().getString(R.string.financial_amount, label, NumberUtils.formatCurrency(amount))
            amountTextResourcesGetStringRFinancialAmountLabelNumberUtilsFormatCurrencyAmount = amountText.getResources().getString(R.string.financial_amount, label, numberUtilsFormatCurrencyAmount);
        }
        // Each view is written under the same mask that built its string.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTextResourcesGetStringRFinancialAmountLabelNumberUtilsFormatCurrencyAmount);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, percentText1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
