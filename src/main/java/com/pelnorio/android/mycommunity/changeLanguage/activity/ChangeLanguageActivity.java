/*
 * Screen that sets the change-language title and hosts ChangeLanguageFragment inside the toolbar
 * activity.
 */
package com.pelnorio.android.mycommunity.changeLanguage.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.changeLanguage.fragment.ChangeLanguageFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;

public class ChangeLanguageActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.navigation_change_language);
        showChangeLanguageFragment();
    }

    private void showChangeLanguageFragment() {
        ChangeLanguageFragment fragment =
                (ChangeLanguageFragment) getSupportFragmentManager().findFragmentByTag(ChangeLanguageFragment.TAG);
        // A fragment with ChangeLanguageFragment.TAG may already exist, for example after the
        // activity is recreated from saved state, so a new one is posted only when the lookup
        // returns null.
        if (fragment == null) {
            postFragment(ChangeLanguageFragment.newInstance());
        }
    }

}
