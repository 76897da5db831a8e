package com.pelnorio.android.mycommunity.managerConnect;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.Host;
import com.pelnorio.android.mycommunity.core.download.fragment.AttachmentListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Manager-connect jobs, from the app's start, as the owner of property 101. */
@RunWith(RobolectricTestRunner.class)
public class RequestsJobTest {

    @Test
    public void listOpenAndClosedRequests() throws Exception {
        Activity requests = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "manager_connect");
        assertNotNull(AppFlow.find(requests.findViewById(R.id.request_list), "Leaking tap"));
        // The list starts on the open tab, so the closed "next AGM" request is not listed.
        assertNull(AppFlow.find(requests.findViewById(R.id.request_list), "next AGM"));

        // Clicks the tab whose text contains "losed".
        AppFlow.click(requests.findViewById(R.id.requests_tab_container), "losed");
        AppFlow.settle();
        assertNotNull(AppFlow.find(requests.findViewById(R.id.request_list), "next AGM"));
        assertNull(AppFlow.find(requests.findViewById(R.id.request_list), "Leaking tap"));
    }

    @Test
    public void openRequestConversation() throws Exception {
        Activity requests = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "manager_connect");
        AppFlow.click(requests.findViewById(R.id.request_list), "Leaking tap");
        Activity details = AppFlow.next(requests);
        // The details screen shows its conversation only after the shared-element transition,
        // which is played by hand here.
        playEnterTransition(details);
        AppFlow.settle();
        assertNotNull(AppFlow.find(details.getWindow().getDecorView(), "A plumber is booked for Monday."));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded as on a device
    public void createRequestWithPhoto() throws Exception {
        // Host storage is prepared first because the photo is written under the public Pictures
        // directory.
        Host.storage();
        Activity requests = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "manager_connect");
        AppFlow.find(requests.findViewById(R.id.requests_swipe_refresh_layout).getRootView(), FloatingActionButton.class).performClick();
        // The code is peeked before AppFlow.next takes the started screen, so returnResult can
        // deliver it later.
        int code = shadowOf(requests).peekNextStartedActivityForResult().requestCode;
        Activity create = AppFlow.next(requests);
        // The list is paused as the host would pause it behind the create screen; performResume
        // below undoes this.
        ReflectionHelpers.callInstanceMethod(Activity.class, requests, "performPause");
        AppFlow.settle();
        ((Spinner) create.findViewById(R.id.request_category_spinner)).setSelection(1);
        AppFlow.settle();
        ((Spinner) create.findViewById(R.id.request_subcategory_spinner)).setSelection(1);
        ((Spinner) create.findViewById(R.id.request_location_spinner)).setSelection(2);
        AppFlow.settle();
        // Send stays disabled without a description, so pressMenu reports false.
        assertFalse("send without a description", pressMenu(create, R.id.action_send));

        ((EditText) create.findViewById(R.id.request_description)).setText("Broken light in the car park.");
        // A host camera must exist before the pick so the chooser offers it.
        Host.camera();
        assertTrue(pressMenu(create, R.id.action_pick_image));
        AppFlow.idle();
        Intent chooser = shadowOf(create).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The host camera writes its photo to the file behind the output the app gave it and returns no data.
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // The photo's file name is the last segment of the output URI; it is written under
        // Pictures/Community.
        String photo = ((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Community/" + photo))) {
            // An 8 by 8 JPEG at quality 90 is enough to decode natively.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera returns null data, so the app must read the photo from the file it named.
        shadowOf(create).receiveResult(chooser, Activity.RESULT_OK, null);
        AppFlow.idle();
        assertTrue(pressMenu(create, R.id.action_send));
        AppFlow.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The create screen must have finished with RESULT_OK before its result reaches the list.
        returnResult(requests, code, create);
        // The list resumes with false and "back", as after returning from the create screen.
        ReflectionHelpers.callInstanceMethod(Activity.class, requests, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        AppFlow.settle();
        assertTrue(AppFlow.click(requests.findViewById(R.id.request_list), "Broken light"));
        Activity details = AppFlow.next(requests);
        playEnterTransition(details);
        AppFlow.settle();
        assertTrue(pressMenu(details, R.id.action_open_attachments));
        Activity attachments = AppFlow.next(details);
        AppFlow.settle();
        // The photo's name is generated, so only its ".jpg" extension is matched.
        assertNotNull(AppFlow.find(attachments.findViewById(R.id.attachments_list), ".jpg"));
    }

    @Test
    public void createRequestSurvivesRotation() throws Exception {
        Activity requests = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "manager_connect");
        AppFlow.find(requests.findViewById(R.id.requests_swipe_refresh_layout).getRootView(), FloatingActionButton.class).performClick();
        Activity create = AppFlow.next(requests);
        AppFlow.settle();
        ((EditText) create.findViewById(R.id.request_description)).setText("Broken light in the car park.");
        for (int round = 0; round < 2; round++) { // rotated, the form keeps the text and the user picks again
            ((Spinner) create.findViewById(R.id.request_category_spinner)).setSelection(1);
            AppFlow.settle();
            ((Spinner) create.findViewById(R.id.request_subcategory_spinner)).setSelection(1);
            ((Spinner) create.findViewById(R.id.request_location_spinner)).setSelection(2);
            AppFlow.settle();
            // On round 1, the description comes only from the state kept across recreation.
            assertTrue(toolbarMenu(create).findItem(R.id.action_send).isEnabled());
            if (round == 0) {
                // recreate returns a new activity; the old reference would point at the destroyed
                // one.
                create = AppFlow.recreate(create);
            }
        }
    }

    @Test
    public void commentEditAndDeleteOnRequest() throws Exception {
        Activity details = openRequest("Leaking tap");
        comment(details, "Still dripping");
        View list = details.findViewById(R.id.request_details_list);
        assertNotNull(AppFlow.find(list, "Still dripping"));

        commentAction(details, "Still dripping", R.string.action_edit);
        // Peeked before AppFlow.next takes the edit screen, so the code can be returned to
        // details.
        int code = shadowOf(details).peekNextStartedActivityForResult().requestCode;
        Activity edit = AppFlow.next(details);
        AppFlow.settle();
        ((EditText) AppFlow.find(edit.findViewById(android.R.id.content), EditText.class)).setText("Dripping faster now");
        assertTrue(pressMenu(edit, R.id.action_update_comment));
        AppFlow.settle();
        returnResult(details, code, edit);
        assertNotNull(AppFlow.find(list, "Dripping faster now"));

        commentAction(details, "Dripping faster now", R.string.action_delete);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.settle();
        assertNull(AppFlow.find(list, "Dripping faster now"));
        // Only the user's comment is gone; the earlier reply stays.
        assertNotNull(AppFlow.find(list, "A plumber is booked for Monday."));
    }

    @Test
    public void closeAndReopenRequest() throws Exception {
        Activity requests = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "manager_connect");
        View list = requests.findViewById(R.id.request_list);
        // On the open tab, the card's action closes the request, which moves it off the list.
        swipeAction(list, "Leaking tap");
        AppFlow.settle();
        assertNull(AppFlow.find(list, "Leaking tap"));

        AppFlow.click(requests.findViewById(R.id.requests_tab_container), "losed");
        AppFlow.settle();
        // On the closed tab, the same action reopens it, while "next AGM" stays closed.
        swipeAction(list, "Leaking tap");
        AppFlow.settle();
        assertNull(AppFlow.find(list, "Leaking tap"));
        assertNotNull(AppFlow.find(list, "next AGM"));

        AppFlow.click(requests.findViewById(R.id.requests_tab_container), "pen");
        AppFlow.settle();
        assertNotNull(AppFlow.find(list, "Leaking tap"));
    }

    /** The request's attachments in an {@link AttachmentListFragment}. */
    @Test
    public void searchAndDownloadRequestAttachments() throws Exception {
        // Storage is prepared before any download.
        Host.storage();
        Activity details = openRequest("Leaking tap");
        assertTrue(pressMenu(details, R.id.action_open_attachments));
        Activity attachments = AppFlow.next(details);
        AppFlow.settle();
        View list = attachments.findViewById(R.id.attachments_list);
        assertNotNull(AppFlow.find(list, "tap-photo.jpg"));

        SearchView search = (SearchView) toolbarMenu(attachments).findItem(R.id.search).getActionView();
        // The query is typed but not submitted; the list filters as the text changes.
        search.setQuery("quote", false);
        AppFlow.settle();
        assertNull(AppFlow.find(list, "tap-photo.jpg"));

        // A viewer must exist for the downloaded PDF to be opened.
        Host.viewer();
        AppFlow.click(list, "plumber-quote.pdf");
        // Downloads are completed by hand before the opened file is checked.
        Host.completeDownloads();
        Host.assertOpened(attachments, "plumber-quote.pdf");
    }

    private static Activity openRequest(String text) throws Exception {
        Activity requests = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "manager_connect");
        AppFlow.click(requests.findViewById(R.id.request_list), text);
        Activity details = AppFlow.next(requests);
        playEnterTransition(details);
        AppFlow.settle();
        return details;
    }

    private static void comment(Activity details, String text) throws Exception {
        // The comment box is child 0 and the send button is child 1 of the refresh layout's
        // parent; a layout reorder breaks this.
        android.view.ViewGroup form = (android.view.ViewGroup) details.findViewById(R.id.request_details_refresh_layout).getParent();
        ((EditText) form.getChildAt(0)).setText(text);
        form.getChildAt(1).performClick();
        AppFlow.settle();
    }

    /** Long-presses the comment, then picks the action in the contextual bar. */
    private static void commentAction(Activity details, String text, int action) throws Exception {
        View row = AppFlow.row(details.findViewById(R.id.request_details_list), text);
        assertTrue(row.performLongClick());
        AppFlow.idle();
        AppFlow.clickable(AppFlow.find(details.getWindow().getDecorView(), details.getString(action))).performClick();
        AppFlow.idle();
    }

    /** The host ends a screen started for a result and hands its result back. */
    private static void returnResult(Activity parent, int requestCode, Activity child) throws Exception {
        assertTrue(child.isFinishing());
        shadowOf(parent).callOnActivityResult(requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppFlow.settle();
    }

    /** The swipe card's action (close / re-open). */
    private static void swipeAction(View list, String text) {
        View card = AppFlow.find(list, text);
        // Climbs from the text to its SwipeRevealLayout card; without a card above it, the loop
        // ends in an exception.
        while (!(card instanceof SwipeRevealLayout)) {
            card = (View) card.getParent();
        }
        card.performClick();
    }

    private static android.view.Menu toolbarMenu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /** Presses a toolbar menu item as the user would; false when it is disabled or absent. */
    static boolean pressMenu(Activity activity, int id) {
        android.view.MenuItem item = toolbarMenu(activity).findItem(id);
        // A disabled or missing item is not pressed, so callers can assert a refused press.
        if (item == null || !item.isEnabled()) {
            return false;
        }
        toolbarMenu(activity).performIdentifierAction(id, 0);
        return true;
    }

    /** The host plays the shared-element enter transition, which Robolectric does not animate. */
    static void playEnterTransition(Activity activity) throws Exception {
        android.transition.Transition transition = activity.getWindow().getSharedElementEnterTransition();
        // Runs the non-public start() and then end(), in that order, so listeners see a whole
        // transition; a window without a shared-element enter transition fails the invoke.
        for (String step : new String[] {"start", "end"}) {
            java.lang.reflect.Method method = android.transition.Transition.class.getDeclaredMethod(step);
            method.setAccessible(true);
            method.invoke(transition);
        }
    }
}
