/*
 * Shows the contact screen: it sets the toolbar title and adds the manager details fragment on
 * first creation.
 */
package com.pelnorio.android.mycommunity.userProfile.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.managerDetails.fragment.ManagerDetailsFragment;

public class ContactActivity extends BaseToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(R.string.user_profile_contact);

		initObservableCache();
	}

	/**
	 * Adds the manager details fragment if it is not already present
	 */
	private void initObservableCache() {
		// On recreation the fragment manager restores the fragment, so this lookup avoids adding a
		// second copy, provided postFragment uses the same tag.
		ManagerDetailsFragment fragment = (ManagerDetailsFragment) getSupportFragmentManager().findFragmentByTag("ManagerDetailsFragment");
		if (fragment == null) {
			fragment = ManagerDetailsFragment.newInstance();
			postFragment(fragment);
		}
	}

}
