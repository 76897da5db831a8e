/*
 * Hosts the meetings screen inside the drawer base activity and sets its title. On refresh it
 * posts a new meetings fragment only when none is found under its tag, which is the fragment's
 * simple class name returned by initObservableCache.
 */
package com.pelnorio.android.mycommunity.meetings.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;
import com.pelnorio.android.mycommunity.meetings.fragment.MeetingsFragment;

public class MeetingsActivity extends DrawerBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle(R.string.meetings_title);
	}

	@Override
	public String initObservableCache() {
		return MeetingsFragment.class.getSimpleName();
	}

	@Override
	public void refresh() {
		super.refresh();
		// The lookup uses the same string that initObservableCache returns, so a fragment already
		// attached under that tag is kept rather than added twice.
		MeetingsFragment fragment = (MeetingsFragment)
				getSupportFragmentManager().findFragmentByTag(initObservableCache());
		if(fragment == null) {
			postFragment(MeetingsFragment.newInstance());
		}
	}
}
