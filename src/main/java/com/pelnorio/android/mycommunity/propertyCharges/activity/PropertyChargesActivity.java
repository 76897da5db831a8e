/*
 * Hosts the property charges screen in the drawer base activity, taking its title from a string
 * extra on the starting intent. On refresh it posts a new charges fragment only when none is
 * attached under the fragment's simple class name.
 */
package com.pelnorio.android.mycommunity.propertyCharges.activity;

import android.os.Bundle;

import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;
import com.pelnorio.android.mycommunity.propertyCharges.fragment.PropertyChargesFragment;

public class PropertyChargesActivity extends DrawerBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If the intent has no such extra, getStringExtra returns null and that null is passed to
		// setTitle.
		setTitle(getIntent().getStringExtra("com.pelnorio.MyCommunity.PearlIsland.action.property.param.title"));
	}

	@Override
	public String initObservableCache() {
		return PropertyChargesFragment.class.getSimpleName();
	}

	@Override
	public void refresh() {
		super.refresh();
		PropertyChargesFragment fragment = (PropertyChargesFragment)
				getSupportFragmentManager().findFragmentByTag(initObservableCache());
		if (fragment == null) {
			postFragment(PropertyChargesFragment.newInstance());
		}
	}
}
