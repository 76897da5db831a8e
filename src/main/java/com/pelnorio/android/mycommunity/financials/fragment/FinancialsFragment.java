/*
 * Shows a dashboard of financial summary widgets for the session's property and opens a detail
 * screen when one of them is tapped. Both the model and the controller come from the module
 * registered as "Financials". onViewReady looks up each widget, gives the amount widgets the
 * property currency and attaches a click handler. Each handler reads the matching data from the
 * shared model and hands it to the controller, usually with a shared-element transition bundle.
 * The data load runs on every onResume with the flag false, and onRefresh repeats it with the flag
 * true.
 */
package com.pelnorio.android.mycommunity.financials.fragment;

import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.BalanceSheet;
import com.pelnorio.android.mycommunity.data.entity.FinancialInfo;
import com.pelnorio.android.mycommunity.financials.FinancialModule;
import com.pelnorio.android.mycommunity.financials.controller.FinancialsController;
import com.pelnorio.android.mycommunity.financials.model.FinancialsViewModel;
import com.pelnorio.android.mycommunity.financials.view.FinancialsView;
import com.pelnorio.android.mycommunity.financials.widget.BalanceSheetView;
import com.pelnorio.android.mycommunity.financials.widget.FinancialOverviewView;
import com.pelnorio.android.mycommunity.financials.widget.GeneralLedgerSummaryView;
import com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureChartView;
import com.pelnorio.android.mycommunity.financials.widget.InvoiceApprovalView;
import com.pelnorio.android.mycommunity.financials.widget.PieChartView;

import java.util.List;

public class FinancialsFragment
        extends BaseRefreshableFragment<FinancialsViewModel, FinancialsView, FinancialsController>
        implements FinancialsView {
    /**
     * These hold the inflated widgets and are assigned only in onViewReady. setAllClickable,
     * showProgress and hideProgress use them without null checks, so onViewReady must have run
     * first.
     */
    private NestedScrollView chartsContainer;
    private NoDataView noDataView;
    private FinancialOverviewView overviewView;
    private PieChartView cashCollectionsChart;
    private PieChartView annualBudgetChart;
    private IncomeVsExpenditureChartView incomeVsExpenditureChart;
    private BalanceSheetView balanceSheetView;
    private GeneralLedgerSummaryView generalLedgerView;
    private PieChartView accountsPayableChart;
    private InvoiceApprovalView invoiceApprovalView;

    @Override
    protected FinancialsController createController() {
        // The current model field is passed in, so the controller works on the same model instance
        // that the click handlers read. createModel must therefore have produced it before this
        // runs.
        return ((FinancialModule) getModule("Financials")).createFinancialsController(getContext(), this, this,
                model);
    }

    @Override
    protected FinancialsViewModel createModel() {
        return ((FinancialModule) getModule("Financials")).createFinancialsViewModel();
    }

    public static FinancialsFragment newInstance() {
        return new FinancialsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables every widget that a DisablingOnClickListener switched off, so the dashboard
        // is tappable again when the user returns from a detail screen.
        setAllClickable();
        // The only difference between this load and the one in onRefresh is the final flag, which
        // is false here and true there.
        controller.loadFinancials(getSession().getPropertyId(), getSession(), false);
    }

    private void setAllClickable() {
        overviewView.setClickable(true);
        cashCollectionsChart.setClickable(true);
        annualBudgetChart.setClickable(true);
        incomeVsExpenditureChart.setClickable(true);
        balanceSheetView.setClickable(true);
        generalLedgerView.setClickable(true);
        accountsPayableChart.setClickable(true);
        invoiceApprovalView.setClickable(true);
    }

    @Override
    protected void onViewReady(View view) {
        chartsContainer = (NestedScrollView)view.findViewById(R.id.charts_container);
        noDataView = (NoDataView)view.findViewById(R.id.no_data_container);
        // The currency is read once and given to the four widgets that format amounts. The three
        // pie charts and the invoice view get none.
        String currency = getSession().getPropertyCurrency();
        overviewView = (FinancialOverviewView)view.findViewById(R.id.financial_overview);
        overviewView.setCurrency(currency);
        overviewView.setOnClickListener(new DisablingOnClickListener() {
            @Override
            protected void handleClick(View v) {
                // If the data has not loaded yet, the null check skips navigation. The tapped
                // widget then stays disabled until the next onResume.
                FinancialInfo financialInfo = model.getFinancialInfo();
                if (financialInfo != null) {
                    // The tapped view's own transition name is used as the shared-element name, so
                    // the destination view must carry the same name for the views to be matched.
                    controller.openFinancialOverview(financialInfo,
                            ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v, ViewCompat.getTransitionName(v))
                            .toBundle());
                }
            }
        });
        cashCollectionsChart = (PieChartView)view.findViewById(R.id.cash_collections_chart);
        cashCollectionsChart.setOnClickListener(new DisablingOnClickListener() {
            @Override
            protected void handleClick(View v) {
                // The cash collections screen receives the revenue entries and uses the same null
                // guard as the overview.
                List<ChartEntry> revenue = model.getChartRevenue();
                if (revenue != null) {
                    controller.openCashCollections(revenue,
                            ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v, ViewCompat.getTransitionName(v))
                            .toBundle());
                }
            }
        });
        annualBudgetChart = (PieChartView)view.findViewById(R.id.annual_budget_chart);
        annualBudgetChart.setOnClickListener(new DisablingOnClickListener() {
            @Override
            protected void handleClick(View v) {
                // The annual budget screen receives the expense entries.
                List<ChartEntry> expense = model.getChartExpense();
                if (expense != null) {
                    controller.openAnnualBudget(expense, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v, ViewCompat.getTransitionName(v))
                            .toBundle());
                }
            }
        });
        incomeVsExpenditureChart = (IncomeVsExpenditureChartView)view.findViewById(R.id.income_vs_expenditure_chart);
        incomeVsExpenditureChart.setCurrency(currency);
        incomeVsExpenditureChart.setOnClickListener(new DisablingOnClickListener() {
            @Override
            protected void handleClick(View v) {
                // The income vs expenditure screen receives the cash entries, not the revenue or
                // expense lists.
                List<ChartEntry> cash = model.getChartCash();
                if (cash != null) {
                    controller.openIncomeVsExpenditure(cash, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v, ViewCompat.getTransitionName(v))
                            .toBundle());
                }
            }
        });
        balanceSheetView = (BalanceSheetView)view.findViewById(R.id.balance_sheet_view);
        balanceSheetView.setCurrency(currency);
        balanceSheetView.setOnClickListener(new DisablingOnClickListener() {
            @Override
            protected void handleClick(View v) {
                BalanceSheet balanceSheet = model.getBalanceSheet();
                if (balanceSheet != null) {
                    // Unlike the single-view transitions, the balance sheet supplies several
                    // view/name pairs, so more than one child view takes part in the
                    // shared-element animation.
                    controller.openBalanceSheet(balanceSheet, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                            balanceSheetView.getTransitionViewPairs())
                            .toBundle());
                }
            }
        });
        generalLedgerView = (GeneralLedgerSummaryView)view.findViewById(R.id.general_ledger_view);
        generalLedgerView.setCurrency(currency);
        generalLedgerView.setOnClickListener(new DisablingOnClickListener() {
            @Override
            protected void handleClick(View v) {
                // No model data is passed here, and there is no null check. The general ledger
                // screen opens with only the transition bundle, even before any data has loaded.
                Pair<View, String>[] pairs = generalLedgerView.getTransitionViewPairs();
                controller.openGeneralLedger(ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pairs).toBundle());
            }
        });
        accountsPayableChart = (PieChartView)view.findViewById(R.id.accounts_payable_chart);
        accountsPayableChart.setOnClickListener(new DisablingOnClickListener() {
            @Override
            protected void handleClick(View v) {
                // getChartOther is passed without a null check, so the accounts payable screen
                // opens even when that list is null.
                controller.openAccountsPayable(model.getChartOther(),
                        ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v, ViewCompat.getTransitionName(v))
                                .toBundle());
            }
        });
        invoiceApprovalView = (InvoiceApprovalView)view.findViewById(R.id.invoice_approval_view);
        invoiceApprovalView.setOnClickListener(new DisablingOnClickListener() {
            @Override
            protected void handleClick(View v) {
                // The invoice list opens with no data and no transition bundle.
                controller.openInvoiceList();
            }
        });
    }

    @Override
    protected void onRefresh() {
        controller.loadFinancials(getSession().getPropertyId(), getSession(), true);
    }

    @Override
    public void showProgress() {
        // While loading, the no-data view takes the place of the charts, and hideProgress swaps
        // them back.
        noDataView.setVisibility(View.VISIBLE);
        chartsContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        chartsContainer.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        // 14 is the generated binding variable id the view model is bound to
        binding.setVariable(14, model);
        // This applies the model binding at once instead of at the next scheduled binding pass.
        binding.executePendingBindings();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_financials;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.financials_swipe_refresh_container;
    }

    // Makes the clicked view unclickable before handling the click; onResume enables it again
    private static abstract class DisablingOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Because the view is disabled before navigation starts, a quick second tap on the
            // same widget cannot start a second navigation.
            v.setClickable(false);
            handleClick(v);
        }

        protected abstract void handleClick(View v);
    }
}
