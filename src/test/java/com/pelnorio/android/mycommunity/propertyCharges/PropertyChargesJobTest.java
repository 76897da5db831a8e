package com.pelnorio.android.mycommunity.propertyCharges;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.drawer.model.NavigationItem;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Charge;
import com.pelnorio.android.mycommunity.propertyCharges.viewModel.PropertyChargesViewModel;
import com.pelnorio.android.mycommunity.propertyCharges.activity.PaymentActivity;
import com.pelnorio.android.mycommunity.propertyCharges.activity.PropertyChargesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Service-charge jobs PC1-PC3 for the owner of unit U12 in Pearl Tower, from sign-in and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyChargesJobTest {

    @Test
    public void pc1_balanceAndLedgerOfTheUnitByPeriod() {
        PropertyChargesActivity charges = openCharges();
        boolean q3 = sameAsNow(Calendar.YEAR, -60), q4 = sameAsNow(Calendar.YEAR, -1);
        await(() -> ledger(charges).contains("Levy Q3") == q3 && ledger(charges).contains("Levy Q4") == q4);
        String thisYear = ledger(charges);
        String shown = text(charges.findViewById(R.id.property_charges_recycler_view));
        assertTrue(shown, shown.contains("1700.00 Owing"));
        assertEquals(thisYear, q3, thisYear.contains("Levy Q3"));
        assertEquals(thisYear, q4, thisYear.contains("Levy Q4"));

        shadowOf(charges).clickMenuItem(R.id.action_financial_details_filter);
        AppFlow.idle();
        View filter = ((DialogFragment) charges.getSupportFragmentManager().findFragmentByTag("dialog_levy_ledger_filter")).getDialog()
                .getWindow().getDecorView();
        filter.findViewById(R.id.radio_button_5).performClick(); // this month
        filter.findViewById(R.id.positive_button).performClick();
        boolean q4ThisMonth = sameAsNow(Calendar.MONTH, -1);
        await(() -> !ledger(charges).contains("Levy Q3") && ledger(charges).contains("Levy Q4") == q4ThisMonth);

        String thisMonth = ledger(charges);
        assertFalse(thisMonth, thisMonth.contains("Levy Q3"));
        assertEquals(thisMonth, q4ThisMonth, thisMonth.contains("Levy Q4"));
    }

    @Test
    @Config(shadows = DeviceWebView.class)
    public void pc2_printBuildsTheStatementOfBalanceAndCharges() {
        PropertyChargesActivity charges = openCharges();

        shadowOf(charges).clickMenuItem(R.id.action_print);

        assertTrue(DeviceWebView.lastData, DeviceWebView.lastData.contains("1700.00"));
        assertTrue(DeviceWebView.lastData, DeviceWebView.lastData.contains("Levy Q4"));
    }

    @Test
    @Config(shadows = DeviceWebView.class)
    public void pc3_payHandsTheUnitsPaymentPageToTheBrowserAndReturnsOnApproval() throws Exception {
        PropertyChargesActivity charges = openCharges();
        charges.findViewById(R.id.payment_button).performClick();
        PaymentActivity payment = AppFlow.next(charges);
        WebView page = payment.findViewById(R.id.webview);
        await(() -> shadowOf(page).getLastLoadedUrl() != null);

        HttpURLConnection browser = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        assertEquals(200, browser.getResponseCode());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, AppFlow.startServer() + "/myaccount/financials/mobiletransaction/approved");

        assertTrue(payment.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    }

    // ---------------------------------------------------------------------------------------------

    private static PropertyChargesActivity openCharges() {
        Activity dashboard = chooseProperty(AppFlow.signIn("owner@pearlisland.example", "pearl123"), "Pearl Tower SP1234");
        PropertyChargesActivity charges = (PropertyChargesActivity) fromDrawer(dashboard, "property.propertycharges");
        await(() -> charges.findViewById(R.id.payment_button) != null && ledger(charges).contains("Levy"));
        // The drawer's own refresh after the background prefetch may have asked for the dashboard
        // meanwhile (DrawerBaseActivity.showPropertyInfo); only what the user does next counts here.
        while (shadowOf(charges).getNextStartedActivity() != null) {
            AppFlow.idle();
        }
        return charges;
    }

    /** Picks a property in the drawer's header list; returns the dashboard it opens. */
    public static Activity chooseProperty(Activity drawerActivity, String name) {
        RecyclerView list = drawerActivity.findViewById(R.id.drawer_info_container_header_recycler_view);
        await(() -> list.getAdapter().getItemCount() > 1);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
                AppFlow.idle();
                return AppFlow.next(drawerActivity);
            }
        }
        throw new AssertionError("No property " + name + " in the drawer: " + text(list));
    }

    /** Clicks the drawer item whose action ends with {@code action}; returns the screen it opens. */
    public static Activity fromDrawer(Activity drawerActivity, String action) {
        RecyclerView list = drawerActivity.findViewById(R.id.drawer_info_container_navigation_recycler_view);
        @SuppressWarnings("unchecked")
        List<NavigationItem> items = ((BaseBindingRecyclerViewAdapter<NavigationItem, ?>) list.getAdapter()).getItems();
        await(() -> items.stream().anyMatch(item -> item.getAction().endsWith(action)));
        layOut(list);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAction().endsWith(action)) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                AppFlow.idle();
                return AppFlow.next(drawerActivity);
            }
        }
        throw new AssertionError("No drawer item " + action);
    }

    /** The charges the ledger was last given, as their descriptions. */
    private static String ledger(PropertyChargesActivity charges) {
        Fragment fragment = charges.getSupportFragmentManager().findFragmentByTag("PropertyChargesFragment");
        Resource<PagedList<Charge>> ledger = ViewModelProviders.of(fragment).get(PropertyChargesViewModel.class).getCharges().getValue();
        StringBuilder descriptions = new StringBuilder();
        if (ledger != null && ledger.isLoaded()) {
            for (Charge charge : ledger.data) {
                descriptions.append(charge.getTransactionDescription()).append('|');
            }
        }
        return descriptions.toString();
    }

    /** The drawer is closed, so its lists have no size of their own: give them the screen's. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 2000);
    }

    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            AppFlow.idle();
        }
    }

    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static boolean sameAsNow(int field, int daysAgo) {
        Calendar then = Calendar.getInstance();
        then.add(Calendar.DAY_OF_YEAR, daysAgo);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(field) == now.get(field);
    }
}
