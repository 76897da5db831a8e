/*
 * Screen for creating a request: it sets the title and adds the CreateRequestFragment when none is
 * present yet.
 */
package com.pelnorio.android.mycommunity.managerConnect.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.managerConnect.fragment.CreateRequestFragment;

public class CreateRequestActivity extends BaseToolbarActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.manager_connect_create_request_title);
    addCreateRequestFragment();
  }

  private void addCreateRequestFragment() {
    // The fragment is looked up by its simple class name as tag; a new one is posted only when no
    // fragment with that tag is found.
    CreateRequestFragment fragment = (CreateRequestFragment) getSupportFragmentManager()
        .findFragmentByTag(CreateRequestFragment.class.getSimpleName());
    if (fragment == null) {
      postFragment(CreateRequestFragment.newInstance());
    }
  }
}
