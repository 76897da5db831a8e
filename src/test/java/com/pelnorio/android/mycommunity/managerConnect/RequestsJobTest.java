package com.pelnorio.android.mycommunity.managerConnect;

import android.app.Activity;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.wall.WallJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Manager-connect jobs M1-M6, from the app's start, as the owner of property 101. */
@RunWith(RobolectricTestRunner.class)
public class RequestsJobTest {

    @Test
    public void m1ListOpenAndClosedRequests() throws Exception {
        Activity requests = WallJobTest.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "manager_connect");
        assertNotNull(WallJobTest.find(requests.findViewById(R.id.request_list), "Leaking tap"));
        assertNull(WallJobTest.find(requests.findViewById(R.id.request_list), "next AGM"));

        WallJobTest.click(requests.findViewById(R.id.requests_tab_container), "losed");
        WallJobTest.settle();
        assertNotNull(WallJobTest.find(requests.findViewById(R.id.request_list), "next AGM"));
        assertNull(WallJobTest.find(requests.findViewById(R.id.request_list), "Leaking tap"));
    }

    @Test
    public void m3OpenRequestConversation() throws Exception {
        Activity requests = WallJobTest.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "manager_connect");
        WallJobTest.click(requests.findViewById(R.id.request_list), "Leaking tap");
        Activity details = AppFlow.next(requests);
        playEnterTransition(details);
        WallJobTest.settle();
        assertNotNull(WallJobTest.find(details.getWindow().getDecorView(), "A plumber is booked for Monday."));
    }

    @Test
    public void m4CommentOnRequest() throws Exception {
        Activity requests = WallJobTest.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "manager_connect");
        WallJobTest.click(requests.findViewById(R.id.request_list), "Leaking tap");
        Activity details = AppFlow.next(requests);
        playEnterTransition(details);
        WallJobTest.settle();
        android.view.ViewGroup form = (android.view.ViewGroup) details.findViewById(R.id.request_details_refresh_layout).getParent();
        ((android.widget.EditText) form.getChildAt(0)).setText("Still dripping");
        form.getChildAt(1).performClick();
        WallJobTest.settle();
        assertNotNull(WallJobTest.find(details.findViewById(R.id.request_details_list), "Still dripping"));
    }

    /** The host plays the shared-element enter transition, which Robolectric does not animate. */
    static void playEnterTransition(Activity activity) throws Exception {
        android.transition.Transition transition = activity.getWindow().getSharedElementEnterTransition();
        for (String step : new String[] {"start", "end"}) {
            java.lang.reflect.Method method = android.transition.Transition.class.getDeclaredMethod(step);
            method.setAccessible(true);
            method.invoke(transition);
        }
    }
}
