/*
 * Drawer screen showing the request list, using the list fragment's simple class name both as
 * cache key and as fragment tag.
 */
package com.pelnorio.android.mycommunity.managerConnect.activity;

import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;
import com.pelnorio.android.mycommunity.managerConnect.fragment.RequestListFragment;

public class ManagerConnectActivity extends DrawerBaseActivity {

  @Override
  public String initObservableCache() {
    // The same string serves as the lookup tag in refresh, so the two must stay equal.
    return RequestListFragment.class.getSimpleName();
  }

  @Override
  public void refresh() {
    super.refresh();
    RequestListFragment currentFragment = (RequestListFragment) getSupportFragmentManager()
        .findFragmentByTag(initObservableCache());
    // After the base refresh, a list fragment is posted only if none is already attached under
    // that tag.
    if (currentFragment == null) {
      currentFragment = RequestListFragment.newInstance();
      postFragment(currentFragment);
    }
  }

}
