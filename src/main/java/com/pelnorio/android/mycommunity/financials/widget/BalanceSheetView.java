/*
 * Shows the general fund, reserve fund and total equity of a BalanceSheet in a card, with
 * region-specific labels for the two funds. The labels are fixed once at construction from the
 * session's property region id, read through the application object cast to MyCommunityApp.
 * setBalanceSheet fills the three values, showing a missing-value string for empty amounts and
 * formatting the rest with the currency through formatAmount. getTransitionViewPairs returns all
 * six text views with their transition names, ready for a shared-element transition.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.util.RegionalisationUtils;
import com.pelnorio.android.mycommunity.data.entity.BalanceSheet;

public class BalanceSheetView extends CurrencyAwareCardView {

    private TextView generalFundLabel;
    private TextView reserveFundLabel;
    private TextView totalEquityLabel;
    private TextView generalFundValue;
    private TextView reserveFundValue;
    private TextView totalEquityValue;

    /**
     * Loaded after initViews, so it is ready before any setBalanceSheet call; it stays fixed for
     * the view's lifetime.
     */
    private final String missingValueText;

    public static final class BindingAdapter {

        /**
         * Forwards a bound BalanceSheet to setBalanceSheet, which ignores null.
         */
        public static void bindBalanceSheet(BalanceSheetView balanceSheetView, BalanceSheet balanceSheet) {
            balanceSheetView.setBalanceSheet(balanceSheet);
        }
    }

    public BalanceSheetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BalanceSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);

        missingValueText = context.getString(R.string.financial_missing_value);
    }

    private void initViews(Context context) {

        LayoutInflater.from(context).inflate(R.layout.view_balance_sheet, this, true);

        // The application context must be a MyCommunityApp, or this cast throws while the view is
        // constructed.
        long regionId = ((MyCommunityApp) context.getApplicationContext()).getSession().getPropertyRegionId();

        generalFundLabel = (TextView) findViewById(R.id.balance_sheet_general_fund_label);
        generalFundLabel.setText(RegionalisationUtils.getGeneralFundLabel(context, regionId));
        reserveFundLabel = (TextView) findViewById(R.id.balance_sheet_reserve_fund_label);
        reserveFundLabel.setText(RegionalisationUtils.getReserveFundLabel(context, regionId));

        // Unlike the fund labels, the total equity label keeps whatever text the layout gives it.
        totalEquityLabel = (TextView) findViewById(R.id.balance_sheet_total_equity_label);

        generalFundValue = (TextView) findViewById(R.id.balance_sheet_general_fund);
        reserveFundValue = (TextView) findViewById(R.id.balance_sheet_reserve_fund);
        totalEquityValue = (TextView) findViewById(R.id.balance_sheet_total_equity);
    }

    public void setBalanceSheet(BalanceSheet balanceSheet) {

        // A null sheet leaves whatever values were shown before.
        if (balanceSheet == null) {
            return;
        }

        String generalFundAmount = balanceSheet.getGeneralFund();
        // TextUtils.isEmpty treats both null and "" as missing; any other text is passed through
        // formatAmount unchanged, without parsing.
        generalFundValue.setText(TextUtils.isEmpty(generalFundAmount) ? missingValueText : formatAmount(generalFundAmount));

        String reserveFundAmount = balanceSheet.getReserveFund();
        reserveFundValue.setText(TextUtils.isEmpty(reserveFundAmount) ? missingValueText : formatAmount(reserveFundAmount));

        String totalEquityAmount = balanceSheet.getTotalFund();
        totalEquityValue.setText(TextUtils.isEmpty(totalEquityAmount) ? missingValueText : formatAmount(totalEquityAmount));
    }

    /**
     * An array of a generic type can't be created directly, so a raw Pair array is built and the
     * unchecked conversion is suppressed.
     */
    @SuppressWarnings("unchecked")
    public Pair<View, String>[] getTransitionViewPairs() {

        // Labels come first and values after, six pairs in all, each keyed by the transition name
        // set on that view.
        return new Pair[]{
                Pair.create(generalFundLabel, ViewCompat.getTransitionName(generalFundLabel)),
                Pair.create(reserveFundLabel, ViewCompat.getTransitionName(reserveFundLabel)),
                Pair.create(totalEquityLabel, ViewCompat.getTransitionName(totalEquityLabel)),
                Pair.create(generalFundValue, ViewCompat.getTransitionName(generalFundValue)),
                Pair.create(reserveFundValue, ViewCompat.getTransitionName(reserveFundValue)),
                Pair.create(totalEquityValue, ViewCompat.getTransitionName(totalEquityValue))
        };
    }
}
