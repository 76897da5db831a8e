/*
 * Hosts the user profile fragment under a collapsing app bar with a transparent status bar. The
 * fragment pushes the avatar and name into the header through setTitleText and setSubtitleText.
 * Both the up button and the back key pop the fragment back stack before closing the activity.
 */
package com.pelnorio.android.mycommunity.userProfile.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.view.CollapsingAppBarLayout;
import com.pelnorio.android.mycommunity.userProfile.fragment.UserProfileFragment;

public class UserProfileActivity extends BaseToolbarActivity {

    private CollapsingAppBarLayout appBarLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		appBarLayout = (CollapsingAppBarLayout) findViewById(R.id.appbar_layout);
		// Passes a colour resource id, not a resolved colour.
		appBarLayout.setToolbarIconColor(R.color.c1);

		initObservableCache();

		setTransparentStatusBar();
	}

	/**
	 * Adds the user profile fragment if it is not already present
	 */
	private void initObservableCache() {
		// The lookup tag is the class's simple name.
		UserProfileFragment fragment = (UserProfileFragment) getSupportFragmentManager().findFragmentByTag(UserProfileFragment.class.getSimpleName());
		if( fragment == null ) {
			fragment = UserProfileFragment.newInstance();
			postFragment(fragment);
		}
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow mirrors back: with entries on the back stack it pops one, otherwise it
        // finishes.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Pop the back stack if possible, otherwise finish
                if (!popBackStackIfNeeded()) {
                    super.finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void setTitleText(String titleText, String subtitleText) {
        // The null check guards calls that arrive before onCreate has found the app bar.
        if (appBarLayout != null) {
            appBarLayout.loadImages(UserProfileActivity.this, titleText, subtitleText);
        }
    }

	public void setSubtitleText(String titleText, String subtitleText) {
        if (appBarLayout != null) {
            appBarLayout.bindHeader(UserProfileActivity.this, titleText, subtitleText);
        }
    }

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_collapsing_toolbar_2;
	}

    /**
     * Returns true when an entry was scheduled for popping, because popBackStack is asynchronous.
     */
    private boolean popBackStackIfNeeded() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }

        // Nothing to pop
        return false;
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling, so the activity closes even if that
        // handling does not close it.
        if (!popBackStackIfNeeded()) {
            super.onBackPressed();
            this.finish();
        }
    }
}
