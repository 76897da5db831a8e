/*
 * Drawer screen for the statement list; the fragment's simple name serves both as the observable
 * cache key and as the tag refresh searches for.
 */
package com.pelnorio.android.mycommunity.billing.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.billing.fragment.StatementListFragment;
import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;

public class StatementListActivity extends DrawerBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.statements_title);
    }

    @Override
    public String initObservableCache() {
        return StatementListFragment.class.getSimpleName();
    }

    @Override
    public void refresh() {
        super.refresh();

        // Uses initObservableCache so the lookup and the drawer base class agree on one tag.
        StatementListFragment statementListFragment = (StatementListFragment) getSupportFragmentManager().findFragmentByTag(initObservableCache());
        // When no fragment carries that tag, a new StatementListFragment is created and posted;
        // otherwise refresh adds nothing and leaves the existing one in place.
        if (statementListFragment == null) {
            statementListFragment = StatementListFragment.newInstance();
            postFragment(statementListFragment);
        }
    }
}
