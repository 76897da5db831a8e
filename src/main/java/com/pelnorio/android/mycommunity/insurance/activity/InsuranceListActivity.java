/*
 * Drawer screen for the insurance list; the list fragment is added from refresh rather than
 * onCreate, and only when none is found under its tag.
 */
package com.pelnorio.android.mycommunity.insurance.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;
import com.pelnorio.android.mycommunity.insurance.fragment.InsuranceListFragment;

public class InsuranceListActivity extends DrawerBaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitle(R.string.insurance_title);
  }

  @Override
  public String initObservableCache() {
    return InsuranceListFragment.class.getSimpleName();
  }

  @Override
  public void refresh() {
    // The base refresh runs first, before the fragment check.
    super.refresh();

    InsuranceListFragment fragment =
        (InsuranceListFragment) getSupportFragmentManager().findFragmentByTag(initObservableCache());

    if (null == fragment) {
      postFragment(InsuranceListFragment.newInstance());
    }
  }
}
