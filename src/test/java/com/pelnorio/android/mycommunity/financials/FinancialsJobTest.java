package com.pelnorio.android.mycommunity.financials;

import android.app.Activity;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.financials.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.pelnorio.android.mycommunity.propertyCharges.PropertyChargesJobTest.chooseProperty;
import static com.pelnorio.android.mycommunity.propertyCharges.PropertyChargesJobTest.fromDrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/**
 * Financials jobs for the owner and committee member of Pearl Tower, from sign-in and the
 * drawer. The figures are those the server stand-in holds for property 101 (seed.json "finance").
 */
@RunWith(RobolectricTestRunner.class)
public class FinancialsJobTest {

    @Test
    public void cardsShowTheCommunitysFigures() {
        Activity financials = openFinancials();

        String shown = AppFlow.text(financials.findViewById(R.id.financial_overview));
        assertTrue(shown, shown.contains("$ 52000.00") && shown.contains("$ 180000.00") && shown.contains("$ 6400.00"));
        // collections: paid, credit, owing percentages
        assertEquals("[85.0, 5.0, 10.0]", values(financials.findViewById(R.id.cash_collections_chart)).toString());
        // accounts payable: not due, over 60 days, under 60 days (the one unpaid invoice, due today)
        assertEquals("[0.0, 0.0, 100.0]", values(financials.findViewById(R.id.accounts_payable_chart)).toString());
        // each card's figures under their words
        assertTrue(shownIn(financials.findViewById(R.id.cash_collections_chart)).startsWith("Cash collections|Paid (85.00)|"));
        assertTrue(shownIn(financials.findViewById(R.id.annual_budget_chart)).startsWith("Annual budget|Expenses (100.00)|"));
        assertTrue(shownIn(financials.findViewById(R.id.balance_sheet_view)).endsWith("|Total|$ 232000.00|"));
        assertTrue(shownIn(financials.findViewById(R.id.accounts_payable_chart)).startsWith("Accounts payable|Not due (0.00)|"));
    }

    @Test
    public void financialOverviewDetailsChartsTheMonthlyBalances() {
        Activity overview = open(R.id.financial_overview);

        // administrative fund, then sinking fund, of the last three months
        assertEquals("[48000.0, 50000.0, 52000.0, 176000.0, 178000.0, 180000.0]",
                values(overview.findViewById(R.id.line_chart)).subList(0, 6).toString());

        choosePeriod(overview, R.id.radio_button_2); // the previous financial year: its one month
        assertEquals("[40000.0, 165000.0, 140000.0, 100000.0, 7500.0]", values(overview.findViewById(R.id.line_chart)).toString());
    }

    @Test
    public void cashCollectionsDetails() {
        Activity collections = open(R.id.cash_collections_chart);

        assertEquals("[85.0, 5.0, 10.0]", values(collections.findViewById(R.id.pie_chart)).toString());
        assertTrue(shownIn(collections.findViewById(R.id.cash_collections_chart)).startsWith("Cash collections|"));
        String units = shownIn(collections.findViewById(R.id.unit_collections_view));
        assertTrue(units, units.contains("|Unit|U11|Status|Paid|Amount ($)|0.00|Unit|U12|Status|Owing|Amount ($)|1,700.00|"));
        // fees collected in each month of the financial year so far
        assertTrue(values(collections.findViewById(R.id.collection_details_chart)).containsAll(Arrays.asList(38000f, 41000f, 12000f)));

        // the previous financial year, chosen in the dialog after a rotation
        shadowOf(collections).clickMenuItem(R.id.action_financial_details_filter);
        AppFlow.idle();
        Activity rotated = AppFlow.recreate(collections);
        choosePeriod(rotated, R.id.radio_button_2);
        assertEquals("[36000.0]", values(rotated.findViewById(R.id.collection_details_chart)).toString());
    }

    @Test
    public void annualBudgetDetails() {
        Activity budget = open(R.id.annual_budget_chart);

        // the budget's expense accounts are all of one category: 100 %
        assertEquals("[100.0]", values(budget.findViewById(R.id.pie_chart)).toString());
        String shown = shownIn(budget.findViewById(R.id.annual_budget_container));
        assertTrue(shown, shown.contains("|Account|Cleaning|Budget|$ 14,000.00|Percent of budget|53.85%|Account|Lift maintenance|")
                && shown.endsWith("|Total budget|$ 26,000.00|Percent of budget|100.00%|"));
        assertTrue(shownIn(budget.findViewById(R.id.annual_budget_chart)).startsWith("Annual budget|"));
    }

    @Test
    public void incomeVsExpenditureDetails() {
        Activity incomeVsExpenditure = open(R.id.income_vs_expenditure_chart);

        // raised income 70000 + 23000, spent 8200
        assertEquals("[8200.0, 93000.0]", values(incomeVsExpenditure.findViewById(R.id.bar_chart)).toString());
        // budget and raised: the admin fund's, then the sinking fund's in the reserve pane
        String admin = shownIn(incomeVsExpenditure.findViewById(R.id.income_vs_expenditure_general_details));
        String reserve = shownIn(incomeVsExpenditure.findViewById(R.id.income_vs_expenditure_reserve_details));
        assertTrue(admin, admin.contains("|Account|Levies|Budget|$ 120,000.00|Raised|$ 70,000.00|Percent of budget|58.33%|Total budget|$ 120,000.00|"));
        assertTrue(reserve, reserve.contains("$ 40,000.00") && reserve.contains("$ 23,000.00"));

        choosePeriod(incomeVsExpenditure, R.id.radio_button_2); // the previous financial year: 60000 + 20000, 7000
        assertEquals("[7000.0, 80000.0]", values(incomeVsExpenditure.findViewById(R.id.bar_chart)).toString());
    }

    @Test
    public void balanceSheetDetails() {
        Activity balanceSheet = open(R.id.balance_sheet_view);

        String shown = shownIn(balanceSheet.findViewById(R.id.balance_sheet_list));
        // owners' funds (administrative, sinking, total), an asset and a liability, as at the end of this financial year
        assertTrue(shown, shown.contains("Administrative fund|$|52000.00|") && shown.contains("Sinking fund|$|180000.00|")
                && shown.contains("$ 232000.00") && shown.contains("Cash|$|155000.00|") && shown.contains("Accounts payable|$|1200.00|"));

        choosePeriod(balanceSheet, R.id.radio_button_2); // as at the end of the previous financial year
        String previousYear = shownIn(balanceSheet.findViewById(R.id.balance_sheet_list));
        assertTrue(previousYear, previousYear.contains("$ 215000.00") && previousYear.contains("Cash|$|140000.00|")
                && previousYear.contains("Accounts payable|$|10000.00|"));
    }

    @Test
    public void generalLedgerDetails() {
        Activity generalLedger = open(R.id.general_ledger_view);

        String shown = shownIn(generalLedger.findViewById(R.id.general_ledger_list));
        assertTrue(shown, shown.startsWith("General ledger|Date|")
                && shown.contains("|Paid to|Sparkle Cleaning|Reference|Cleaning|Amount|$ 1200.00|Balance|$ 1200.00|"));
        assertFalse(AppFlow.shown(generalLedger.getWindow().getDecorView(), "There is nothing to show here yet."));

        choosePeriod(generalLedger, R.id.radio_button_2); // the previous financial year: none of its entries
        RecyclerView ledger = generalLedger.findViewById(R.id.general_ledger_list);
        assertFalse(ledger.isShown() && AppFlow.shownTexts(ledger).contains("Sparkle Cleaning"));
    }

    @Test
    public void accountsPayableDetails() {
        Activity accountsPayable = open(R.id.accounts_payable_chart);

        assertEquals("[0.0, 0.0, 100.0]", values(accountsPayable.findViewById(R.id.accounts_payable_chart)).toString());
        assertTrue(shownIn(accountsPayable.findViewById(R.id.accounts_payable_chart)).startsWith("Accounts payable|"));
        String shown = shownIn(accountsPayable.findViewById(R.id.accounts_payable_ledger_view));
        assertTrue(shown, shown.contains("Sparkle Cleaning"));
    }

    // ---------------------------------------------------------------------------------------------

    static Activity openFinancials() {
        Activity dashboard = chooseProperty(AppFlow.signIn("owner@pearlisland.example", "pearl123"), "Pearl Tower SP1234");
        Activity financials = fromDrawer(dashboard, "property.financials");
        for (int i = 0; i < 5; i++) {
            AppFlow.idle();
        }
        // The drawer's own refresh after the background prefetch may have asked for the dashboard
        // meanwhile (DrawerBaseActivity.showPropertyInfo); only what the user does next counts here.
        while (shadowOf(financials).getNextStartedActivity() != null) {
            AppFlow.idle();
        }
        return financials;
    }

    private static Activity open(int card) {
        Activity financials = openFinancials();
        financials.findViewById(card).performClick();
        Activity details = AppFlow.next(financials);
        endSharedElementTransition(details);
        for (int i = 0; i < 5; i++) {
            AppFlow.idle();
        }
        return details;
    }

    /**
     * The card opened its screen with a shared-element transition, which the device plays and ends;
     * Robolectric plays none, so its end is told to the listeners here.
     */
    @SuppressWarnings("unchecked")
    static void endSharedElementTransition(Activity activity) {
        AppFlow.idle();
        Transition transition = activity.getWindow().getSharedElementEnterTransition();
        if (transition == null) {
            return;
        }
        try {
            Field listeners = Transition.class.getDeclaredField("mListeners");
            listeners.setAccessible(true);
            List<Transition.TransitionListener> list = (List<Transition.TransitionListener>) listeners.get(transition);
            for (Transition.TransitionListener listener : list == null ? new ArrayList<Transition.TransitionListener>() : new ArrayList<>(list)) {
                listener.onTransitionEnd(transition);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks a period in the filter dialog, opened first unless it is open. */
    private static void choosePeriod(Activity details, int period) {
        FragmentManager fragments = ((FragmentActivity) details).getSupportFragmentManager();
        if (fragments.findFragmentByTag("dialog_financial_details_filter") == null) {
            shadowOf(details).clickMenuItem(R.id.action_financial_details_filter);
        }
        AppFlow.idle();
        View dialog = ((DialogFragment) fragments.findFragmentByTag("dialog_financial_details_filter")).getDialog().getWindow().getDecorView();
        dialog.findViewById(period).performClick();
        dialog.findViewById(R.id.positive_button).performClick();
        for (int i = 0; i < 5; i++) {
            AppFlow.idle();
        }
    }

    /** The texts the view shows as the screen lays it out; a list's rows each scrolled to in turn. */
    private static String shownIn(View view) {
        AppFlow.idle();
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " is shown", view.isShown() && view.getHeight() > 0);
        return view instanceof RecyclerView ? AppFlow.shownTexts((RecyclerView) view) : AppFlow.text(view);
    }

    /** The y values of every entry the chart (found in or under {@code view}) was given. */
    static List<Float> values(View view) {
        List<Float> values = new ArrayList<>();
        if (view instanceof Chart && ((Chart<?>) view).getData() != null) {
            for (Object set : ((Chart<?>) view).getData().getDataSets()) {
                for (int i = 0; i < ((IDataSet<?>) set).getEntryCount(); i++) {
                    values.add(((Entry) ((IDataSet<?>) set).getEntryForIndex(i)).getY());
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                values.addAll(values(((ViewGroup) view).getChildAt(i)));
            }
        }
        return values;
    }
}
