/*
 * Drawer screen for the billing event list: it sets the title, gives the fragment's simple name as
 * its observable cache key, and on each refresh adds a BillingEventListFragment unless one is
 * already found under that same name.
 */
package com.pelnorio.android.mycommunity.billing.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.billing.fragment.BillingEventListFragment;
import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;

public class BillingEventListActivity extends DrawerBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.billing_title);
    }

    @Override
    public String initObservableCache() {
        return BillingEventListFragment.class.getSimpleName();
    }

    @Override
    public void refresh() {
        super.refresh();

        // Finding the fragment by tag keeps repeated refresh calls from stacking a second list
        // fragment.
        BillingEventListFragment billingEventListFragment = (BillingEventListFragment) getSupportFragmentManager().findFragmentByTag(BillingEventListFragment.class.getSimpleName());
        if (billingEventListFragment == null) {
            billingEventListFragment = BillingEventListFragment.newInstance();
            postFragment(billingEventListFragment);
        }
    }
}
