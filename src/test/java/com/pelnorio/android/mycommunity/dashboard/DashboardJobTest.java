package com.pelnorio.android.mycommunity.dashboard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.dashboard.activity.DashboardActivity;
import com.pelnorio.android.mycommunity.propertyCharges.DeviceWebView;
import com.pelnorio.android.mycommunity.propertyCharges.PropertyChargesJobTest;
import com.pelnorio.android.mycommunity.propertyCharges.activity.PaymentActivity;
import com.pelnorio.android.mycommunity.propertyCharges.activity.PropertyChargesActivity;
import com.pelnorio.android.mycommunity.wall.activity.PostDetailsActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard of the current property: the owner signs in and picks "Pearl Tower"
 * (owner, service charges) in the drawer; bookings on the first dashboard, "Pearl Gardens" (Znadoo client).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the payment, last, changes the balance on the stand-in
public class DashboardJobTest {

    private static final String ACTION = "com.pelnorio.MyCommunity.PearlIsland.action.";

    @Test
    public void dashboardShowsThePropertyItsBalanceAndNewestPosts() {
        DashboardActivity tower = openTower();

        row(tower, "Cleaning discount");
        assertEquals("Pearl Tower SP1234", ((TextView) tower.findViewById(R.id.dashboard_header_title)).getText().toString());
        String shown = AppFlow.shownTexts(tower.findViewById(R.id.dashboard_recycler_view));
        for (String expected : new String[]{"1700.00", "Water shut-off", "Bike storage", "Residents' BBQ", "Cleaning discount"}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
    }

    @Test
    public void postOpensItsDetails() {
        DashboardActivity tower = openTower();

        View notice = row(tower, "Water shut-off");
        notice.performClick();

        Intent open = shadowOf(tower).peekNextStartedActivity();
        assertEquals(ACTION + "property.community_wall_post_details", open.getAction());
        assertTrue(AppFlow.next(tower) instanceof PostDetailsActivity);
    }

    @Test
    public void balanceCardOpensServiceCharges() {
        DashboardActivity tower = openTower();

        row(tower, "1700.00").performClick();

        assertTrue(AppFlow.next(tower) instanceof PropertyChargesActivity);
    }

    @Test
    @Config(shadows = DeviceWebView.class)
    public void payNowHandsOverThePaymentPage() throws Exception {
        DashboardActivity tower = openTower();

        AppFlow.clickable(AppFlow.find(row(tower, "1700.00"), "Pay now")).performClick();

        PaymentActivity payment = AppFlow.next(tower);
        WebView page = payment.findViewById(R.id.webview);
        for (long end = System.currentTimeMillis() + 10000; shadowOf(page).getLastLoadedUrl() == null && System.currentTimeMillis() < end; ) {
            AppFlow.idle();
        }
        assertTrue(String.valueOf(shadowOf(page).getLastLoadedUrl()),
                String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith(AppFlow.startServer() + "/myaccount/financials/mobilepayment/c-1/77/101/5001/"));

        AppFlow.server().approvePayments(true);
        try {
            assertTrue(PropertyChargesJobTest.payOnThePage(page));
        } finally {
            AppFlow.server().approvePayments(false);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    }

    @Test
    public void bookingCreateCheckInCheckOutCancel() {
        DashboardActivity gardens = signIn(); // the owner's first dashboard: Pearl Gardens, a Znadoo client

        click(booking(gardens, "Guest suite", "Check in"), R.id.action_button, "You are checked in.");
        click(booking(gardens, "Guest suite", "Check out"), R.id.action_button, "You are checked out.");
        booking(gardens, "Guest suite", "Requested"); // cleaning pending: nothing more to do
        click(booking(gardens, "Book now"), R.id.action_button, "The booking was created.");
        click(booking(gardens, "Check in"), R.id.image_view, "The booking was cancelled.");

        for (long end = System.currentTimeMillis() + 10000; bookings(gardens).getAdapter().getItemCount() != 2 && System.currentTimeMillis() < end; ) {
            AppFlow.idle();
        }
        assertEquals(2, bookings(gardens).getAdapter().getItemCount()); // Guest suite and the one to book
    }

    @Test
    public void bookingDatePickerSurvivesRotation() {
        DashboardActivity gardens = signIn();
        booking(gardens, "Guest suite").findViewById(R.id.date_view).performClick();
        AppFlow.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        DashboardActivity rotated = AppFlow.recreate(gardens);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(rotated, ShadowDialog.getLatestDialog().getOwnerActivity());
    }

    // ---------------------------------------------------------------------------------------------

    /** Signs in as the owner and picks "Pearl Tower" in the drawer; the dashboard opens for it. */
    private static DashboardActivity openTower() {
        return openProperty("Pearl Tower");
    }

    /** Signs in as the owner and picks the named property in the drawer; the dashboard opens for it. */
    private static DashboardActivity openProperty(String name) {
        DashboardActivity dashboard = signIn();
        return (DashboardActivity) PropertyChargesJobTest.chooseProperty(dashboard, name);
    }

    /** Signs in as the owner; the dashboard of the first property opens. */
    private static DashboardActivity signIn() {
        DashboardActivity dashboard = (DashboardActivity) AppFlow.signIn("owner@pearlisland.example", "pearl123");
        AppFlow.idle();
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // the dashboard's own reopening for the detailed property is left aside
        }
        return dashboard;
    }

    /** The booking cards' list, the first dashboard row of a Znadoo client's property. */
    private static RecyclerView bookings(Activity dashboard) {
        View cards = null;
        for (long end = System.currentTimeMillis() + 10000; cards == null && System.currentTimeMillis() < end; AppFlow.idle()) {
            RecyclerView list = dashboard.findViewById(R.id.dashboard_recycler_view);
            cards = list == null || list.getAdapter() == null ? null : AppFlow.shownRow(list, 0).findViewById(R.id.recycler_view);
        }
        return (RecyclerView) cards;
    }

    /** The booking card showing these texts (one card fills the width: each is scrolled to in turn). */
    private static View booking(Activity dashboard, String... shown) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; AppFlow.idle()) {
            RecyclerView cards = bookings(dashboard);
            for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
                View card = AppFlow.shownRow(cards, i);
                if (Arrays.stream(shown).allMatch(texts(card)::contains)) {
                    return card;
                }
            }
        }
        throw new AssertionError("No booking card shows " + Arrays.toString(shown));
    }

    /** Clicks the card's view, confirms, and acknowledges the app's message, which must be {@code message}. */
    private static void click(View card, int view, String message) {
        card.findViewById(view).performClick();
        AppFlow.idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        android.app.AlertDialog done = null;
        for (long end = System.currentTimeMillis() + 10000; done == null && System.currentTimeMillis() < end; AppFlow.idle()) {
            done = ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.AlertDialog && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                    ? ShadowAlertDialog.getLatestAlertDialog() : null;
        }
        assertEquals(message, done == null ? null : shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
    }

    /** The texts the card shows (a hidden action is not offered). */
    private static String texts(View card) {
        if (card.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder texts = new StringBuilder(card instanceof TextView ? ((TextView) card).getText() + "|" : "");
        for (int i = 0; card instanceof ViewGroup && i < ((ViewGroup) card).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) card).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The dashboard row showing this text, scrolled into view as a user would. */
    private static View row(Activity dashboard, String text) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; AppFlow.idle()) {
            RecyclerView list = dashboard.findViewById(R.id.dashboard_recycler_view);
            View row = list == null || list.getAdapter() == null ? null : AppFlow.shownRow(list, text);
            if (row != null) {
                return row;
            }
        }
        throw new AssertionError("No dashboard row shows " + text);
    }
}
