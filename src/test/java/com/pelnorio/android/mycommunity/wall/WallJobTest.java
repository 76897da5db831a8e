package com.pelnorio.android.mycommunity.wall;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.Host;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.android.mycommunity.wall.adapter.PostsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wall jobs, from the app's start, as the owner of property 101. */
@RunWith(RobolectricTestRunner.class)
public class WallJobTest {

    private static String titles(Activity wall) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (com.pelnorio.android.mycommunity.data.entity.Post post : ((PostsAdapter) ((RecyclerView) wall.findViewById(R.id.posts_list)).getAdapter()).getCurrentList()) {
            titles.add(post.getTitle());
        }
        return titles.toString();
    }

    @Test
    public void browseCommunityWall() throws Exception {
        Activity wall = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "community_wall");
        assertEquals("[Cleaning discount, Residents' BBQ, Bike storage, Water shut-off]", titles(wall));
    }

    @Test
    public void browseCommitteeWall() throws Exception {
        Activity wall = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "committee_wall");
        // Ends the list: a discussion started by another test may stand above it.
        assertTrue(titles(wall), titles(wall).endsWith("[Budget review]") || titles(wall).endsWith(", Budget review]"));
    }

    /** Opens the post shown at its place in the wall's list. */
    private static Activity openPost(Activity wall, String title) {
        RecyclerView list = wall.findViewById(R.id.posts_list);
        java.util.List<com.pelnorio.android.mycommunity.data.entity.Post> posts = ((PostsAdapter) list.getAdapter()).getCurrentList();
        int position = 0;
        while (!posts.get(position).getTitle().equals(title)) {
            position++;
        }
        list.scrollToPosition(position);
        AppFlow.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppFlow.next(wall);
    }

    private static android.widget.EditText commentInput(Activity details) {
        return (android.widget.EditText) ((ViewGroup) details.findViewById(R.id.post_details_send_button).getParent()).getChildAt(0);
    }

    @Test
    public void readPostAndComment() throws Exception {
        Activity wall = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "community_wall");
        Activity details = openPost(wall, "Bike storage");
        AppFlow.settle();
        assertNotNull(AppFlow.find(details.findViewById(R.id.post_details_list), "Good idea, we will quote it."));

        commentInput(details).setText("Count me in");
        details.findViewById(R.id.post_details_send_button).performClick();
        AppFlow.settle();
        assertNotNull(AppFlow.find(details.findViewById(R.id.post_details_list), "Count me in"));
    }

    @Test
    public void sendWithNothingTypedPostsNothing() throws Exception {
        Activity wall = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "community_wall");
        Activity details = openPost(wall, "Residents' BBQ");
        AppFlow.settle();
        RecyclerView comments = details.findViewById(R.id.post_details_list);
        int rows = comments.getAdapter().getItemCount();
        // The button stays off with the field empty; the keyboard's Send action is still there.
        assertFalse(details.findViewById(R.id.post_details_send_button).isEnabled());
        commentInput(details).onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppFlow.settle();
        assertEquals(rows, comments.getAdapter().getItemCount());
    }

    @Test
    public void postAttachments() throws Exception {
        Activity wall = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "community_wall");
        Activity details = openPost(wall, "Bike storage");
        AppFlow.settle();
        org.robolectric.Shadows.shadowOf(details).clickMenuItem(R.id.action_open_attachments);
        Activity attachments = AppFlow.next(details);
        AppFlow.settle();
        assertNotNull(AppFlow.find(attachments.getWindow().getDecorView(), "racks.pdf"));

        // A tap downloads the file once the user lets the app write to storage.
        Host.storage();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppFlow.clickable(AppFlow.find(attachments.getWindow().getDecorView(), "racks.pdf")).performClick();
        AppFlow.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(attachments).getLastRequestedPermission();
        assertNotNull("storage permission asked for", asked);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        attachments.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Host.completeDownloads();
    }

    /** Long-clicks the comment row showing the text, then picks the action mode's item. */
    private static void commentAction(Activity details, String text, int action) {
        View row = AppFlow.shownRow((RecyclerView) details.findViewById(R.id.post_details_list), text);
        row.performLongClick();
        AppFlow.idle();
        details.findViewById(action).performClick();
        AppFlow.idle();
    }

    @Test
    public void deleteMyComment() throws Exception {
        Activity wall = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "community_wall");
        Activity details = openPost(wall, "Bike storage");
        AppFlow.settle();
        // A new comment of mine first: the older one is then deleted from rows it has shifted.
        commentInput(details).setText("Racks by the gate, please.");
        details.findViewById(R.id.post_details_send_button).performClick();
        AppFlow.settle();
        commentAction(details, "I posted this twice, sorry.", R.id.action_delete_comment);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.settle();
        assertNull(AppFlow.shownRow((RecyclerView) details.findViewById(R.id.post_details_list), "I posted this twice, sorry."));

        Activity again = openPost(wall, "Bike storage");
        AppFlow.settle();
        RecyclerView comments = again.findViewById(R.id.post_details_list);
        assertNotNull(AppFlow.shownRow(comments, "Good idea, we will quote it."));
        assertNotNull(AppFlow.shownRow(comments, "Racks by the gate, please."));
        assertNull(AppFlow.shownRow(comments, "I posted this twice, sorry."));
    }

    @Test
    public void editMyComment() throws Exception {
        Activity wall = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "community_wall");
        Activity details = openPost(wall, "Water shut-off");
        AppFlow.settle();
        commentAction(details, "Does this include the gym?", R.id.action_edit_comment);
        int requestCode = shadowOf(details).peekNextStartedActivityForResult().requestCode;
        Activity edit = AppFlow.next(details);
        ((EditText) AppFlow.find(edit.getWindow().getDecorView(), EditText.class)).setText("Does this include the pool?");
        shadowOf(edit).clickMenuItem(R.id.action_update_comment);
        AppFlow.settle();
        assertTrue(edit.isFinishing());

        shadowOf(details).callOnActivityResult(requestCode, shadowOf(edit).getResultCode(), null);
        AppFlow.settle();
        assertNotNull(AppFlow.find(details.findViewById(R.id.post_details_list), "Does this include the pool?"));
    }

    @Test
    public void startDiscussionWithPhoto() throws Exception {
        // On the committee wall, so the community wall and the dashboard other tests read stay as seeded.
        Activity wall = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "committee_wall");
        AppFlow.find(wall.getWindow().getDecorView(), FloatingActionButton.class).performClick();
        Activity create = AppFlow.next(wall);
        // Nothing typed: the app offers no send.
        assertFalse(shadowOf(create).getOptionsMenu().findItem(R.id.action_send).isEnabled());

        ((EditText) AppFlow.find(create.getWindow().getDecorView(), EditText.class)).setText("Tennis on Sunday?");
        // The host: storage mounted and granted, a camera app installed, the gallery answering with a photo.
        Host.storage();
        Host.camera();
        shadowOf(create).clickMenuItem(R.id.action_pick_image);
        AppFlow.idle();
        shadowOf(create).receiveResult(shadowOf(create).peekNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Host.photo()));
        AppFlow.idle();

        assertTrue(shadowOf(create).getOptionsMenu().findItem(R.id.action_send).isEnabled());
        shadowOf(create).clickMenuItem(R.id.action_send);
        AppFlow.settle();
        assertTrue(create.isFinishing());

        Activity back = AppFlow.start(new Intent(wall.getIntent()));
        AppFlow.settle();
        com.pelnorio.android.mycommunity.data.entity.Post newest = ((PostsAdapter) ((RecyclerView) back.findViewById(R.id.posts_list)).getAdapter()).getCurrentList().get(0);
        assertEquals("Tennis on Sunday? 1", ((com.pelnorio.android.mycommunity.data.entity.Message) newest).getMessage() + " " + newest.getAttachmentCount());
    }
}
