/*
 * Screen for a single request's conversation: it requires a Request from the launching Intent,
 * hosts a RequestDetailsFragment for it, and leaves by sliding out to the bottom.
 */
package com.pelnorio.android.mycommunity.managerConnect.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.TransitionUtil;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.managerConnect.fragment.RequestDetailsFragment;

public class RequestDetailsActivity extends BaseToolbarActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Holds the enter transition until startPostponedEnterTransition is called, which lets the
    // shown content be ready before the animation runs.
    ActivityCompat.postponeEnterTransition(this);
    Request request = getIntent().getParcelableExtra("com.pelnorio.android.mycommunity.REQUEST");
    // A missing Request extra fails here, before the title is set or any fragment is created.
    Preconditions.checkNotNull(request, "Request can't be null");
    setTitle(getString(R.string.conversation_title));

    addDetailsFragment(request);
  }

  private void addDetailsFragment(Request request) {
    RequestDetailsFragment fragment = (RequestDetailsFragment) getSupportFragmentManager()
        .findFragmentByTag(RequestDetailsFragment.class.getSimpleName());
    if (fragment == null) {
      postFragment(RequestDetailsFragment.newInstance(request));
    }
  }

  @Override
  protected void navigateUpToParent(Intent intent) {
    TransitionUtil.finishWithTransition(this, R.anim.slide_out_bottom);
  }

  @Override
  protected int getExitAnimationRes() {
    return R.anim.slide_out_bottom;
  }
}
