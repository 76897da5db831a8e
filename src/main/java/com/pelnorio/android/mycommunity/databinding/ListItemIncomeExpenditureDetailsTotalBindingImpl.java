/*
 * Fills a totals row from four variables. Budget and actual are formatted with
 * NumberUtils.formatCurrency and then combined with label through financial_amount, and labelView
 * switches between the raised and spent resources depending on raised. The setters set bits 0x1
 * (budget), 0x2 (raised), 0x4 (actual) and 0x8 (label), and invalidateAll sets 0x10.
 * executeBindings snapshots and clears the flags, then rebuilds each view only when a mask
 * covering its inputs is set, so setBudget alone touches only budgetView.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.NumberUtils;

public class ListItemIncomeExpenditureDetailsTotalBindingImpl extends ListItemIncomeExpenditureDetailsTotalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The budgeted label and the divider get no values, but they are located by id into slots
        // 4 and 5 so the superclass fields can hold them.
        sViewsWithIds.put(R.id.income_vs_expenditure_details_total_budgeted_label, 4);
        sViewsWithIds.put(R.id.income_vs_expenditure_total_divider, 5);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    // dirty flags of the bound variables
    private long mDirtyFlags = -1L;

    public ListItemIncomeExpenditureDetailsTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root layout at 0, the bound views at 1–3 and the two id-located views at
        // 4–5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemIncomeExpenditureDetailsTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.budgetView.setTag(null);
        this.actualView.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x19, 0x1c, 0x12 and 0x1d), so a
                // full refresh rewrites all three bound views.
                mDirtyFlags = 0x10L;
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
        // Ids: 52 budget, 118 raised, 27 actual, 40 label. Passing null for raised throws
        // NullPointerException when the boolean is unboxed.
        if (52 == variableId) {
            setBudget((java.math.BigDecimal) variable);
        }
        else if (118 == variableId) {
            setRaised((boolean) variable);
        }
        else if (27 == variableId) {
            setActual((java.math.BigDecimal) variable);
        }
        else if (40 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBudget(java.math.BigDecimal Budget) {
        this.budget = Budget;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setRaised(boolean Raised) {
        this.raised = Raised;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public void setActual(java.math.BigDecimal Actual) {
        this.actual = Actual;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field budget
        java.math.BigDecimal budget = this.budget;
        // field raised
        boolean raised = this.raised;
        // field actual
        java.math.BigDecimal actual = this.actual;
        // field label
        java.lang.String label = this.label;

        java.lang.String com_pelnorio_android_mycommunity_core_util_NumberUtilsFormatCurrencyBudgetString = null;
        java.lang.String com_pelnorio_android_mycommunity_core_util_NumberUtilsFormatCurrencyActualString = null;
        java.lang.String labelViewRandroidStringIncomeVsExpenditureDetailsTotalRaisedLabelLabelViewRandroidStringIncomeVsExpenditureDetailsTotalSpentLabelString = null;
        java.lang.String com_pelnorio_android_mycommunity_core_util_NumberUtilsFormatCurrencyBudgetStringString = null;
        java.lang.String com_pelnorio_android_mycommunity_core_util_NumberUtilsFormatCurrencyActualStringString = null;

        // 0x19 is budget, label or refresh. label is part of the budget text, so a label change
        // also reformats the budget amount.
        if ((dirtyFlags & 0x19L) != 0) {

                // read NumberUtils.formatCurrency(budget)
                com_pelnorio_android_mycommunity_core_util_NumberUtilsFormatCurrencyBudgetString = NumberUtils.formatCurrency(budget);
        }



        // 0x1c is actual, label or refresh; the same reasoning applies to the actual amount.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read NumberUtils.formatCurrency(actual)
                com_pelnorio_android_mycommunity_core_util_NumberUtilsFormatCurrencyActualString = NumberUtils.formatCurrency(actual);
        }
        // 0x12 is raised or refresh. Bits 0x40 and 0x20 mark in the local copy which label
        // resource was chosen.
        if ((dirtyFlags & 0x12L) != 0) {

            if((dirtyFlags & 0x12L) != 0) {
                if(raised) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read raised ? @string/income_vs_expenditure_details_total_raised_label : @string/income_vs_expenditure_details_total_spent_label
                labelViewRandroidStringIncomeVsExpenditureDetailsTotalRaisedLabelLabelViewRandroidStringIncomeVsExpenditureDetailsTotalSpentLabelString = raised ? labelView.getResources().getString(R.string.income_vs_expenditure_details_total_raised_label) : labelView.getResources().getString(R.string.income_vs_expenditure_details_total_spent_label);
        }

        // 0x1d is the union of the budget and actual masks. The inner checks stop the unchanged
        // side from being rebuilt; for example, setActual alone (0x4) builds only the actual
        // string.
        if ((dirtyFlags & 0x1dL) != 0) {

                if ((dirtyFlags & 0x1cL) != 0) {
                    // read @string/financial_amount with label and NumberUtils.formatCurrency(actual)
                    com_pelnorio_android_mycommunity_core_util_NumberUtilsFormatCurrencyActualStringString = actualView.getResources().getString(R.string.financial_amount, label, com_pelnorio_android_mycommunity_core_util_NumberUtilsFormatCurrencyActualString);
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // read @string/financial_amount with label and NumberUtils.formatCurrency(budget)
                    com_pelnorio_android_mycommunity_core_util_NumberUtilsFormatCurrencyBudgetStringString = budgetView.getResources().getString(R.string.financial_amount, label, com_pelnorio_android_mycommunity_core_util_NumberUtilsFormatCurrencyBudgetString);
                }
        }
        // Same mask as the budget string above, so the view is never set to a string that was
        // skipped.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.budgetView, com_pelnorio_android_mycommunity_core_util_NumberUtilsFormatCurrencyBudgetStringString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.actualView, com_pelnorio_android_mycommunity_core_util_NumberUtilsFormatCurrencyActualStringString);
        }
        // labelView depends only on raised, so a label change (0x8) leaves it untouched; the label
        // variable only appears inside the two amounts.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, labelViewRandroidStringIncomeVsExpenditureDetailsTotalRaisedLabelLabelViewRandroidStringIncomeVsExpenditureDetailsTotalSpentLabelString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so only the setters and invalidateAll cause rebinds.
        return false;
    }
}
