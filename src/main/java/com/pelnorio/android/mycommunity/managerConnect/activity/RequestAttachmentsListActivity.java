/*
 * Screen listing a request's attachments: it requires a Request in the launching Intent and shows
 * it in a RequestAttachmentsListFragment.
 */
package com.pelnorio.android.mycommunity.managerConnect.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.managerConnect.fragment.RequestAttachmentsListFragment;

public class RequestAttachmentsListActivity extends BaseToolbarActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.manager_connect_post_attachments_title);
    Request request = getIntent().getParcelableExtra("com.pelnorio.android.mycommunity.REQUEST");
    // Fails at once when the extra is missing, before any fragment is created for the request.
    Preconditions.checkNotNull(request, "Missing required parameter PARAM_REQUEST");
    addAttachmentsFragment(request);
  }

  private void addAttachmentsFragment(Request request) {
    // Posts a new fragment only when none tagged with its simple class name is found, so no second
    // copy is added.
    RequestAttachmentsListFragment fragment = (RequestAttachmentsListFragment) getSupportFragmentManager()
        .findFragmentByTag(RequestAttachmentsListFragment.class.getSimpleName());
    if (fragment == null) {
      postFragment(RequestAttachmentsListFragment.newInstance(request));
    }
  }
}
