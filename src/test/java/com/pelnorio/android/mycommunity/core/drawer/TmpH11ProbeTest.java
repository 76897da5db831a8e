package com.pelnorio.android.mycommunity.core.drawer;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.drawer.model.NavigationItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmpH11ProbeTest {
    static final Class<?>[] MAPPER = {androidx.databinding.DataBinderMapperImpl.class, com.pelnorio.android.mycommunity.data.CommunityDatabase_Impl.class};
    @Test
    public void probe() throws Exception {
        Activity a = AppFlow.signIn("owner@pearlisland.example", "pearl123");
        System.out.println("next " + a);
        AppFlow.idle();
        Session s = ((MyCommunityApp) RuntimeEnvironment.getApplication()).getSession();
        System.out.println("prop " + s.getPropertyId() + "");
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) System.out.println("frag " + f);
        java.lang.reflect.Method m = com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity.class.getDeclaredMethod("getModel");
        m.setAccessible(true);
        com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel model = (com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel) m.invoke(a);
        System.out.println("props " + model.getProperties());
        if (model.getNavigationItems() != null) for (NavigationItem i : model.getNavigationItems()) System.out.println("item " + i.getTitle() + " " + i.getAction());
        System.out.println("subtitle " + model.getSubtitle() + " user " + model.getUserName());
        System.out.println("started " + org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity());
        System.out.println("dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
