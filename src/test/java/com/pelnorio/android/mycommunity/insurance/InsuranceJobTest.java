package com.pelnorio.android.mycommunity.insurance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.Host;
import com.pelnorio.android.mycommunity.insurance.activity.InsuranceDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Insurance jobs, from the drawer's "Insurance" item of the building manager's property. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceJobTest {

    @Test
    public void policiesListAndOpenDetails() throws Exception {
        Activity details = policyDetails();
        assertEquals(InsuranceDetailsActivity.class, details.getClass());
        assertNotNull(AppFlow.find(details.getWindow().getDecorView(), "Harbour Brokers"));
        assertTrue(AppFlow.shown(details.getWindow().getDecorView(), "48500"));
        String items = AppFlow.shownTexts(details.findViewById(R.id.insurance_details_insured_items_list));
        assertTrue(items, items.startsWith("Building|Excess ($)|$ 1000|Covered amount ($)|$ 25000000|"));
    }

    /** The policy's claims, by status tab. */
    @Test
    public void claimsOfAPolicy() throws Exception {
        Activity claims = claims();
        View root = claims.getWindow().getDecorView();
        assertNotNull(AppFlow.find(root, "Water damage"));
        assertFalse(AppFlow.shown(root, "There is nothing to show here yet."));
        assertNull(AppFlow.find(root, "Broken glass"));
        ((TabLayout) AppFlow.find(root, TabLayout.class)).getTabAt(2).select();
        waitFor(root, "Broken glass");
        assertNull(AppFlow.find(root, "Water damage"));
    }

    /**
     * A claim raised through the wizard with a photo from the host's gallery; the wizard keeps
     * "Next" off while a required field (here the unit) is missing.
     */
    @Test
    public void raiseClaimWithPhoto() throws Exception {
        Activity claims = claims();
        raiseClaim(claims, (wizard, root, next) -> {
            AppFlow.click(root, "No, it is not an emergency");
            AppFlow.idle();
            assertFalse("no unit chosen yet", next.isEnabled());
            ((Spinner) AppFlow.find(root, Spinner.class)).setSelection(1);
            AppFlow.idle();
            next.performClick();
            AppFlow.idle();
            AppFlow.click(root, "Repairs needed");
            next.performClick();
            AppFlow.idle();
            AppFlow.click(root, "Geyser");
            next.performClick();
            AppFlow.idle();

            pickDates(wizard);
            AppFlow.click(root, "Less than");
            next.performClick();
            AppFlow.idle();

            ((EditText) AppFlow.find(root, EditText.class)).setText("The geyser burst and flooded the store room.");
            Host.storage();
            Host.camera();
            ((Toolbar) wizard.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_pick_image, 0);
            AppFlow.idle();
            shadowOf(wizard).receiveResult(shadowOf(wizard).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(Host.photo()));
            AppFlow.idle();
            next.performClick();
            AppFlow.idle();

            userDetails(wizard);
            next.performClick();
            AppFlow.idle();
            assertNotNull("the uploaded photo is listed", AppFlow.find(root, "upload-"));
        });

        RecyclerView list = claims.findViewById(R.id.insurance_claims_list);
        long deadline = System.currentTimeMillis() + 30000;
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < deadline) {
            AppFlow.idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** A claim raised by the wizard's emergency branch: the new claim is listed under its kind of emergency. */
    @Test
    public void raiseEmergencyClaim() throws Exception {
        Activity claims = claims();
        raiseClaim(claims, (wizard, root, next) -> {
            AppFlow.click(root, "Yes, it is an emergency");
            ((Spinner) AppFlow.find(root, Spinner.class)).setSelection(1);
            AppFlow.idle();
            next.performClick();
            AppFlow.idle();
            AppFlow.click(root, "Power");
            next.performClick();
            AppFlow.idle();
            ((EditText) AppFlow.find(root, EditText.class)).setText("No power in the lobby.");
            pickDates(wizard);
            next.performClick();
            AppFlow.idle();
            userDetails(wizard);
            next.performClick();
            AppFlow.idle();
        });

        waitFor(claims.getWindow().getDecorView(), "No power in the lobby.");
        View claim = AppFlow.shownRow((RecyclerView) claims.findViewById(R.id.insurance_claims_list), "No power in the lobby.");
        assertEquals("power", ((TextView) claim.findViewById(R.id.insurance_claim_card_name)).getText().toString());
    }

    /** The wizard's problem-type step, rebuilt after a rotation, still lists and takes its options. */
    @Test
    public void problemTypeStepSurvivesRotation() throws Exception {
        Activity claims = claims();
        AppFlow.find(claims.getWindow().getDecorView(), "Raise a claim").performClick();
        AppFlow.idle();
        Activity wizard = AppFlow.next(claims);
        AppFlow.click(wizard.getWindow().getDecorView(), "Yes, it is an emergency");
        ((Spinner) AppFlow.find(wizard.getWindow().getDecorView(), Spinner.class)).setSelection(1);
        AppFlow.idle();
        ((Button) wizard.findViewById(R.id.raise_claim_button_next)).performClick();
        AppFlow.idle();

        Activity rotated = AppFlow.recreate(wizard);
        Button next = rotated.findViewById(R.id.raise_claim_button_next);
        assertFalse("no problem type chosen yet", next.isEnabled());
        AppFlow.click(rotated.getWindow().getDecorView(), "Power");
        AppFlow.idle();
        assertTrue(next.isEnabled());
    }

    /** The steps a user takes in the claim wizard, up to its summary. */
    private interface WizardSteps {
        void take(Activity wizard, View root, Button next) throws Exception;
    }

    /** "Raise a claim" on the claims list, the steps, then submit; the list gets the wizard's result. */
    private static void raiseClaim(Activity claims, WizardSteps steps) throws Exception {
        AppFlow.find(claims.getWindow().getDecorView(), "Raise a claim").performClick();
        AppFlow.idle();
        int raise = shadowOf(claims).peekNextStartedActivityForResult().requestCode;
        Activity wizard = AppFlow.next(claims);
        Button next = wizard.findViewById(R.id.raise_claim_button_next);
        steps.take(wizard, wizard.getWindow().getDecorView(), next);
        next.performClick();
        AppFlow.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        shadowOf(claims).callOnActivityResult(raise, Activity.RESULT_OK, null);
    }

    private static void pickDates(Activity wizard) {
        for (int picker : new int[] {R.id.raise_claim_event_date_picker, R.id.raise_claim_discovery_date_picker}) {
            wizard.findViewById(picker).performClick();
            AppFlow.idle();
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppFlow.idle();
        }
    }

    private static void userDetails(Activity wizard) {
        type(wizard, R.id.raise_claim_username, "Mia Manager");
        type(wizard, R.id.raise_claim_phone, "021 555 0100");
        type(wizard, R.id.raise_claim_mobile, "082 555 0101");
        type(wizard, R.id.raise_claim_email, "manager@pearlisland.example");
    }

    private static void type(Activity activity, int inputLayoutId, String text) {
        ((TextInputLayout) activity.findViewById(inputLayoutId)).getEditText().setText(text);
        AppFlow.idle();
    }

    /** A claim's details and its comments; an empty comment gets the app's message. */
    @Test
    public void claimDetailsAndComments() throws Exception {
        Activity details = claimDetails();
        assertNotNull(AppFlow.find(details.getWindow().getDecorView(), "Burst pipe in ceiling"));
        AppFlow.find(details.getWindow().getDecorView(), "Comments").performClick();
        AppFlow.idle();
        Activity comments = AppFlow.next(details);
        View root = comments.getWindow().getDecorView();
        waitFor(root, "Assessor visiting Friday.");
        assertNotNull(AppFlow.find(root, "Assessor visiting Friday."));
        assertFalse(AppFlow.shown(root, "There is nothing to show here yet."));

        EditText input = (EditText) AppFlow.find(root, EditText.class);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppFlow.idle();
        assertNotNull(AppFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The comment could not be added."));
        ShadowDialog.getLatestDialog().dismiss();

        // A comment that the server refuses is kept in the input to send again.
        input.setText("   ");
        AppFlow.idle();
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppFlow.idle();
        assertNotNull(AppFlow.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The comment could not be added."));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("   ", input.getText().toString());

        input.setText("The plumber has been.");
        AppFlow.idle();
        AppFlow.find(comments.findViewById(R.id.insurance_claim_comment_list_container), ImageButton.class).performClick();
        waitFor(root, "The plumber has been.");
        assertNotNull(AppFlow.find(root, "The plumber has been."));

        // Pulling the list down, once it has loaded, reloads the comments.
        SwipeRefreshLayout refresh = comments.findViewById(R.id.insurance_claim_comment_list_container);
        AppFlow.idle();
        long time = SystemClock.uptimeMillis();
        for (float[] event : new float[][]{{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 1500}, {MotionEvent.ACTION_UP, 1500}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time += 50, (int) event[0], refresh.getWidth() / 2f, event[1], 0));
        }
        assertTrue("a pull starts a refresh", refresh.isRefreshing());
        waitFor(root, "The plumber has been.");
    }

    /** A claim's documents; a photo is added, and one is downloaded through the host's DownloadManager and opened. */
    @Test
    public void claimDocuments() throws Exception {
        Activity details = claimDetails();
        AppFlow.find(details.getWindow().getDecorView(), "Documents").performClick();
        AppFlow.idle();
        Activity documents = AppFlow.next(details);
        View root = documents.getWindow().getDecorView();
        waitFor(root, "ceiling");
        // Each reload of the list drops the view model's running work (its upload and download
        // watch among them), so every step starts once the list has settled.
        AppFlow.settle();
        Host.storage();
        Host.camera();
        AppFlow.find(root, "Add a photo").performClick();
        AppFlow.idle();
        shadowOf(documents).receiveResult(shadowOf(documents).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Host.photo()));
        RecyclerView list = documents.findViewById(R.id.insurance_claim_document_list);
        for (long end = System.currentTimeMillis() + 30000; AppFlow.shownRow(list, "photo-") == null && System.currentTimeMillis() < end; ) {
            AppFlow.idle();
        }
        assertNotNull(AppFlow.shownRow(list, "photo-"));
        AppFlow.settle();

        Host.viewer();
        AppFlow.shownRow(list, "ceiling").performClick();
        Host.completeDownloads();
        Host.assertOpened(documents, "/ceiling");
    }

    /** Signs the manager in and opens policy POL-101 from the drawer's "Insurance" list. */
    private static Activity policyDetails() throws Exception {
        Activity dashboard = AppFlow.signIn("manager@pearlisland.example", "manage123");
        // The dashboard reopens itself once the property details arrive; that request is not the user's.
        AppFlow.settle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
        AppFlow.openDrawer(dashboard);
        AppFlow.shownRow((RecyclerView) dashboard.findViewById(R.id.drawer_info_container_navigation_recycler_view), "Insurance").performClick();
        Activity policies = AppFlow.next(dashboard);
        // The list shows the stored policies first and the server's answer when it arrives.
        waitFor(policies.getWindow().getDecorView(), "POL-100");
        waitFor(policies.getWindow().getDecorView(), "POL-101");
        assertNotNull(AppFlow.find(policies.getWindow().getDecorView(), "POL-100"));
        assertFalse(AppFlow.shown(policies.getWindow().getDecorView(), "There is nothing to show here yet."));

        AppFlow.clickable(AppFlow.find(policies.getWindow().getDecorView(), "POL-101")).performClick();
        AppFlow.idle();
        return AppFlow.next(policies);
    }

    /** The policy details' "Claims" button, then the claims list with its first page shown. */
    private static Activity claims() throws Exception {
        Activity details = policyDetails();
        AppFlow.find(details.getWindow().getDecorView(), "Claims").performClick();
        AppFlow.idle();
        Activity claims = AppFlow.next(details);
        waitFor(claims.getWindow().getDecorView(), "Water damage");
        return claims;
    }

    /** The first claim, opened from the list. */
    private static Activity claimDetails() throws Exception {
        Activity claims = claims();
        AppFlow.click(claims.getWindow().getDecorView(), "Water damage");
        AppFlow.idle();
        Activity details = AppFlow.next(claims);
        waitFor(details.getWindow().getDecorView(), "Burst pipe in ceiling");
        // The claim is shown at once; its reload from the server (comments, documents) ends here.
        AppFlow.idle();
        return details;
    }

    /** Runs the app until the text shows (the lists show stored rows first, the server's later). */
    private static void waitFor(View root, String text) {
        long deadline = System.currentTimeMillis() + 30000;
        while (AppFlow.find(root, text) == null && System.currentTimeMillis() < deadline) {
            AppFlow.idle();
        }
    }

}
