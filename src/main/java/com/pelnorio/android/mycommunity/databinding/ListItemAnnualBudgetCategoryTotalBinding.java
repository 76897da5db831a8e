/*
 * Base binding for an annual-budget category total row. It holds five views and three bound
 * values: a currency amount, a label and a percent. In the implementing subclass only amountText
 * and percentText receive bound values, while amountLabel, divider and percentLabel are just
 * exposed. mPercent is a primitive double, so it starts at 0.0 and cannot be null.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.math.BigDecimal;

public abstract class ListItemAnnualBudgetCategoryTotalBinding extends ViewDataBinding {
    public final TextView amountText;
    public final TextView amountLabel;
    public final View divider;
    public final TextView percentText;
    public final TextView percentLabel;
    protected BigDecimal mAmount;
    protected String mLabel;
    protected double mPercent;

    protected ListItemAnnualBudgetCategoryTotalBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView amountText
        , TextView amountLabel
        , View divider
        , TextView percentText
        , TextView percentLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.amountLabel = amountLabel;
        this.divider = divider;
        this.percentText = percentText;
        this.percentLabel = percentLabel;
    }

}
