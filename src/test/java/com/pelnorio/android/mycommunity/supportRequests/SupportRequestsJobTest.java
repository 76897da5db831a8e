package com.pelnorio.android.mycommunity.supportRequests;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.supportRequests.activity.SupportRequestListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Support requests job. Nothing in the app starts SupportRequestListActivity (it has no
 * action), so after sign-in the host starts the declared activity by its class.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportRequestsJobTest {

    @Test
    public void listMySupportRequests() throws Exception {
        AppFlow.signIn("owner@pearlisland.example", "pearl123");
        // Settling after sign-in lets the session finish before the list screen asks for requests.
        AppFlow.settle();
        Activity support = AppFlow.start(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                SupportRequestListActivity.class.getName()));
        AppFlow.settle();
        View list = support.findViewById(R.id.support_request_list);
        assertNotNull(AppFlow.find(list, "Lift not working"));
        // "Gym access card" is a closed request, so the open tab must not show it.
        assertNull(AppFlow.find(list, "Gym access card"));

        // The tab is found by "losed", the closed tab's label without its first letter.
        AppFlow.click(support.findViewById(R.id.support_request_tab_container), "losed");
        AppFlow.settle();
        assertNotNull(AppFlow.find(list, "Gym access card"));
        assertNull(AppFlow.find(list, "Lift not working"));
    }
}
