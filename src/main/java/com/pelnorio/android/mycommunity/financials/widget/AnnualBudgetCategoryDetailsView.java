/*
 * Shows one annual budget category in a card: a category label, then a data-bound row per budget
 * detail, then a total row. setData clears old rows, binds each detail with the current currency,
 * sums budget amounts as BigDecimal and percentages as a double, and appends the totals last. The
 * category label and the rows are set independently, so callers use setCategory and setData
 * separately, and setCurrency should come before setData because the currency is read once per
 * call.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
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
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.AnnualBudgetDetail;

import java.math.BigDecimal;
import java.util.List;

public class AnnualBudgetCategoryDetailsView extends CurrencyAwareCardView {

    /**
     * Filled only through setCategory; the view never changes it itself.
     */
    private TextView categoryLabel;
    /**
     * Its first child survives every setData call; everything after it is rebuilt.
     */
    private LinearLayout detailsContainer;

    public AnnualBudgetCategoryDetailsView(Context context) {
        // With no attributes, the view must be built in code and then filled through setCategory
        // and setData.
        this(context, null);
    }

    public AnnualBudgetCategoryDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnnualBudgetCategoryDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {

        LayoutInflater.from(context).inflate(R.layout.view_annual_budget_details, this, true);

        this.categoryLabel = (TextView) findViewById(R.id.annual_budget_details_category_label);

        this.detailsContainer = (LinearLayout) findViewById(R.id.annual_budget_details_container);
    }

    public void setCategory(String category) {

        // A null category throws here, so the label is never set to null.
        Preconditions.checkNotNull(category, "Category can't be null");

        categoryLabel.setText(category);
    }

    public void setData(List<AnnualBudgetDetail> data) {

        // remove any existing views from the container except the first one
        detailsContainer.removeViews(1, detailsContainer.getChildCount() - 1);

        // Old rows are already removed, so null or empty data leaves only the first child and no
        // total row.
        if (data == null || data.isEmpty()) {
            return;
        }

        BigDecimal totalApprovedBudget = BigDecimal.ZERO;
        // Percentages add as a double, so small floating-point differences are possible, while the
        // budget sum stays exact in BigDecimal.
        double totalPercentageAllocated = 0;

        String currency = getCurrency();

        for (int i = 0; i < data.size(); i++) {

            AnnualBudgetDetail annualBudgetDetail = data.get(i);

            LayoutInflater inflater = LayoutInflater.from(getContext());

            // The row is attached to the container during inflation, keeping rows in the same
            // order as the list.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_item_annual_budget_detail, detailsContainer, true);
            // binding variable ids
            binding.setVariable(40, currency);
            // The ids have to match variables in the detail row layout, or setVariable has no
            // effect.
            binding.setVariable(28, annualBudgetDetail);
            // force immediate evaluation
            binding.executePendingBindings();

            // we additionally sum up the approved budget and percentage
            totalApprovedBudget = totalApprovedBudget.add(annualBudgetDetail.getBudgetAmount());
            // Sums are taken before the divider is added, but the order makes no difference to the
            // totals.
            totalPercentageAllocated += annualBudgetDetail.getPercent();

            // A divider follows every detail except the last, so n details give n minus 1
            // dividers.
            if (i < data.size() - 1) {
                addDivider();
            }
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // The total row goes after the loop and therefore always ends up as the last child.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_item_annual_budget_category_total, detailsContainer, true);
        binding.setVariable(40, currency);
        binding.setVariable(87, totalApprovedBudget);
        binding.setVariable(133, totalPercentageAllocated);
        // force immediate evaluation
        binding.executePendingBindings();
    }

    private void addDivider() {

        View divider = new View(getContext());
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c13));
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        // Dividers here span the full width with no side margins, unlike the accounts payable
        // ledger.
        detailsContainer.addView(divider, dividerParams);
    }
}
