package com.pelnorio.android.mycommunity.services.storeServices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.propertyCharges.PropertyChargesJobTest;
import com.pelnorio.android.mycommunity.services.storeServices.activity.BuyAServiceActivity;
import com.pelnorio.android.mycommunity.services.storeServices.activity.ServiceDetailsActivity;
import com.pelnorio.android.mycommunity.services.storeServices.fragment.ServiceDetailsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Store jobs. Nothing in the app opens the store (the drawer's services section is hidden), so
 * "Buy a service" is started as the host starts a declared activity, after signing in; its
 * content comes once the drawer's properties have loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobTest {

    private Activity store;

    @Before
    public void openStore() throws Exception {
        AppFlow.signIn("owner@pearlisland.example", "pearl123");
        // The store is started by its class, and settle lets the drawer's properties load, since
        // the store's content only comes after them.
        store = AppFlow.start(new Intent(RuntimeEnvironment.getApplication(), BuyAServiceActivity.class));
        AppFlow.settle();
    }

    /** Whether an image view under the view shows a picture. */
    private static boolean showsPicture(View view) {
        // A hidden image, or one whose drawable is still null, does not count as a shown picture.
        if (view instanceof ImageView && view.isShown() && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group ends the
        // search with no cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsPicture(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The built-in and the server's categories; "View all" lists one category, paged on scrolling. */
    @Test
    public void categoriesShowAndOneIsListed() throws Exception {
        RecyclerView rows = store.findViewById(R.id.buy_a_service_recycler_view);
        // Five rows: the built-in categories plus the server's, with "Promoted" among them.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertNotNull(AppFlow.shownRow(rows, "Promoted"));
        // Pictures arrive after the rows, so the test waits for one before it asserts.
        PropertyChargesJobTest.await(() -> showsPicture(rows));
        assertTrue("a package's picture from the server shows", showsPicture(rows));

        // Position 4 has no view holder until it is scrolled into view;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        rows.scrollToPosition(4);
        AppFlow.idle();
        View repairs = rows.findViewHolderForAdapterPosition(4).itemView;
        assertNotNull(AppFlow.find(repairs, "Repairs"));
        assertTrue(AppFlow.click(repairs, "View all"));
        Activity list = AppFlow.next(store);
        AppFlow.settle();
        RecyclerView packages = list.findViewById(R.id.store_services_list_recycler_view);
        assertNotNull(AppFlow.find(packages, "Handyman hour"));
        // Window cleaning is in another category, so its absence shows that only Repairs is
        // listed.
        assertNull(AppFlow.find(packages, "Window cleaning"));
        // Ten items make the first page; the rest only come on scrolling.
        assertEquals(10, packages.getAdapter().getItemCount());

        // The large scroll reaches the end of the list, which asks for the next page; position 10
        // exists only after that page has been added.
        packages.scrollBy(0, 100000);
        AppFlow.settle();
        packages.scrollToPosition(10);
        AppFlow.idle();
        assertNotNull(AppFlow.find(packages, "Repair job 10"));
    }

    /** A search finds a package; its details offer Buy, which the app answers itself. */
    @Test
    public void searchedPackageShowsDetailsAndBuyAnswers() throws Exception {
        ServiceDetailsActivity details = searchAndOpen("window", "Window cleaning");
        View root = ((ServiceDetailsFragment) details.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getView();
        assertNotNull(AppFlow.find(root, "Our team cleans every window"));
        // The price must fit on one line.
        assertEquals(1, ((TextView) AppFlow.find(details.getWindow().getDecorView(), "From 49.50")).getLineCount());
        buy(details, "Purchasing is not available in this version.");
    }

    /** The server's purchase limit stops Buy with the app's message. */
    @Test
    public void purchaseLimitStopsBuy() throws Exception {
        buy(searchAndOpen("towel", "Pool towel service"), "You have reached the purchase limit for this service.");
    }

    /**
     * Searches from the store's menu, checks that results came, and opens the package with this
     * name.
     */
    private ServiceDetailsActivity searchAndOpen(String query, String name) throws Exception {
        shadowOf(store).clickMenuItem(R.id.search);
        Activity search = AppFlow.next(store);
        ((SearchView) AppFlow.find(search.getWindow().getDecorView(), SearchView.class)).setQuery(query, false);
        AppFlow.settle();
        // The empty-state text must be absent before a result row is clicked.
        assertFalse(AppFlow.shown(search.getWindow().getDecorView(), "There is nothing to show here yet."));
        assertTrue(AppFlow.click(search.findViewById(R.id.store_services_search_results_recycler_view), name));
        ServiceDetailsActivity details = AppFlow.next(search);
        AppFlow.settle();
        return details;
    }

    /**
     * Buy must be visible before it is clicked; the dialog it opens must hold the expected
     * message.
     */
    private static void buy(Activity details, String message) {
        assertTrue(shadowOf(details).getOptionsMenu().findItem(R.id.action_buy_service).isVisible());
        shadowOf(details).clickMenuItem(R.id.action_buy_service);
        AppFlow.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(AppFlow.find(dialog.getWindow().getDecorView(), message));
    }
}
