package com.pelnorio.android.mycommunity.insurance;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.insurance.activity.InsuranceDetailsActivity;
import com.pelnorio.android.mycommunity.insurance.activity.InsuranceListActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Insurance jobs, from the drawer's "Insurance" item of the building manager's property. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceJobTest {

    static final Class<?>[] MAPPER = {androidx.databinding.DataBinderMapperImpl.class,
            com.pelnorio.android.mycommunity.data.CommunityDatabase_Impl.class,
            com.pelnorio.android.mycommunity.data.MyCommunityContentProvider.class,
            com.pelnorio.android.mycommunity.dashboard.activity.DashboardActivity.class,
            InsuranceListActivity.class, InsuranceDetailsActivity.class};

    /** IN1, IN2 */
    @Test
    public void policiesListAndOpenDetails() {
        Activity dashboard = AppFlow.signIn("manager@pearlisland.example", "manage123");
        RecyclerView drawer = dashboard.findViewById(R.id.drawer_info_container_navigation_recycler_view);
        drawer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 1080, 1920);
        // The dashboard reopens itself once the property details arrive; that request is not the user's.
        AppFlow.idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
        clickable(find(drawer, "Insurance")).performClick();
        Activity policies = AppFlow.next(dashboard);
        // The list shows the stored policies first and the server's answer when it arrives.
        for (int i = 0; i < 100 && find(policies.getWindow().getDecorView(), "POL-100") == null; i++) {
            AppFlow.idle();
        }
        assertNotNull(find(policies.getWindow().getDecorView(), "POL-100"));

        clickable(find(policies.getWindow().getDecorView(), "POL-101")).performClick();
        AppFlow.idle();
        Activity details = AppFlow.next(policies);
        assertEquals(InsuranceDetailsActivity.class, details.getClass());
        assertNotNull(find(details.getWindow().getDecorView(), "Harbour Brokers"));
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
