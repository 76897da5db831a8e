package com.pelnorio.android.mycommunity.services.storeServices.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;
import com.pelnorio.android.mycommunity.services.storeServices.fragment.BuyAServiceFragment;

/**
 * Activity to present a flow to allow the user to purchase a service package.
 *
 */

public class BuyAServiceActivity extends DrawerBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.buy_a_service_title);
    }

    @Override
    public void refresh() {
        // The fragment manager keeps the fragment under its tag, so after a refresh or recreation
        // the lookup finds it and no second copy is added.
        super.refresh();

        // Check if the fragment is attached already
        BuyAServiceFragment fragment = (BuyAServiceFragment) getSupportFragmentManager()
                .findFragmentByTag(initObservableCache());

        if (fragment == null) {
            // Create a new fragment
            fragment = BuyAServiceFragment.newInstance();

            postFragment(fragment);
        }
    }

    @Override
    public String initObservableCache() {
        // The simple class name is the tag, so it must match the tag the fragment was added under
        // or refresh would stack duplicates.
        return BuyAServiceFragment.class.getSimpleName();
    }
}
