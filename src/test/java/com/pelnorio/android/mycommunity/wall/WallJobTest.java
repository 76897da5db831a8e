package com.pelnorio.android.mycommunity.wall;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;
import com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController;
import com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel;
import com.pelnorio.android.mycommunity.core.drawer.model.NavigationItem;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.android.mycommunity.wall.adapter.PostsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Wall jobs W1-W8, from the app's start, as the owner of property 101. */
@RunWith(RobolectricTestRunner.class)
public class WallJobTest {

    /** Classes the app reaches only by name (intents, Room, providers). */
    static final Class<?>[] REACHED = {androidx.databinding.DataBinderMapperImpl.class,
            com.pelnorio.android.mycommunity.data.CommunityDatabase_Impl.class,
            com.pelnorio.android.mycommunity.data.MyCommunityContentProvider.class,
            androidx.core.content.FileProvider.class, androidx.startup.InitializationProvider.class,
            com.pelnorio.android.mycommunity.dashboard.activity.DashboardActivity.class,
            com.pelnorio.android.mycommunity.wall.activity.CommunityWallActivity.class,
            com.pelnorio.android.mycommunity.wall.activity.CommitteeWallActivity.class,
            com.pelnorio.android.mycommunity.wall.activity.PostDetailsActivity.class,
            com.pelnorio.android.mycommunity.wall.activity.CreateDiscussionActivity.class,
            com.pelnorio.android.mycommunity.wall.activity.EditPostCommentActivity.class,
            com.pelnorio.android.mycommunity.wall.activity.PostAttachmentsListActivity.class,
            com.pelnorio.android.mycommunity.managerConnect.activity.ManagerConnectActivity.class,
            com.pelnorio.android.mycommunity.managerConnect.activity.RequestDetailsActivity.class,
            com.pelnorio.android.mycommunity.managerConnect.activity.CreateRequestActivity.class,
            com.pelnorio.android.mycommunity.managerConnect.activity.EditRequestCommentActivity.class,
            com.pelnorio.android.mycommunity.managerConnect.activity.RequestAttachmentsListActivity.class,
            com.pelnorio.android.mycommunity.documents.activity.DocumentsActivity.class,
            com.pelnorio.android.mycommunity.meetings.activity.MeetingsActivity.class,
            com.pelnorio.android.mycommunity.supportRequests.activity.SupportRequestListActivity.class};

    /** Signs in, picks the property named in the drawer's header list and opens a drawer item. */
    public static Activity openFromDrawer(String user, String password, String property, String action) throws Exception {
        Activity dashboard = AppFlow.signIn(user, password);
        settle();
        if (property != null) {
            ((androidx.drawerlayout.widget.DrawerLayout) dashboard.findViewById(R.id.drawer_layout)).openDrawer(androidx.core.view.GravityCompat.START);
            AppFlow.idle();
            assertTrue(property, click(dashboard.findViewById(R.id.drawer_info_container_header_recycler_view), property));
            dashboard = AppFlow.next(dashboard);
            settle();
        }
        DrawerModel model = (DrawerModel) field(dashboard, "model");
        for (NavigationItem item : model.getNavigationItems()) {
            if (item.getAction().endsWith("action.property." + action)) {
                ((DrawerController) field(dashboard, "controller")).onNavigationItemSelected(item);
                Activity screen = AppFlow.next(dashboard);
                settle();
                return screen;
            }
        }
        throw new AssertionError("No drawer item " + action + " in " + model.getNavigationItems());
    }

    /** The drawer loads on RxJava 1 threads, which AppFlow.idle does not watch. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            Thread.sleep(150);
            AppFlow.idle();
        }
    }

    private static Object field(Activity activity, String name) throws Exception {
        Field f = DrawerBaseActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(activity);
    }

    /** Clicks the child of the list (or the view) showing the text; true if there was one. */
    public static boolean click(View root, String text) {
        View row = find(root, text);
        while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView) && !row.isClickable()) {
            row = (View) row.getParent();
        }
        return row != null && row.performClick();
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String titles(Activity wall) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (com.pelnorio.android.mycommunity.data.entity.Post post : ((PostsAdapter) ((RecyclerView) wall.findViewById(R.id.posts_list)).getAdapter()).getCurrentList()) {
            titles.add(post.getTitle());
        }
        return titles.toString();
    }

    @Test
    public void w1BrowseCommunityWall() throws Exception {
        Activity wall = openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "community_wall");
        assertEquals("[Cleaning discount, Residents' BBQ, Bike storage, Water shut-off]", titles(wall));
    }

    @Test
    public void w2BrowseCommitteeWall() throws Exception {
        Activity wall = openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "committee_wall");
        assertEquals("[Budget review]", titles(wall));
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
    public void w3w4ReadPostAndComment() throws Exception {
        Activity wall = openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "community_wall");
        Activity details = openPost(wall, "Bike storage");
        settle();
        assertNotNull(find(details.findViewById(R.id.post_details_list), "Good idea, we will quote it."));

        commentInput(details).setText("Count me in");
        details.findViewById(R.id.post_details_send_button).performClick();
        settle();
        assertNotNull(find(details.findViewById(R.id.post_details_list), "Count me in"));
    }

    @Test
    public void w7PostAttachments() throws Exception {
        Activity wall = openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "community_wall");
        Activity details = openPost(wall, "Bike storage");
        settle();
        org.robolectric.Shadows.shadowOf(details).clickMenuItem(R.id.action_open_attachments);
        Activity attachments = AppFlow.next(details);
        settle();
        assertNotNull(find(attachments.getWindow().getDecorView(), "racks.pdf"));
    }
}
