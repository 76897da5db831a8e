/*
 * Binds one annual-budget line from an AnnualBudgetDetail and a label. The budget amount is
 * combined with the label through financial_amount, the percent is formatted through
 * financial_percent, and the account code name is shown as plain text. Bits are 0x1 for the label,
 * 0x2 for the detail and 0x4 for everything, and the all bit is set by invalidateAll at the end of
 * construction. A label change rebuilds only the amount text, while a detail change rebuilds all
 * three texts.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemAnnualBudgetDetailBindingImpl extends ListItemAnnualBudgetDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The category, amount and percent label views have ids but no bound values, so they are
        // found by id and put in slots 4, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.annual_budget_detail_category_label, 4);
        sViewsWithIds.put(R.id.annual_budget_amount_label, 5);
        sViewsWithIds.put(R.id.annual_budget_percent_label, 6);
    }
    private final android.widget.RelativeLayout rootLayout;

    public ListItemAnnualBudgetDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root RelativeLayout, and slots 1 to 6 go to the superclass in the order it
     * declares. Only the three bound text views and the root have their tags cleared.
     */
    private ListItemAnnualBudgetDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.amountText.setTag(null);
        this.accountCodeText.setTag(null);
        this.percentText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both 0x7 and 0x6, so the first pass sets all three bound texts.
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
        // Id 40 goes to setLabel and id 28 to setAnnualBudgetDetail. Other ids return false and
        // change nothing.
        boolean variableSet = true;
        if (40 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setAnnualBudgetDetail((com.pelnorio.android.mycommunity.data.entity.AnnualBudgetDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setAnnualBudgetDetail(com.pelnorio.android.mycommunity.data.entity.AnnualBudgetDetail AnnualBudgetDetail) {
        // A null detail is accepted. On the next pass the percent stays 0.0, and the account code
        // name and budget amount stay null.
        this.mAnnualBudgetDetail = AnnualBudgetDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits from a concurrent setter carry
        // over to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.String annualBudgetDetailAccountCodeName = null;
        java.lang.String percentTextResourcesGetStringRFinancialPercentNumberUtilsFormatAmountAnnualBudgetDetailPercent = null;
        com.pelnorio.android.mycommunity.data.entity.AnnualBudgetDetail annualBudgetDetail = mAnnualBudgetDetail;
        double annualBudgetDetailPercent = 0.0;
        java.math.BigDecimal annualBudgetDetailBudgetAmount = null;
        java.lang.String numberUtilsFormatAmountNullAnnualBudgetDetailPercent = null;
        java.lang.String amountTextResourcesGetStringRFinancialAmountLabelNumberUtilsFormatCurrencyNullAnnualBudgetDetailBudgetAmount = null;
        java.lang.String numberUtilsFormatCurrencyNullAnnualBudgetDetailBudgetAmount = null;

        // 0x7 matches any change. For example, setLabel alone gives 0x1: because 0x1 & 0x6 = 0,
        // the percent and account code are skipped, but the budget amount is still read and the
        // amount text is rebuilt with the new label.
        if ((dirtyFlags & 0x7L) != 0) {

            // The percent and account code depend only on the detail, hence the narrower 0x6 test.
            if((dirtyFlags & 0x6L) != 0) {
                if (annualBudgetDetail != null) {
                    // read annualBudgetDetail.percent
                    annualBudgetDetailPercent = annualBudgetDetail.getPercent();
                    // read annualBudgetDetail.accountCodeName
                    annualBudgetDetailAccountCodeName = annualBudgetDetail.getAccountCodeName();
                }

                    // read NumberUtils.formatAmount(annualBudgetDetail.percent)
                    numberUtilsFormatAmountNullAnnualBudgetDetailPercent = com.pelnorio.android.mycommunity.core.util.NumberUtils.formatAmount(annualBudgetDetailPercent);
                    // read percentText.getResources().getString(R.string.financial_percent, NumberUtils.formatAmount(annualBudgetDetail.percent))
                    percentTextResourcesGetStringRFinancialPercentNumberUtilsFormatAmountAnnualBudgetDetailPercent = percentText.getResources().getString(R.string.financial_percent, numberUtilsFormatAmountNullAnnualBudgetDetailPercent);
            }

                // The budget amount is read outside the 0x6 test because the amount text needs it
                // even when only the label changed.
                if (annualBudgetDetail != null) {
                    // read annualBudgetDetail.budgetAmount
                    annualBudgetDetailBudgetAmount = annualBudgetDetail.getBudgetAmount();
                }

            // read NumberUtils.formatCurrency(annualBudgetDetail.budgetAmount)
            numberUtilsFormatCurrencyNullAnnualBudgetDetailBudgetAmount = com.pelnorio.android.mycommunity.core.util.NumberUtils.formatCurrency(annualBudgetDetailBudgetAmount);
            // read amountText.getResources().getString(R.string.financial_amount, label, NumberUtils.formatCurrency(annualBudgetDetail.budgetAmount))
            amountTextResourcesGetStringRFinancialAmountLabelNumberUtilsFormatCurrencyNullAnnualBudgetDetailBudgetAmount = amountText.getResources().getString(R.string.financial_amount, label, numberUtilsFormatCurrencyNullAnnualBudgetDetailBudgetAmount);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTextResourcesGetStringRFinancialAmountLabelNumberUtilsFormatCurrencyNullAnnualBudgetDetailBudgetAmount);
        }
        // The account code and percent texts are written only for a detail or full change, so they
        // are untouched when only the label changes.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountCodeText, annualBudgetDetailAccountCodeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, percentTextResourcesGetStringRFinancialPercentNumberUtilsFormatAmountAnnualBudgetDetailPercent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
