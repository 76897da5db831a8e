package com.pelnorio.android.mycommunity.propertyCharges;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.drawer.model.NavigationItem;
import com.pelnorio.android.mycommunity.propertyCharges.activity.PaymentActivity;
import com.pelnorio.android.mycommunity.propertyCharges.activity.PropertyChargesActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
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
 * Service-charge jobs for the owner of unit U12 in Pearl Tower, from sign-in and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // pc3's payment, last, changes the balance on the stand-in
public class PropertyChargesJobTest {

    @Test
    public void balanceAndLedgerOfTheUnitByPeriod() {
        // The unit's balance arrives after its charges, as on a slow network.
        AppFlow.server().delay("basicunitdetails", 3000);
        PropertyChargesActivity charges;
        try {
            charges = openCharges();
        } finally {
            AppFlow.server().delay("", 0);
        }
        boolean q3 = sameAsNow(Calendar.YEAR, -60), q4 = sameAsNow(Calendar.YEAR, -1);
        await(() -> shown(charges).contains("Levy Q3") == q3 && shown(charges).contains("Levy Q4") == q4);
        String thisYear = shown(charges);
        assertTrue(thisYear, thisYear.contains("1700.00 Owing"));
        assertEquals(thisYear, q3, thisYear.contains("Levy Q3"));
        assertEquals(thisYear, q4, thisYear.contains("Levy Q4"));
        assertFalse(AppFlow.shown(charges.getWindow().getDecorView(), "There is nothing to show here yet."));

        choosePeriod(charges, R.id.radio_button_5); // this month
        boolean q4ThisMonth = sameAsNow(Calendar.MONTH, -1);
        await(() -> !shown(charges).contains("Levy Q3") && shown(charges).contains("Levy Q4") == q4ThisMonth);
        String thisMonth = shown(charges);
        assertFalse(thisMonth, thisMonth.contains("Levy Q3"));
        assertEquals(thisMonth, q4ThisMonth, thisMonth.contains("Levy Q4"));

        // Last year, chosen in the dialog after a rotation: no charges at all, unless a levy was
        // issued then (early in the year).
        shadowOf(charges).clickMenuItem(R.id.action_financial_details_filter);
        AppFlow.idle();
        PropertyChargesActivity rotated = AppFlow.recreate(charges);
        choosePeriod(rotated, R.id.radio_button_2);
        await(() -> shown(rotated).contains("Levy Q3") != q3 && shown(rotated).contains("Levy Q4") != q4);
        String lastYear = shown(rotated);
        assertEquals(lastYear, !q3, lastYear.contains("Levy Q3"));
        assertEquals(lastYear, !q4, lastYear.contains("Levy Q4"));
    }

    @Test
    @Config(shadows = DeviceWebView.class)
    public void printBuildsTheStatementOfBalanceAndCharges() {
        PropertyChargesActivity charges = openCharges();

        shadowOf(charges).clickMenuItem(R.id.action_print);

        assertTrue(DeviceWebView.lastData, DeviceWebView.lastData.contains("1700.00"));
        assertTrue(DeviceWebView.lastData, DeviceWebView.lastData.contains("Levy Q4"));
    }

    @Test
    @Config(shadows = DeviceWebView.class)
    public void payHandsTheUnitsPaymentPageToTheBrowserAndReturnsOnApproval() throws Exception {
        PropertyChargesActivity charges = openCharges();
        PaymentActivity declined = openPayment(charges);
        assertFalse("unpaid unless the stand-in is set to approve", payOnThePage(declined.findViewById(R.id.webview)));
        assertTrue(declined.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(declined).getResultCode());

        PaymentActivity payment = openPayment(charges);
        AppFlow.server().approvePayments(true);
        try {
            assertTrue(payOnThePage(payment.findViewById(R.id.webview)));
        } finally {
            AppFlow.server().approvePayments(false);
        }

        assertTrue(payment.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    }

    /** Presses the balance card's "Pay now"; returns the payment screen, its page loaded. */
    private static PaymentActivity openPayment(PropertyChargesActivity charges) {
        View pay = AppFlow.find(AppFlow.shownRow((RecyclerView) charges.findViewById(R.id.property_charges_recycler_view), 0), "Pay now");
        assertTrue(pay != null && pay.isShown());
        pay.performClick();
        PaymentActivity payment = AppFlow.next(charges);
        WebView page = payment.findViewById(R.id.webview);
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        return payment;
    }

    /**
     * Submits the payment page loaded in the app's WebView, as its browser would, and hands the
     * address it leads to back to the app; true if that is the approved one.
     */
    public static boolean payOnThePage(WebView page) throws Exception {
        HttpURLConnection browser = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        assertEquals(200, browser.getResponseCode());
        HttpURLConnection submit = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        submit.setInstanceFollowRedirects(false);
        submit.setRequestMethod("POST");
        submit.setDoOutput(true);
        submit.getOutputStream().close();
        assertEquals(302, submit.getResponseCode());
        String next = AppFlow.startServer() + submit.getHeaderField("Location");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, next);
        AppFlow.idle();
        return next.endsWith("/mobiletransaction/approved");
    }

    // ---------------------------------------------------------------------------------------------

    private static PropertyChargesActivity openCharges() {
        Activity dashboard = chooseProperty(AppFlow.signIn("owner@pearlisland.example", "pearl123"), "Pearl Tower SP1234");
        PropertyChargesActivity charges = (PropertyChargesActivity) fromDrawer(dashboard, "property.propertycharges");
        await(() -> charges.findViewById(R.id.payment_button) != null && shown(charges).contains("Levy"));
        // The drawer's own refresh after the background prefetch may have asked for the dashboard
        // meanwhile (DrawerBaseActivity.showPropertyInfo); only what the user does next counts here.
        while (shadowOf(charges).getNextStartedActivity() != null) {
            AppFlow.idle();
        }
        return charges;
    }

    /** Picks a property in the open drawer's header list; returns the dashboard it opens. */
    public static Activity chooseProperty(Activity drawerActivity, String name) {
        RecyclerView list = drawerActivity.findViewById(R.id.drawer_info_container_header_recycler_view);
        await(() -> list.getAdapter().getItemCount() > 1);
        AppFlow.openDrawer(drawerActivity);
        View row = AppFlow.shownRow(list, name);
        if (row == null) {
            throw new AssertionError("No property " + name + " in the drawer");
        }
        row.performClick();
        AppFlow.idle();
        return AppFlow.next(drawerActivity);
    }

    /** Clicks the drawer item whose action ends with {@code action}; returns the screen it opens. */
    public static Activity fromDrawer(Activity drawerActivity, String action) {
        RecyclerView list = drawerActivity.findViewById(R.id.drawer_info_container_navigation_recycler_view);
        @SuppressWarnings("unchecked")
        List<NavigationItem> items = ((BaseBindingRecyclerViewAdapter<NavigationItem, ?>) list.getAdapter()).getItems();
        await(() -> items.stream().anyMatch(item -> item.getAction().endsWith(action)));
        AppFlow.openDrawer(drawerActivity);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAction().endsWith(action)) {
                AppFlow.shownRow(list, i).performClick();
                AppFlow.idle();
                return AppFlow.next(drawerActivity);
            }
        }
        throw new AssertionError("No drawer item " + action);
    }

    /** The texts of the ledger's rows as the screen shows them. */
    private static String shown(PropertyChargesActivity charges) {
        return AppFlow.shownTexts(charges.findViewById(R.id.property_charges_recycler_view));
    }

    /** Picks a period in the ledger's filter dialog, opened first unless it is open. */
    private static void choosePeriod(PropertyChargesActivity charges, int period) {
        if (charges.getSupportFragmentManager().findFragmentByTag("dialog_levy_ledger_filter") == null) {
            shadowOf(charges).clickMenuItem(R.id.action_financial_details_filter);
        }
        AppFlow.idle();
        View filter = ((DialogFragment) charges.getSupportFragmentManager().findFragmentByTag("dialog_levy_ledger_filter")).getDialog()
                .getWindow().getDecorView();
        filter.findViewById(period).performClick();
        filter.findViewById(R.id.positive_button).performClick();
        AppFlow.idle();
    }

    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            AppFlow.idle();
        }
    }

    private static boolean sameAsNow(int field, int daysAgo) {
        Calendar then = Calendar.getInstance();
        then.add(Calendar.DAY_OF_YEAR, daysAgo);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(field) == now.get(field);
    }
}
