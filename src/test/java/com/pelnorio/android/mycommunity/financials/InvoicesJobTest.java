package com.pelnorio.android.mycommunity.financials;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.financials.activity.InvoiceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.pelnorio.android.mycommunity.propertyCharges.PropertyChargesJobTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Invoice-approval jobs for the committee member of Pearl Tower, from sign-in, the drawer
 * and the financials card. Invoice INV-901 of Sparkle Cleaning waits for two of three approvers.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesJobTest {

    @Test
    public void pendingListShowsTheInvoiceWaitingForTheUser() {
        Activity list = openList();

        String shown = AppFlow.shownTexts(list.findViewById(R.id.invoice_list));
        // The pending list must show INV-901 but not INV-870.
        assertTrue(shown, shown.contains("|Your action|Pending|Invoice comments|")
                && shown.contains("|Amount|1,320.00|Supplier|Sparkle Cleaning|Invoice number|INV-901|") && !shown.contains("INV-870"));
    }

    @Test
    public void detailsShowAccountsAndDocuments() {
        Activity details = openDetails();

        assertTrue(AppFlow.text(details.findViewById(R.id.invoice_accounts_list)).contains("Cleaning|$ 1,320.00|$ 5,800.00"));
        assertTrue(AppFlow.text(details.findViewById(R.id.invoice_document_list)).contains("INV-901.pdf"));
    }

    @Test
    public void approve() {
        Activity details = openDetails();

        details.findViewById(R.id.invoice_status_approve_button).performClick();
        AppFlow.idle();

        assertEquals("You approved this invoice", ((TextView) details.findViewById(R.id.invoice_status_label)).getText().toString());
    }

    @Test
    public void rejectWithAReasonAndWithoutOne() {
        Activity details = openDetails("INV-905");
        details.findViewById(R.id.invoice_status_reject_button).performClick();
        // The request is peeked before AppFlow.next takes it, because it is needed again to hand
        // the result back.
        Intent request = shadowOf(details).peekNextStartedActivityForResult().intent;
        Activity reason = AppFlow.next(details);
        request.setComponent(null); // as it was asked for: AppFlow.next resolved it in place

        // Submitting with no reason shows a message dialog instead of finishing the screen.
        reason.findViewById(R.id.submit_button).performClick();
        assertEquals("Please choose or enter a reason for rejecting this invoice.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        ((Spinner) reason.findViewById(R.id.reason_spinner)).setSelection(1 + 4); // label row, then "Other"
        // Lets the selection's listener run before the text is typed.
        AppFlow.idle();
        ((EditText) reason.findViewById(R.id.reason_edit_text)).setText("Windows were not cleaned");
        reason.findViewById(R.id.submit_button).performClick();
        AppFlow.idle();

        assertEquals(Activity.RESULT_OK, shadowOf(reason).getResultCode());
        // Robolectric does not pass a result back by itself, so the reason screen's result is
        // handed to the details screen against the original request.
        shadowOf(details).receiveResult(request, Activity.RESULT_OK, shadowOf(reason).getResultIntent());
        AppFlow.idle();
        assertEquals("You rejected this invoice", ((TextView) details.findViewById(R.id.invoice_status_label)).getText().toString());
    }

    @Test
    public void discussionAfterADecisionShowsCommentsAndAddsOne() {
        Activity details = openDetails("INV-908");
        // The invoice is approved first, so the discussion opens after a decision.
        details.findViewById(R.id.invoice_status_approve_button).performClick();
        AppFlow.idle();
        shadowOf(details).clickMenuItem(R.id.action_open_comments);
        Activity discussion = AppFlow.next(details);
        RecyclerView comments = discussion.findViewById(R.id.invoice_comments_list);
        // The comments load asynchronously, so the test polls until the existing one shows.
        await(() -> AppFlow.shownTexts(comments).contains("Two lamps were out."));
        assertFalse(AppFlow.shown(discussion.getWindow().getDecorView(), "There is nothing to show here yet."));

        ((EditText) discussion.findViewById(R.id.invoice_comments_new_comment)).setText("Agreed, approving.");
        discussion.findViewById(R.id.invoice_comments_send_button).performClick();
        await(() -> AppFlow.shownTexts(comments).contains("Agreed, approving."));

        String shown = AppFlow.shownTexts(comments);
        assertTrue(shown, shown.contains("Two lamps were out.") && shown.contains("Agreed, approving."));
    }

    // ---------------------------------------------------------------------------------------------

    private static Activity openList() {
        Activity financials = FinancialsJobTest.openFinancials();
        financials.findViewById(R.id.invoice_approval_view).performClick();
        Activity list = AppFlow.next(financials);
        RecyclerView invoices = list.findViewById(R.id.invoice_list);
        // Waits for both an adapter and INV-905, because the list's first layout may come before
        // the invoices arrive, and later tests open INV-905 and INV-908.
        await(() -> invoices.getAdapter() != null && AppFlow.shownTexts(invoices).contains("INV-905"));
        return list;
    }

    private static InvoiceDetailsActivity openDetails() {
        return openDetails("INV-901");
    }

    private static InvoiceDetailsActivity openDetails(String number) {
        Activity list = openList();
        // shownRow looks up the row showing this invoice number, which is then clicked.
        AppFlow.shownRow((RecyclerView) list.findViewById(R.id.invoice_list), number).performClick();
        InvoiceDetailsActivity details = AppFlow.next(list);
        AppFlow.idle();
        return details;
    }
}
