package com.pelnorio.android.mycommunity.billing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.billing.activity.BillingAddressActivity;
import com.pelnorio.android.mycommunity.billing.activity.BillingEventListActivity;
import com.pelnorio.android.mycommunity.billing.activity.StatementListActivity;
import com.pelnorio.android.mycommunity.billing.fragment.BillingAddressFragment;
import com.pelnorio.android.mycommunity.data.entity.Country;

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
 * Billing jobs. Nothing in the app opens the billing screens (their drawer section is hidden),
 * so they are started as the host starts a declared activity, by its action, after signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingJobTest {

    @Before
    public void signIn() {
        // Every billing screen here is opened signed in.
        AppFlow.signIn("owner@pearlisland.example", "pearl123");
    }

    @Test
    public void statementDetailsShowItsContent() {
        // Started by its action alone, as the host resolves a declared activity.
        Activity details = AppFlow.start(new Intent("com.pelnorio.MyCommunity.PearlIsland.action.service.statement_details")
                .putExtra("com.pelnorio.android.mycommunity.EMAIL_ID", 900L));
        WebView web = (WebView) AppFlow.find(details.getWindow().getDecorView(), WebView.class);
        // getLastLoadData holds the markup passed to the WebView, so this checks content, not
        // layout.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("Statement ST-100"));
    }

    /** A stored card is deleted from the billing list's menu; the card stays deleted when the screen opens again. */
    @Test
    public void storedCardIsDeletedAfterConfirmation() throws Exception {
        Activity billing = billing();
        Activity card = fromMenu(billing, R.id.action_view_credit_card_details);
        assertNotNull(AppFlow.find(card.getWindow().getDecorView(), "4242"));

        shadowOf(card).clickMenuItem(R.id.action_delete_credit_card);
        // Lets the confirmation dialog show before it is read as the latest dialog.
        AppFlow.idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        assertNull(AppFlow.find(card.getWindow().getDecorView(), "4242"));
        // An expiry date would contain "/"; its absence shows none is left on screen.
        assertFalse("no expiry of a card that is gone", AppFlow.shown(card.getWindow().getDecorView(), "/"));

        // Reopening from the list shows the deletion held, not just this screen's state.
        Activity again = fromMenu(billing, R.id.action_view_credit_card_details);
        assertNull(AppFlow.find(again.getWindow().getDecorView(), "4242"));
        assertFalse(AppFlow.shown(again.getWindow().getDecorView(), "/"));
    }

    /** The billing list; its content comes once the drawer's properties have loaded. */
    private static Activity billing() throws Exception {
        Activity billing = AppFlow.start(new Intent(RuntimeEnvironment.getApplication(), BillingEventListActivity.class));
        // Settle, not idle, because the list fills only after the drawer's properties load.
        AppFlow.settle();
        return billing;
    }

    /** The screen that the item of the billing list's menu opens. */
    private static Activity fromMenu(Activity billing, int item) throws Exception {
        // clickMenuItem returns false when the item is not handled, so a missing item fails here.
        assertTrue(shadowOf(billing).clickMenuItem(item));
        AppFlow.idle();
        Activity screen = AppFlow.next(billing);
        AppFlow.settle();
        return screen;
    }

    /** Current holds the unpaid events, Past the paid ones too. */
    @Test
    public void billingShowsBalanceAndCurrentEvents() throws Exception {
        Activity billing = billing();
        View root = billing.getWindow().getDecorView();
        RecyclerView events = billing.findViewById(R.id.billing_events_list);
        assertNotNull(AppFlow.find(root, "49.50"));
        String current = AppFlow.shownTexts(events);
        assertTrue(current, current.contains("Window cleaning") && !current.contains("Pool towel service"));

        ((TabLayout) AppFlow.find(root, TabLayout.class)).getTabAt(1).select();
        AppFlow.settle();
        String past = AppFlow.shownTexts(events);
        assertTrue(past, past.contains("Pool towel service"));
    }

    /** Statements, then a card from the list. */
    @Test
    public void statementsShowWithBalanceAndOpenDetails() throws Exception {
        Activity statements = AppFlow.start(new Intent(RuntimeEnvironment.getApplication(), StatementListActivity.class));
        AppFlow.settle();
        View root = statements.getWindow().getDecorView();
        assertNotNull(AppFlow.find(root, "49.50"));

        // Fails if no view shows the statement number.
        assertTrue(AppFlow.click(root, "ST-100"));
        Activity details = AppFlow.next(statements);
        WebView web = (WebView) AppFlow.find(details.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("Statement ST-100"));
    }

    /** The billing address: the stored country stays selected, a blank first line is refused, an edit is saved. */
    @Test
    public void billingAddressIsShownValidatedAndSaved() throws Exception {
        Activity billing = billing();
        BillingAddressActivity screen = (BillingAddressActivity) fromMenu(billing, R.id.action_billing_address);
        // The fragment's own view, so later finds stay inside the form.
        View root = ((BillingAddressFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getView();
        assertTrue(AppFlow.shown(root, "Use my residential address"));
        Spinner country = (Spinner) AppFlow.find(root, Spinner.class);
        assertEquals("AU", ((Country) country.getSelectedItem()).getCode());
        // The country lies below the screen: the form scrolls to it, as a user's swipe would.
        country.requestRectangleOnScreen(new Rect(0, 0, country.getWidth(), country.getHeight()), true);
        AppFlow.idle();
        Rect shown = new Rect();
        // Fully reachable only when the visible rectangle has the spinner's whole height.
        assertTrue("the country can be reached", country.getGlobalVisibleRect(shown) && shown.height() == country.getHeight());

        EditText line1 = (EditText) AppFlow.find(root, "12 Pearl Parade");
        // A blank first line must show the error; nothing is saved yet.
        line1.setText("");
        AppFlow.idle();
        assertNotNull(AppFlow.find(root, "Please enter a valid address"));

        line1.setText("14 Pearl Parade");
        shadowOf(screen).clickMenuItem(R.id.action_save_billing_address);
        AppFlow.settle();

        // Reopened from the list so the saved line and country are read back, not kept from the
        // edited form.
        View again = fromMenu(billing, R.id.action_billing_address).getWindow().getDecorView();
        assertNotNull(AppFlow.find(again, "14 Pearl Parade"));
        assertEquals("AU", ((Country) ((Spinner) AppFlow.find(again, Spinner.class)).getSelectedItem()).getCode());
    }

}
