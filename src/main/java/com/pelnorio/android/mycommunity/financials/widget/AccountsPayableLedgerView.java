/*
 * Renders a list of accounts payable details as data-bound rows inside a card, ending with a row
 * of totals. setData clears earlier rows, inflates one row per detail with the currency taken from
 * CurrencyAwareCardView, puts dividers between rows, and sums amount and amount owing as
 * BigDecimal for the closing total row. The nested BindingAdapter only forwards a ledger list to
 * setData. The currency is read once at the start of setData, so whatever setCurrency last stored
 * is bound into every row and the total.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.AccountsPayableDetail;

import java.math.BigDecimal;
import java.util.List;

public class AccountsPayableLedgerView extends CurrencyAwareCardView {

    /**
     * The first child of this container is kept across setData calls; rows, dividers and the total
     * row are always appended after it.
     */
    private LinearLayout ledgerContainer;

    public static final class BindingAdapter {

        /**
         * Lets a data binding expression push a ledger list into the view; all the work happens in
         * setData.
         */
        public static void bindLedgerData(AccountsPayableLedgerView ledgerView, List<AccountsPayableDetail> ledger) {
            ledgerView.setData(ledger);
        }
    }

    public AccountsPayableLedgerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountsPayableLedgerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {

        // Attaching to this card puts the layout's children directly under it, so findViewById can
        // locate the container right after.
        LayoutInflater.from(context).inflate(R.layout.view_accounts_payable_ledger, this, true);

        this.ledgerContainer = (LinearLayout) findViewById(R.id.accounts_payable_ledger_container);
    }

    public void setData(List<AccountsPayableDetail> ledgerData) {

        // remove any existing views from the container except the first one
        ledgerContainer.removeViews(1, ledgerContainer.getChildCount() - 1);

        // Clearing runs before this check, so null or an empty list leaves only the first child
        // and shows no total row.
        if (ledgerData == null || ledgerData.isEmpty()) {
            return;
        }

        // BigDecimal keeps the sums exact; add would throw if a detail returned a null amount or
        // amount owing.
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal totalAmountDue = BigDecimal.ZERO;
        String currency = getCurrency();

        for (int i = 0; i < ledgerData.size(); i++) {

            AccountsPayableDetail accountsPayableDetail = ledgerData.get(i);

            LayoutInflater inflater = LayoutInflater.from(getContext());

            // Inflating with attach set to true appends the row to the container at once, so rows
            // appear in list order.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_item_accounts_payable_ledger_detail, ledgerContainer, true);
            // binding variable ids
            binding.setVariable(40, currency);
            // These ids must match variables declared in the row layout; setVariable ignores an id
            // the layout does not declare.
            binding.setVariable(28, accountsPayableDetail);
            // force immediate evaluation
            binding.executePendingBindings();

            // Dividers go between rows only: three details give row, divider, row, divider, row,
            // then the total row.
            if (i < ledgerData.size() - 1) {
                addDivider();
            }

            // we additionally sum up the accumulated totals
            totalAmount = totalAmount.add(accountsPayableDetail.getAmount());
            totalAmountDue = totalAmountDue.add(accountsPayableDetail.getAmountOwing());
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // The total row is appended after the loop, so it always sits last and carries both sums
        // with the same currency.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.list_item_accounts_payable_ledger_total, ledgerContainer, true);
        binding.setVariable(40, currency);
        binding.setVariable(87, totalAmount);
        binding.setVariable(25, totalAmountDue);
        // force immediate evaluation
        binding.executePendingBindings();
    }

    private void addDivider() {

        View divider = new View(getContext());
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c13));
        // Converts 1 dp to pixels and truncates, so at a density of 1.5 the divider is 1 pixel
        // high.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        // The same horizontal margin is applied on both sides, insetting the divider from the card
        // edges.
        int dividerMarginLeft = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
        dividerParams.leftMargin = dividerMarginLeft;
        dividerParams.rightMargin = dividerMarginLeft;
        ledgerContainer.addView(divider, dividerParams);
    }
}
