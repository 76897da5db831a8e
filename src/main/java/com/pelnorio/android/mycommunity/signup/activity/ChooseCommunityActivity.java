/*
 * Hosts the community-picking screen: it adds the picking fragment on first creation and lets that
 * fragment consume back presses before the default handling runs.
 */
package com.pelnorio.android.mycommunity.signup.activity;

import android.os.Bundle;

import com.pelnorio.android.mycommunity.core.framework.BaseActivity;
import com.pelnorio.android.mycommunity.signup.fragment.ChooseCommunityFragment;

public class ChooseCommunityActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObservableCache();
    }

    private void initObservableCache() {
        // A fragment already registered under the class's simple name, such as one restored after
        // recreation, stops another from being posted.
        ChooseCommunityFragment observableCacheFragment = (ChooseCommunityFragment) getSupportFragmentManager().findFragmentByTag(ChooseCommunityFragment.class.getSimpleName());
        if (observableCacheFragment == null) {
            postFragment(ChooseCommunityFragment.newInstance());
        }
    }

    @Override
    public void onBackPressed() {
        ChooseCommunityFragment fragment = (ChooseCommunityFragment) getSupportFragmentManager().findFragmentByTag(ChooseCommunityFragment.class.getSimpleName());
        // Default back handling runs only when no fragment is found or the fragment reports the
        // press as unconsumed.
        if (fragment == null || !fragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
