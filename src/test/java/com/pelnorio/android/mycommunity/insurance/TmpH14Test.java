package com.pelnorio.android.mycommunity.insurance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpH14Test {
    static final Class<?>[] MAPPER = {androidx.databinding.DataBinderMapperImpl.class, com.pelnorio.android.mycommunity.data.CommunityDatabase_Impl.class, com.pelnorio.android.mycommunity.signup.activity.ChooseCommunityActivity.class,com.pelnorio.android.mycommunity.accommodationRating.activity.AccommodationRatingActivity.class,com.pelnorio.android.mycommunity.dashboard.activity.DashboardActivity.class,com.pelnorio.android.mycommunity.insurance.activity.InsuranceListActivity.class,com.pelnorio.android.mycommunity.insurance.activity.InsuranceDetailsActivity.class,com.pelnorio.android.mycommunity.insurance.activity.InsuranceClaimListActivity.class,com.pelnorio.android.mycommunity.insurance.activity.InsuranceClaimDetailsActivity.class,com.pelnorio.android.mycommunity.insurance.activity.InsuranceClaimCommentListActivity.class,com.pelnorio.android.mycommunity.insurance.activity.InsuranceClaimDocumentListActivity.class,com.pelnorio.android.mycommunity.insurance.activity.RaiseClaimWizardActivity.class,com.pelnorio.android.mycommunity.billing.activity.BillingEventListActivity.class,com.pelnorio.android.mycommunity.billing.activity.StatementListActivity.class,com.pelnorio.android.mycommunity.billing.activity.BillingAddressActivity.class,com.pelnorio.android.mycommunity.billing.activity.CreditCardDetailsActivity.class,com.pelnorio.android.mycommunity.billing.activity.StatementDetailsActivity.class,com.pelnorio.android.mycommunity.services.storeServices.activity.BuyAServiceActivity.class,com.pelnorio.android.mycommunity.services.storeServices.activity.StoreServicesListActivity.class,com.pelnorio.android.mycommunity.services.storeServices.activity.ServiceDetailsActivity.class,com.pelnorio.android.mycommunity.services.storeServices.activity.StoreServicesSearchActivity.class};

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? safe(v) : "";
        String txt = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v.getVisibility() == 0 ? "" : " vis=" + v.getVisibility()) + txt);
        if (v instanceof ViewGroup) { ViewGroup g = (ViewGroup) v; for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + " "); }
    }
    static String safe(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); } }
    static View find(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return v;
        if (v instanceof ViewGroup) { ViewGroup g = (ViewGroup) v; for (int i = 0; i < g.getChildCount(); i++) { View f = find(g.getChildAt(i), s); if (f != null) return f; } }
        return null;
    }
    static void show(Activity a) { System.out.println("=== " + a.getClass().getSimpleName()); dump(a.getWindow().getDecorView(), ""); }
    static void err(Throwable t) { System.out.println("ERR " + t); StackTraceElement[] st = t.getStackTrace(); for (int i = 0; i < Math.min(25, st.length); i++) System.out.println("   at " + st[i]); if (t.getCause() != null) err(t.getCause()); }
    static Activity start(Class<? extends Activity> c) { Activity a = Robolectric.buildActivity(c, new Intent()).setup().get(); AppFlow.idle(); return a; }

    @Test
    public void insurance() throws Exception {
        Activity dash = AppFlow.signIn("owner@pearlisland.example", "pearl123");
        AppFlow.idle();
        androidx.recyclerview.widget.RecyclerView rv = dash.findViewById(R.id.drawer_info_container_navigation_recycler_view);
        View item = null;
        for (int i = 0; i < rv.getChildCount(); i++) if (find(rv.getChildAt(i), "nsurance") != null) item = rv.getChildAt(i);
        System.out.println("item " + item);
        item.performClick();
        Activity list = AppFlow.next(dash);
        show(list);
        try {
            androidx.recyclerview.widget.RecyclerView l = list.findViewById(R.id.insurances_list);
            View p = find(l, "POL-101");
            while (p.getParent() != l) p = (View) p.getParent();
            p.performClick(); AppFlow.idle();
            Activity details = AppFlow.next(list);
            show(details);
        } catch (Throwable t) { err(t); }
    }

    @Test
    public void billing() throws Exception {
        AppFlow.signIn("owner@pearlisland.example", "pearl123");
        for (Class<? extends Activity> c : java.util.Arrays.<Class<? extends Activity>>asList(
                com.pelnorio.android.mycommunity.billing.activity.BillingEventListActivity.class,
                com.pelnorio.android.mycommunity.billing.activity.StatementListActivity.class,
                com.pelnorio.android.mycommunity.billing.activity.CreditCardDetailsActivity.class,
                com.pelnorio.android.mycommunity.billing.activity.BillingAddressActivity.class,
                com.pelnorio.android.mycommunity.services.storeServices.activity.BuyAServiceActivity.class,
                com.pelnorio.android.mycommunity.signup.activity.ChooseCommunityActivity.class,
                com.pelnorio.android.mycommunity.accommodationRating.activity.AccommodationRatingActivity.class)) {
            try { show(start(c)); } catch (Throwable t) { System.out.println("=== " + c.getSimpleName()); err(t); }
        }
    }
}
