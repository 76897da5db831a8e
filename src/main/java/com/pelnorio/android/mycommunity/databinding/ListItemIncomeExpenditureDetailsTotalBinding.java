/*
 * Base for the income/expenditure totals row. It exposes the budget, actual and label text views,
 * a budgeted-label view and a divider. It also declares the budget and actual amounts, the label
 * string and the raised flag, which the implementation turns into text.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.math.BigDecimal;

public abstract class ListItemIncomeExpenditureDetailsTotalBinding extends ViewDataBinding {
    public final TextView budgetView;
    public final TextView budgetedLabelView;
    public final TextView actualView;
    /**
     * Typed as a plain View because it is only located, never given text.
     */
    public final View divider;
    public final TextView labelView;

    // variables
    protected BigDecimal budget;
    /**
     * Chooses the raised or spent wording for labelView in the implementation.
     */
    protected boolean raised;
    protected BigDecimal actual;
    protected String label;

    protected ListItemIncomeExpenditureDetailsTotalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                       int localFieldCount, TextView budgetView, TextView budgetedLabelView,
                                                       TextView actualView, View divider, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.budgetView = budgetView;
        this.budgetedLabelView = budgetedLabelView;
        this.actualView = actualView;
        this.divider = divider;
        this.labelView = labelView;
    }
}
