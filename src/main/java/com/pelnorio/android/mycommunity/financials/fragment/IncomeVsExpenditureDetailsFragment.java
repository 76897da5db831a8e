/*
 * Shows the income vs expenditure chart and two detail widgets for one property, switching between
 * a revenue view and an expense view with a tab. The chart entries arrive as a Parcelable list in
 * the arguments and are stored in the model in onCreate. onViewReady wires the chart, both detail
 * widgets and the tab listener. Each load goes through the controller with the filter string for
 * the selected tab and a start/end period. That period defaults to the session's financial year
 * and is replaced by the filter dialog's choice. On Lollipop and later the first load waits for
 * the shared-element enter transition to end, and the selected tab survives recreation through the
 * saved state.
 */
package com.pelnorio.android.mycommunity.financials.fragment;

import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.transition.TransitionListenerAdapter;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.financials.FinancialModule;
import com.pelnorio.android.mycommunity.financials.controller.IncomeVsExpenditureDetailsController;
import com.pelnorio.android.mycommunity.financials.dialog.FilterDialog;
import com.pelnorio.android.mycommunity.financials.model.IncomeVsExpenditureDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils;
import com.pelnorio.android.mycommunity.financials.view.IncomeVsExpenditureDetailsView;
import com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureChartView;

import java.util.ArrayList;
import java.util.Calendar;

public class IncomeVsExpenditureDetailsFragment
        extends BaseDetailsFragment<IncomeVsExpenditureDetailsViewModel, IncomeVsExpenditureDetailsView, IncomeVsExpenditureDetailsController>
        implements IncomeVsExpenditureDetailsView {

    /**
     * Sent to the controller as the filter type. Tab 0 uses the revenue value, and every other tab
     * uses the expense value.
     */
    public static final String FILTER_REVENUE = "~R~";
    public static final String FILTER_EXPENSE = "~P~";
    private static final String ARG_CHART_DATA = "arg_chart_data";
    private static final String SAVED_STATE_SELECTED_TAB = "selected_tab";
    /**
     * Position of the type tab, where 0 means revenue. It is saved in onSaveInstanceState and
     * restored in onCreate.
     */
    private int selectedTab;
    /**
     * The current start/end period. It stays null until loadChartData, a tab change or the filter
     * dialog sets it.
     */
    private Pair<Calendar, Calendar> timePeriod;

    public static IncomeVsExpenditureDetailsFragment newInstance(ArrayList<ChartEntry> chartData) {
        Bundle args = new Bundle();
        // putParcelableArrayList requires ChartEntry to be Parcelable, and onCreate reads the list
        // back under the same key.
        args.putParcelableArrayList(ARG_CHART_DATA, chartData);
        IncomeVsExpenditureDetailsFragment fragment = new IncomeVsExpenditureDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A filter dialog that the system restored has lost its listener, so a fresh one takes its
        // place.
        if (FilterDialog.dismissWithoutListener(getFragmentManager(), "dialog_financial_details_filter")) {
            showFilterDialog();
        }
        ArrayList<ChartEntry> chartEntries = getArguments().getParcelableArrayList(ARG_CHART_DATA);
        Preconditions.checkNotNull(chartEntries, "Income vs Expenditure chart data missing.");
        model.setChartEntries(chartEntries);
        setHasOptionsMenu(true);
        // Without saved state, selectedTab keeps its default of 0, the revenue tab.
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt(SAVED_STATE_SELECTED_TAB);
        }
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        final IncomeVsExpenditureChartView chartView
                = (IncomeVsExpenditureChartView)view.findViewById(R.id.income_vs_expenditure_chart);
        chartView.setCurrency(getSession().getPropertyCurrency());
        // Starts the postponed enter transition when the chart is about to draw, and removes
        // itself so this happens only once. Returning true lets that frame draw.
        chartView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                chartView.getViewTreeObserver().removeOnPreDrawListener(this);
                ActivityCompat.startPostponedEnterTransition(getActivity());
                return true;
            }
        });
        String currency = getSession().getPropertyCurrency();
        final com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureDetailsView incomeDetails
                = (com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureDetailsView)view.findViewById(
                R.id.income_vs_expenditure_general_details);
        incomeDetails.setCurrency(currency);
        // Both detail widgets start in the state of the restored tab, for example income when
        // selectedTab is 0.
        incomeDetails.setIncome(selectedTab == 0);
        final com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureDetailsView detailsView
                = (com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureDetailsView)view.findViewById(
                R.id.income_vs_expenditure_reserve_details);
        detailsView.setCurrency(currency);
        detailsView.setIncome(selectedTab == 0);
        TabLayout tabLayout = (TabLayout)view.findViewById(R.id.income_vs_expenditure_details_type_filter_tab_layout);
        // getTabAt returns null for a position with no tab, so selectedTab must be a valid index.
        // The tab is selected before the listener is added, so this initial selection triggers no
        // load.
        final TabLayout.Tab tab = tabLayout.getTabAt(selectedTab);
        tab.select();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // timePeriod is set in onResume, so a tab selected before the first load uses the
                // default period.
                if (timePeriod == null) {
                    timePeriod = getDefaultTimePeriod();
                }
                selectedTab = tab.getPosition();
                boolean isRevenue = selectedTab == 0;
                if (isRevenue) {
                    // The type tab chooses only the filter string. The model's selected tab goes
                    // to the controller alongside the period, and false marks the load as not user
                    // requested.
                    controller.loadIncomeVsExpenditure(getSession().getPropertyId(), FILTER_REVENUE, timePeriod.first,
                            timePeriod.second, model.getSelectedTab(), false);
                } else {
                    controller.loadIncomeVsExpenditure(getSession().getPropertyId(), FILTER_EXPENSE, timePeriod.first,
                            timePeriod.second, model.getSelectedTab(), false);
                }
                // Both detail widgets switch between income and expenditure together with the tab.
                incomeDetails.setIncome(isRevenue);
                detailsView.setIncome(isRevenue);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected IncomeVsExpenditureDetailsViewModel createModel() {
        return ((FinancialModule) getModule("Financials")).createIncomeVsExpenditureDetailsViewModel();
    }

    @Override
    protected IncomeVsExpenditureDetailsController createController() {
        return ((FinancialModule) getModule("Financials")).createIncomeVsExpenditureDetailsController(getContext(), this,
                model, this);
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        // 14 is the generated binding variable id the view model is bound to
        binding.setVariable(14, model);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_income_vs_expenditure;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_financial_details_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_financial_details_filter == item.getItemId()) {
            showFilterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFilterDialog() {
        // This passes 0 as the first argument, where the general ledger screen passes 1, and the
        // model's selected tab as the second.
        FilterDialog.newInstance(0,
                model.getSelectedTab(), new FilterDialog.OnTimePeriodChosenListener() {
                    @Override
                    public void onTimePeriodChosen(int selectedTab, Calendar start, Calendar end) {
                        // Stores the picked period, so later tab switches reload with it instead
                        // of the financial year.
                        timePeriod = Pair.create(start, end);
                        // The listener's selectedTab parameter shadows the field here.
                        // getFilterType still reads the field, the type tab, while the dialog's
                        // value goes to the controller and the title.
                        controller.loadIncomeVsExpenditure(getSession().getPropertyId(), getFilterType(), timePeriod.first,
                                timePeriod.second, selectedTab, true);
                        FinancialUIUtils.setTimePeriodTitle((AppCompatActivity)getActivity(),
                                selectedTab);
                    }
                }).show(getFragmentManager(), "dialog_financial_details_filter");
    }

    private String getFilterType() {
        // For example, tab 0 gives the revenue filter, and tab 1 or any other index gives the
        // expense filter.
        return selectedTab == 0 ? FILTER_REVENUE : FILTER_EXPENSE;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shared-element transitions exist only from Lollipop on, so on older versions the chart
        // loads at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = getActivity().getWindow().getSharedElementEnterTransition();
            // With no shared-element enter transition there is nothing to wait for. Otherwise the
            // load starts only when the transition ends.
            if (transition == null) {
                loadChartData();
            } else {
                transition.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        loadChartData();
                    }
                });
            }
        } else {
            loadChartData();
        }
    }

    private void loadChartData() {
        // Every call resets the period to the financial year, replacing one picked earlier in the
        // filter dialog.
        timePeriod = getDefaultTimePeriod();
        controller.loadIncomeVsExpenditure(getSession().getPropertyId(), getFilterType(), timePeriod.first,
                timePeriod.second, model.getSelectedTab(), false);
    }

    private Pair<Calendar, Calendar> getDefaultTimePeriod() {
        // Calendar.getInstance uses the default time zone and locale; only the instant comes from
        // the session.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(getSession().getFinancialYearStart());
        Calendar finish = Calendar.getInstance();
        finish.setTimeInMillis(getSession().getFinancialYearEnd());
        return Pair.create(start, finish);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the tab before onViewReady selects it in the new
        // view.
        outState.putInt(SAVED_STATE_SELECTED_TAB, selectedTab);
    }
}
