package com.pelnorio.android.mycommunity.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.ProcessEnd;
import com.pelnorio.android.mycommunity.dashboard.activity.DashboardActivity;
import com.pelnorio.android.mycommunity.propertyCharges.activity.PaymentActivity;
import com.pelnorio.android.mycommunity.propertyCharges.activity.PropertyChargesActivity;
import com.pelnorio.android.mycommunity.wall.activity.PostDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard of the current property (B1-B4): the owner signs in and picks "Pearl Tower"
 * (owner, service charges) in the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobTest {

    private static final String ACTION = "com.pelnorio.MyCommunity.PearlIsland.action.";

    /** Classes the platform reaches only through the manifest or reflection. */
    static final Class<?>[] STARTED_BY_THE_PLATFORM = {DashboardActivity.class, PostDetailsActivity.class,
            PropertyChargesActivity.class, PaymentActivity.class,
            com.pelnorio.android.mycommunity.data.MyCommunityContentProvider.class,
            com.pelnorio.android.mycommunity.data.CommunityDatabase_Impl.class, androidx.databinding.DataBinderMapperImpl.class};

    @After
    public void endProcess() {
        ProcessEnd.now();
    }

    @Test
    public void b1_dashboardShowsThePropertyItsBalanceAndNewestPosts() {
        DashboardActivity tower = openTower();

        row(tower, "Cleaning discount");
        String shown = textsOf(tower.findViewById(R.id.dashboard_recycler_view), 4000);
        for (String expected : new String[]{"1700.00", "Water shut-off", "Bike storage", "Residents' BBQ", "Cleaning discount"}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
    }

    @Test
    public void b2_postOpensItsDetails() {
        DashboardActivity tower = openTower();

        View notice = row(tower, "Water shut-off");
        notice.performClick();

        Intent open = shadowOf(tower).peekNextStartedActivity();
        assertEquals(ACTION + "property.community_wall_post_details", open.getAction());
        assertTrue(AppFlow.next(tower) instanceof PostDetailsActivity);
    }

    @Test
    public void b3_balanceCardOpensServiceCharges() {
        DashboardActivity tower = openTower();

        row(tower, "1700.00").performClick();

        assertTrue(AppFlow.next(tower) instanceof PropertyChargesActivity);
    }

    @Test
    public void b4_payNowAsksForThePaymentPageOfThisUnit() {
        DashboardActivity tower = openTower();

        row(tower, "1700.00").findViewById(R.id.payment_button).performClick();

        Intent pay = shadowOf(tower).getNextStartedActivity();
        assertEquals(ACTION + "property.pay", pay.getAction());
        assertEquals(AppFlow.startServer(), pay.getStringExtra("payment_system_base_url"));
        assertEquals(PaymentActivity.class.getName(),
                tower.getPackageManager().resolveActivity(pay, 0).activityInfo.name);
    }

    // ---------------------------------------------------------------------------------------------

    /** Signs in as the owner and picks "Pearl Tower" in the drawer; the dashboard opens for it. */
    private static DashboardActivity openTower() {
        DashboardActivity dashboard = (DashboardActivity) AppFlow.signIn("owner@pearlisland.example", "pearl123");
        AppFlow.idle();
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // the dashboard's own reopening for the detailed property is left aside
        }
        RecyclerView properties = layOut(dashboard.findViewById(R.id.drawer_info_container_header_recycler_view), 4000);
        properties.getChildAt(1).performClick();
        AppFlow.idle();
        return AppFlow.next(dashboard);
    }

    /** The dashboard row showing this text. */
    private static View row(Activity dashboard, String text) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; AppFlow.idle()) {
            if (dashboard.findViewById(R.id.dashboard_recycler_view) == null) {
                continue;
            }
            RecyclerView list = layOut(dashboard.findViewById(R.id.dashboard_recycler_view), 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (textsOf(list.getChildAt(i), 0).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("No dashboard row shows " + text);
    }

    /** Laid out as on a tall screen, so every row exists. */
    private static RecyclerView layOut(View view, int size) {
        AppFlow.idle();
        RecyclerView list = (RecyclerView) view;
        list.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, size, size);
        return list;
    }

    private static String textsOf(View view, int layOutFirst) {
        if (layOutFirst > 0) {
            layOut(view, layOutFirst);
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.add(textsOf(((ViewGroup) view).getChildAt(i), 0));
            }
        }
        return String.join("", texts);
    }
}
