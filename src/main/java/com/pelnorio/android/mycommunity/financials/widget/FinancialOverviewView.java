/*
 * Shows a card of five community balance figures, with an optional title and two captions whose
 * wording depends on the region. The constructor inflates the layout, sets the region-specific
 * captions from the session's property region id, caches the value views and applies the title
 * attribute. Figures arrive later through setFinancialOverviewInfo, normally from the data-binding
 * adapter at the end of the file. Any blank figure is replaced by one shared placeholder string.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.util.RegionalisationUtils;
import com.pelnorio.android.mycommunity.data.entity.FinancialInfo;

public class FinancialOverviewView extends CurrencyAwareCardView {

    /**
     * Placeholder for any null or empty balance; it is assigned after initView returns, so
     * initView must not read it.
     */
    private final String missingValue;
    private TextView title;
    private TextView generalCash;
    private TextView reserveCash;
    private TextView bankBalance;
    private TextView investmentFunds;
    private TextView communityArrears;

    public FinancialOverviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinancialOverviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
        missingValue = getContext().getString(R.string.financial_missing_value);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_financial_overview, this, true);
        // The session's region id picks the wording of the general and reserve cash captions; they
        // are set only here, at construction.
        long communityId = ((MyCommunityApp) context.getApplicationContext()).getSession().getPropertyRegionId();

        ((TextView) findViewById(R.id.financial_overview_general_cash_title))
                .setText(RegionalisationUtils.getGeneralCashTitle(context, communityId));
        ((TextView) findViewById(R.id.financial_overview_reserve_cash_title))
                .setText(RegionalisationUtils.getReserveCashTitle(context, communityId));


        title = findViewById(R.id.financial_overview_title);
        generalCash = findViewById(R.id.financial_overview_general_cash);
        reserveCash = findViewById(R.id.financial_overview_reserve_cash);
        bankBalance = findViewById(R.id.financial_overview_bank_balance);
        investmentFunds = findViewById(R.id.financial_overview_investment_funds);
        communityArrears = findViewById(R.id.financial_overview_community_arrears);

        // Index 0 of the styleable is read as a boolean defaulting to true, so a view declared
        // without the attribute shows its title.
        final TypedArray args = context.obtainStyledAttributes(attrs,
                com.pelnorio.android.mycommunity.R.styleable.FinancialOverviewView, defStyleAttr, 0);
        try {
            setShowTitle(args.getBoolean(0, true));
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            args.recycle();
        }
    }

    public void setFinancialOverviewInfo(FinancialInfo info) {
        // A null info changes nothing, so whatever figures were shown before stay on screen.
        if (info == null) return;

        // All five fields follow the same rule: null or empty (TextUtils.isEmpty) shows
        // missingValue, otherwise the raw string goes through the inherited formatAmount; e.g. an
        // empty admin fund balance puts the placeholder in the general cash row.
        String generalCashValue = info.getAdminFundBalance();
        generalCash.setText(TextUtils.isEmpty(generalCashValue) ? missingValue : formatAmount(generalCashValue));

        String reserveCashValue = info.getSinkFundBalance();
        reserveCash.setText(TextUtils.isEmpty(reserveCashValue) ? missingValue : formatAmount(reserveCashValue));

        String bankBalanceValue = info.getTotalBalance();
        bankBalance.setText(TextUtils.isEmpty(bankBalanceValue) ? missingValue : formatAmount(bankBalanceValue));

        String investmentFundsValue = info.getInvestmentsBalance();
        investmentFunds.setText(TextUtils.isEmpty(investmentFundsValue) ? missingValue : formatAmount(investmentFundsValue));

        String communityArrearsValue = info.getCommunityArrears();
        communityArrears.setText(TextUtils.isEmpty(communityArrearsValue) ? missingValue : formatAmount(communityArrearsValue));
    }

    public void setShowTitle(boolean show) {
        // GONE rather than INVISIBLE, so a hidden title also gives up its space in the layout.
        title.setVisibility(show ? VISIBLE : GONE);
    }

    public final static class BindingAdapter {
        /**
         * Binding adapter for the financialOverviewInfo layout attribute; it only forwards, so a
         * bound null is ignored as described above.
         */
        @androidx.databinding.BindingAdapter("financialOverviewInfo")
        public static void bindFinancialOverviewInfo(FinancialOverviewView view, FinancialInfo financialInfo) {
            view.setFinancialOverviewInfo(financialInfo);
        }
    }
}
