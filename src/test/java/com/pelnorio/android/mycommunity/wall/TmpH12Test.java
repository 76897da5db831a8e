package com.pelnorio.android.mycommunity.wall;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.auth.activity.LoginActivity;
import com.pelnorio.android.mycommunity.stub.server.StubServer;

import org.junit.Test;
import com.pelnorio.android.mycommunity.wall.activity.CommunityWallActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TmpH12Test {
    static final Class<?>[] MAPPER = {androidx.databinding.DataBinderMapperImpl.class, com.pelnorio.android.mycommunity.data.CommunityDatabase_Impl.class, com.pelnorio.android.mycommunity.dashboard.activity.DashboardActivity.class, CommunityWallActivity.class, com.pelnorio.android.mycommunity.wall.activity.CommitteeWallActivity.class, com.pelnorio.android.mycommunity.wall.activity.PostDetailsActivity.class, com.pelnorio.android.mycommunity.wall.activity.CreateDiscussionActivity.class, com.pelnorio.android.mycommunity.wall.activity.EditPostCommentActivity.class, com.pelnorio.android.mycommunity.wall.activity.PostAttachmentsListActivity.class};

    static void pump(int ms) throws Exception {
        for (int i = 0; i < ms / 100; i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(); }
    }
    static Activity next(Activity a) throws Exception {
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        System.out.println("NEXT " + i);
        android.content.pm.ResolveInfo ri = a.getPackageManager().resolveActivity(i, 0);
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(ri.activityInfo.name);
        return Robolectric.buildActivity(c, i).setup().get();
    }
    static void dump(android.view.View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String txt = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v.getVisibility() == 0 ? "" : " vis=" + v.getVisibility()) + txt);
        if (v instanceof android.view.ViewGroup) { android.view.ViewGroup g = (android.view.ViewGroup) v; for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + " "); }
    }

    @Test
    public void explore() throws Exception {
        Activity dash = com.pelnorio.android.mycommunity.AppFlow.signIn("owner@pearlisland.example", "pearl123");
        com.pelnorio.android.mycommunity.AppFlow.idle();
        androidx.recyclerview.widget.RecyclerView rv = dash.findViewById(R.id.drawer_info_container_navigation_recycler_view);
        System.out.println("rv " + rv + " count " + (rv == null ? -1 : rv.getAdapter().getItemCount()));
        dump(rv, "");
        java.lang.reflect.Method gm = com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity.class.getDeclaredMethod("getModel"); gm.setAccessible(true);
        com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel m = (com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel) gm.invoke(dash);
        System.out.println("props " + m.getProperties() + " nav " + m.getNavigationItems());
        System.out.println("session prop " + ((com.pelnorio.android.mycommunity.MyCommunityApp) dash.getApplication()).getSession().getPropertyId());
        dump(dash.getWindow().getDecorView(), "");
        for (int i = 0; i < rv.getChildCount(); i++) {
            android.view.View ch = rv.getChildAt(i);
            if (find(ch, "ommunity wall")) { ch.performClick(); break; }
        }
        Activity wall = com.pelnorio.android.mycommunity.AppFlow.next(dash);
        dump(wall.getWindow().getDecorView(), "");
    }
    static boolean find(android.view.View v, String s) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(s)) return true;
        if (v instanceof android.view.ViewGroup) { android.view.ViewGroup g = (android.view.ViewGroup) v; for (int i = 0; i < g.getChildCount(); i++) if (find(g.getChildAt(i), s)) return true; }
        return false;
    }
}
