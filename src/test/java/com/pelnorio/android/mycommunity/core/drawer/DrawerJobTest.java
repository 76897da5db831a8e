package com.pelnorio.android.mycommunity.core.drawer;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.auth.activity.LoginActivity;
import com.pelnorio.android.mycommunity.core.dialog.PropertyFetchFailureDialog;
import com.pelnorio.android.mycommunity.dashboard.activity.DashboardActivity;
import com.pelnorio.android.mycommunity.documents.activity.DocumentsActivity;
import com.pelnorio.android.mycommunity.financials.activity.FinancialsActivity;
import com.pelnorio.android.mycommunity.insurance.activity.InsuranceListActivity;
import com.pelnorio.android.mycommunity.managerConnect.activity.ManagerConnectActivity;
import com.pelnorio.android.mycommunity.managerDetails.activity.ManagerDetailsActivity;
import com.pelnorio.android.mycommunity.meetings.activity.MeetingsActivity;
import com.pelnorio.android.mycommunity.propertyCharges.activity.PropertyChargesActivity;
import com.pelnorio.android.mycommunity.userProfile.activity.UserProfileActivity;
import com.pelnorio.android.mycommunity.wall.activity.CommitteeWallActivity;
import com.pelnorio.android.mycommunity.wall.activity.CommunityWallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer around every property screen, after signing in against the server stand-in.
 * The owner has two properties: "Pearl Gardens" (tenant, accommodation client), listed first, and
 * "Pearl Tower" (owner and board member).
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobTest {

    private static final String OWNER = "owner@pearlisland.example";
    private static final String TYPE = "com.pelnorio.MyCommunity.PearlIsland";

    @Test
    public void propertiesLoadAndTheFirstBecomesCurrentWithTheMenuOfItsRole() {
        DashboardActivity dashboard = signedIn(OWNER, "pearl123");

        assertEquals(Arrays.asList("Pearl Gardens SP5678", "Pearl Tower SP1234"),
                texts(dashboard, R.id.drawer_info_container_header_recycler_view));
        // The first listed property, "Pearl Gardens" with reference 102, becomes current after
        // sign-in.
        assertEquals(102, session().getPropertyId().getPropertyRefId());
        // A tenant and accommodation client gets only these five items.
        assertEquals(Arrays.asList("Dashboard", "Community wall", "Manager connect", "Manager details", "Documents"),
                texts(dashboard, R.id.drawer_info_container_navigation_recycler_view));
    }

    @Test
    public void choosingAnotherPropertyMakesItCurrentAndReloadsTheMenu() {
        DashboardActivity tower = switchToTower(signedIn(OWNER, "pearl123"));

        assertEquals(101, session().getPropertyId().getPropertyRefId());
        // As owner and board member of "Pearl Tower" (reference 101), all ten screens are listed.
        assertEquals(10, texts(tower, R.id.drawer_info_container_navigation_recycler_view).size());
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        DashboardActivity tower = switchToTower(signedIn(OWNER, "pearl123"));
        List<Class<?>> expected = Arrays.asList(DashboardActivity.class, CommunityWallActivity.class,
                CommitteeWallActivity.class, ManagerConnectActivity.class, ManagerDetailsActivity.class,
                PropertyChargesActivity.class, FinancialsActivity.class, InsuranceListActivity.class,
                DocumentsActivity.class, MeetingsActivity.class);

        List<Class<?>> opened = new ArrayList<>();
        RecyclerView menu = tower.findViewById(R.id.drawer_info_container_navigation_recycler_view);
        int items = texts(tower, R.id.drawer_info_container_navigation_recycler_view).size();
        for (int i = 0; i < items; i++) {
            // Each call pops one queued intent and returns null once the queue is empty, so the
            // next read sees only what this click starts.
            while (shadowOf(tower).getNextStartedActivity() != null) {
                // what the screens opened so far asked for is left aside
            }
            // The drawer is opened before every click so the row is clicked as laid out in the
            // open drawer.
            AppFlow.openDrawer(tower);
            AppFlow.shownRow(menu, i).performClick();
            Activity screen = AppFlow.next(tower);
            // A screen that finishes at once fails here, with its class name as the message.
            assertTrue(screen.getClass().getSimpleName(), !screen.isFinishing());
            opened.add(screen.getClass());
        }
        assertEquals(expected, opened);
    }

    @Test
    public void propertyLoadFailureOffersRetryAndChangeAccount() {
        DashboardActivity dashboard = signedIn("visitor@pearlisland.example", "visit123");
        PropertyFetchFailureDialog failure = null;
        // The failure dialog appears only after the load for this account fails, so the test polls
        // for up to 10 seconds, idling between reads.
        for (long end = System.currentTimeMillis() + 10000; failure == null && System.currentTimeMillis() < end; AppFlow.idle()) {
            failure = (PropertyFetchFailureDialog) dashboard.getSupportFragmentManager().findFragmentByTag(PropertyFetchFailureDialog.TAG);
        }
        assertNotNull(failure);

        View retry = failure.getView().findViewById(R.id.error_fetching_properties_retry_button);
        retry.performClick();
        // Waits up to 10 seconds for the retry button to be visible again; the assert after it
        // reports a timeout.
        for (long end = System.currentTimeMillis() + 10000; retry.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            AppFlow.idle();
        }
        assertEquals("retry offered again", View.VISIBLE, retry.getVisibility());

        failure.getView().findViewById(R.id.error_fetching_properties_change_account_button).performClick();
        AppFlow.idle();
        // Changing account opens the switcher, whose last choice is the add-account entry.
        assertEquals(dashboard.getString(R.string.add_new_account), lastChoice(accountSwitcher()));
    }

    @Test
    public void addingASecondAccountSignsItInAndBothStay() {
        DashboardActivity dashboard = signedIn(OWNER, "pearl123");
        AlertDialog switcher = openAccountSwitcher(dashboard);
        // With one account listed, position 1 is the last row, the add-account choice.
        choose(switcher, 1);
        switcher.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppFlow.idle();

        LoginActivity login = AppFlow.next(dashboard);
        // The login form opens empty, not prefilled with the account already signed in.
        assertEquals("", field(login, R.id.login_username).getEditText().getText().toString());
        field(login, R.id.login_username).getEditText().setText("manager@pearlisland.example");
        field(login, R.id.login_password).getEditText().setText("manage123");
        login.findViewById(R.id.login_sign_in_button).performClick();
        AppFlow.idle();
        // A dialog shown after sign-in is dismissed with its cancel button before the dashboard
        // opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        AppFlow.idle();

        assertTrue(AppFlow.next(login) instanceof DashboardActivity);
        // Adding an account keeps the first; the session moves to the newly signed-in user.
        assertEquals(2, AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType(TYPE).length);
        assertEquals("manager@pearlisland.example", session().getUsername());
    }

    @Test
    public void logOutRemovesTheAccountAndReturnsToLogin() {
        DashboardActivity dashboard = signedIn(OWNER, "pearl123");
        // The neutral button logs out; the dialog that follows is confirmed with its positive
        // button.
        openAccountSwitcher(dashboard).getButton(Dialog.BUTTON_NEUTRAL).performClick();
        AppFlow.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppFlow.idle();

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType(TYPE).length);
        // The dashboard finishes so going back cannot return to it after logout.
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void headerOpensMyProfile() {
        DashboardActivity dashboard = signedIn(OWNER, "pearl123");

        ((View) dashboard.findViewById(R.id.properties_title).getParent()).performClick();

        assertTrue(AppFlow.next(dashboard) instanceof UserProfileActivity);
    }

    @Test
    public void offlineBannerFollowsTheConnection() {
        DashboardActivity dashboard = signedIn(OWNER, "pearl123");
        ConnectivityManager connectivity = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after going offline.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        dashboard.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppFlow.idle();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.offline_banner).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        dashboard.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppFlow.idle();
        assertEquals(View.GONE, dashboard.findViewById(R.id.offline_banner).getVisibility());
    }

    // ---------------------------------------------------------------------------------------------

    /**
     * Signs in; once the current property's details are in, the dashboard asks to open again for
     * it, which these tests leave aside.
     */
    private static DashboardActivity signedIn(String user, String password) {
        DashboardActivity dashboard = (DashboardActivity) AppFlow.signIn(user, password);
        AppFlow.idle();
        // Intents the dashboard queued while loading are drained so later reads see only what each
        // test triggers.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // drained
        }
        return dashboard;
    }

    private static Session session() {
        return ((MyCommunityApp) RuntimeEnvironment.getApplication()).getSession();
    }

    /** Picks "Pearl Tower" in the drawer's property list; the dashboard opens again for it. */
    private static DashboardActivity switchToTower(DashboardActivity dashboard) {
        // Called for its side effects: the drawer opens and the test waits until the property rows
        // exist, so row 1 can be clicked.
        texts(dashboard, R.id.drawer_info_container_header_recycler_view);
        AppFlow.shownRow(dashboard.findViewById(R.id.drawer_info_container_header_recycler_view), 1).performClick();
        AppFlow.idle();
        return AppFlow.next(dashboard);
    }

    private static AlertDialog openAccountSwitcher(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.close_button).performClick();
        AppFlow.idle();
        return accountSwitcher();
    }

    /** The shown dialog listing the accounts (an error dialog may have come up after it). */
    private static AlertDialog accountSwitcher() {
        // Every dialog ever shown is listed, so only one still showing and holding a list view is
        // taken.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && ((AlertDialog) dialog).getListView() != null) {
                return (AlertDialog) dialog;
            }
        }
        throw new AssertionError("The account switcher is not shown");
    }

    private static void choose(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        // The row view is built through the adapter because it may not have been laid out yet.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String lastChoice(AlertDialog dialog) {
        ListView list = dialog.getListView();
        // The last row's item as text; the add-account entry is expected there.
        return String.valueOf(list.getAdapter().getItem(list.getAdapter().getCount() - 1));
    }

    private static TextInputLayout field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The first text of each row of a drawer list, as the open drawer lays them out, each scrolled to in turn. */
    private static List<String> texts(Activity activity, int listId) {
        AppFlow.openDrawer(activity);
        RecyclerView list = activity.findViewById(listId);
        // Polls up to 10 seconds for rows; if none arrive, an empty list is returned.
        for (long end = System.currentTimeMillis() + 10000; list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; ) {
            AppFlow.idle();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // shownRow brings each row into view, so rows beyond the first screen have views to
            // read.
            texts.add(firstText(AppFlow.shownRow(list, i)));
        }
        return texts;
    }

    /**
     * Depth first: a TextView returns its text even when empty, while empty child texts are
     * skipped; null when no text is found.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) {
                    return text;
                }
            }
        }
        return null;
    }
}
