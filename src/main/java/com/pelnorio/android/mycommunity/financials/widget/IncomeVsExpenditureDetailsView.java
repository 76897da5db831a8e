/*
 * Lists income or expenditure detail rows, then a totals row, using data-binding row layouts
 * inside a container. A styleable boolean read at construction fixes the variant: it sets the
 * title and decides whether admin or sink fund columns are summed. setData rebuilds everything
 * after the container's first child, putting dividers between rows and appending the total.
 * setIncome pushes a second flag into every bound row already on screen.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.util.RegionalisationUtils;
import com.pelnorio.android.mycommunity.data.entity.IncomeExpenditureDetail;

import java.math.BigDecimal;
import java.util.List;

public class IncomeVsExpenditureDetailsView extends CurrencyAwareCardView {

    private LinearLayout container;
    /**
     * Set once from the styleable; selects the title and whether admin or sink fund figures are
     * totalled.
     */
    private boolean isIncome;
    /**
     * Starts false and changes only through setIncome; it is passed to every detail row and to the
     * total row.
     */
    private boolean income;

    public IncomeVsExpenditureDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncomeVsExpenditureDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_income_vs_expenditure_details, this, true);
        container = findViewById(R.id.income_vs_expenditure_details_container);
        // The session's region id picks the wording of the income or expenditure title.
        long communityId = ((MyCommunityApp) context.getApplicationContext()).getSession().getPropertyRegionId();
        TextView title = findViewById(R.id.income_vs_expenditure_details_title);

        final TypedArray args = context.obtainStyledAttributes(attrs,
                com.pelnorio.android.mycommunity.R.styleable.IncomeVsExpenditureDetailsView, defStyleAttr, 0);
        try {
            // Index 0 defaults to true, so a view declared without the attribute is the income
            // variant.
            isIncome = args.getBoolean(0, true);
            title.setText(isIncome
                    ? RegionalisationUtils.getIncomeTitle(getContext(), communityId)
                    : RegionalisationUtils.getExpenditureTitle(getContext(), communityId));
        } finally {
            args.recycle();
        }
    }

    public void setData(List<IncomeExpenditureDetail> details) {
        // Keeps child 0 and removes every later child (earlier rows, dividers and total); for null
        // or empty data only child 0 is left.
        container.removeViews(1, container.getChildCount() - 1);
        if (details == null || details.isEmpty()) {
            return;
        }

        // The sums use BigDecimal and start from zero, so adding fund amounts keeps exact decimal
        // values.
        BigDecimal totalBudget = BigDecimal.ZERO;
        BigDecimal rasiedTotal = BigDecimal.ZERO;

        // The currency is read once and shared by every row and the total.
        final String currency = getCurrency();

        for (int i = 0; i < details.size(); i++) {
            IncomeExpenditureDetail detail = details.get(i);
            // Inflating with attachToParent true appends each row to the container in list order.
            ViewDataBinding row = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.list_item_income_vs_expenditure_detail, container, true);
            // Each row is bound with isIncome, income, currency and the detail, and
            // executePendingBindings applies them right away instead of on the next frame.
            row.setVariable(126, isIncome);
            row.setVariable(118, income);
            row.setVariable(40, currency);
            row.setVariable(28, detail);
            row.executePendingBindings();

            // A divider goes only between rows, so n details get n - 1 dividers.
            if (i < details.size() - 1) {
                addDivider();
            }

            // The income variant sums admin fund budget and raised amounts, the other variant sums
            // sink fund amounts; e.g. admin budgets of 100 and 250 give a totalBudget of 350.
            totalBudget = totalBudget.add(isIncome ? detail.getBudgetAdminFund() : detail.getBudgetSinkFund());
            rasiedTotal = rasiedTotal.add(isIncome ? detail.getRaisedAdminFund() : detail.getRaisedSinkFund());
        }

        // Create total row
        ViewDataBinding totalRow = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.list_item_income_expenditure_details_total, container, true);
        // The total row is bound with currency, both sums and income, but not isIncome.
        totalRow.setVariable(40, currency);
        totalRow.setVariable(52, totalBudget);
        totalRow.setVariable(27, rasiedTotal);
        totalRow.setVariable(118, income);
        totalRow.executePendingBindings();
    }

    private void addDivider() {
        View divider = new View(getContext());
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c13));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics()));
        // The margin dimension is truncated to whole pixels and used on both sides.
        params.leftMargin = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
        params.rightMargin = params.leftMargin;
        container.addView(divider, params);
    }

    public void setIncome(boolean income) {
        this.income = income;
        // Update row bindings for none-title rows
        for (int i = 1; i < container.getChildCount(); i++) {
            ViewDataBinding dataBinding = DataBindingUtil.getBinding(container.getChildAt(i));
            if (dataBinding != null) {
                dataBinding.setVariable(118, this.income);
                dataBinding.executePendingBindings();
            }
        }
    }

    public static class BindingAdapter {
        /**
         * Binding adapter for incomeVsExpenditureDetailsData; it forwards to setData.
         */
        @androidx.databinding.BindingAdapter("incomeVsExpenditureDetailsData")
        public static void bindIncomeVsExpenditureDetails(IncomeVsExpenditureDetailsView detailsView, List<IncomeExpenditureDetail> details) {
            detailsView.setData(details);
        }
    }
}
