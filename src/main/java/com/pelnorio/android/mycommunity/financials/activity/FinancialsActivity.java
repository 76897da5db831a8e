/*
 * Drawer screen for the financials section. onCreate only sets the title and the time period
 * title. The FinancialsFragment is posted from refresh instead, and only when none is found under
 * the tag that initObservableCache returns.
 */
package com.pelnorio.android.mycommunity.financials.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;
import com.pelnorio.android.mycommunity.financials.fragment.FinancialsFragment;
import com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils;

/**
 * Activity displays details for financials
 */
public class FinancialsActivity extends DrawerBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.financials_title);
        FinancialUIUtils.setTimePeriodTitle(this, 0);
    }

    @Override
    public void refresh() {
        // super.refresh runs first, before the fragment lookup.
        super.refresh();

        // The tag comes from initObservableCache, so lookup and cache key are the same class-name
        // string.
        FinancialsFragment fragment = (FinancialsFragment) getSupportFragmentManager().findFragmentByTag(initObservableCache());
        // If a fragment already exists under the tag, refresh leaves it in place rather than
        // posting a second one.
        if (fragment == null) {
            postFragment(FinancialsFragment.newInstance());
        }
    }

    @Override
    public String initObservableCache() {
        // Returns the fragment's simple class name, which refresh also uses as its lookup tag.
        return FinancialsFragment.class.getSimpleName();
    }
}
