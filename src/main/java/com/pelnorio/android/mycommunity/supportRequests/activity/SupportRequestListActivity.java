/*
 * Drawer screen that hosts the support request list: initObservableCache returns the fragment's
 * full class name, and each refresh posts a new SupportRequestListFragment only when no fragment
 * is found under the class's simple name as tag.
 */
package com.pelnorio.android.mycommunity.supportRequests.activity;

import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;
import com.pelnorio.android.mycommunity.supportRequests.fragment.SupportRequestListFragment;

public class SupportRequestListActivity extends DrawerBaseActivity {

    @Override
    public String initObservableCache() {
        return SupportRequestListFragment.class.getName();
    }

    @Override
    public void refresh() {
        super.refresh();

        if ((SupportRequestListFragment) getSupportFragmentManager().findFragmentByTag(SupportRequestListFragment.class.getSimpleName()) == null) {
            // display the default fragment (support request list)
            postFragment(SupportRequestListFragment.onDeleteConfirmed());
        }
    }
}
