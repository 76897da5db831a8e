package com.pelnorio.android.mycommunity.propertyCharges;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.drawer.model.NavigationItem;
import com.pelnorio.android.mycommunity.propertyCharges.fragment.PropertyChargesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TmpH13Test {
    static final Class<?>[] ACTS = {androidx.databinding.DataBinderMapperImpl.class, com.pelnorio.android.mycommunity.data.CommunityDatabase_Impl.class,
        com.pelnorio.android.mycommunity.dashboard.activity.DashboardActivity.class,
        com.pelnorio.android.mycommunity.propertyCharges.activity.PropertyChargesActivity.class,
        com.pelnorio.android.mycommunity.propertyCharges.activity.PaymentActivity.class};

    static Activity drawer(Activity a, String suffix) {
        RecyclerView list = a.findViewById(R.id.drawer_info_container_navigation_recycler_view);
        System.out.println("drawer list " + list + " children " + (list == null ? -1 : list.getChildCount()));
        List<NavigationItem> items = ((BaseBindingRecyclerViewAdapter<NavigationItem, ?>) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            System.out.println(" item " + items.get(i).getTitle() + " " + items.get(i).getAction());
            if (items.get(i).getAction().endsWith(suffix)) {
                list.scrollToPosition(i);
                AppFlow.idle();
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                System.out.println(" holder " + h);
                h.itemView.performClick();
                AppFlow.idle();
                return AppFlow.next(a);
            }
        }
        throw new AssertionError("no drawer item " + suffix);
    }

    @Test
    public void explore() throws Exception {
        Activity dash = AppFlow.signIn("owner@pearlisland.example", "pearl123");
        System.out.println("dash " + dash);
        Activity pc = drawer(dash, "property.propertycharges");
        AppFlow.idle();
        System.out.println("pc " + pc + " title " + pc.getTitle());
        PropertyChargesFragment f = (PropertyChargesFragment) ((androidx.fragment.app.FragmentActivity) pc).getSupportFragmentManager().findFragmentByTag("PropertyChargesFragment");
        System.out.println("frag " + f);
        RecyclerView list = pc.findViewById(R.id.list);
        System.out.println("list " + list + " count " + (list == null ? -1 : list.getAdapter().getItemCount()));
    }
}
