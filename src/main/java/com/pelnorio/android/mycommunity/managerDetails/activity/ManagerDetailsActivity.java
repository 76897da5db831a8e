/*
 * Drawer-based screen titled for manager details that hosts one ManagerDetailsFragment, adding it
 * on refresh only when none is found under its tag.
 */
package com.pelnorio.android.mycommunity.managerDetails.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;
import com.pelnorio.android.mycommunity.managerDetails.fragment.ManagerDetailsFragment;

/**
 * Activity to handle the ManagerDetailsFragment
 */
public class ManagerDetailsActivity extends DrawerBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.manager_details_title);
    }

    @Override
    public void refresh() {
        super.refresh();

        // ManagerDetailsFragment already shown
        ManagerDetailsFragment managerDetailsFragment = (ManagerDetailsFragment) getSupportFragmentManager().findFragmentByTag(initObservableCache());
        // A fragment already found under the tag ends refresh here, so repeated refreshes do not
        // post another instance.
        if (managerDetailsFragment != null) {
            return;
        }

        // Load manager details fragment
        postFragment(ManagerDetailsFragment.newInstance());
    }

    @Override
    public String initObservableCache() {
        // The simple class name is the tag that refresh uses to look up an existing fragment.
        return ManagerDetailsFragment.class.getSimpleName();
    }
}
