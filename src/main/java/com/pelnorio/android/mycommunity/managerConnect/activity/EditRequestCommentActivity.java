/*
 * Screen for editing a request comment: it reads the comment passed in the launching Intent and
 * hands it to a new EditRequestCommentFragment.
 */
package com.pelnorio.android.mycommunity.managerConnect.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.data.entity.RequestComment;
import com.pelnorio.android.mycommunity.managerConnect.fragment.EditRequestCommentFragment;

public class EditRequestCommentActivity extends BaseToolbarActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.edit_request_comment_title);
    // The extra is not checked; if it is absent, null is passed unchanged to newInstance.
    RequestComment comment = getIntent().getParcelableExtra("com.pelnorio.android.mycommunity.COMMENT");
    addCommentFragment(comment);
  }

  private void addCommentFragment(RequestComment comment) {
    // A new fragment is posted only when none tagged with its simple class name is found, so an
    // existing one is not duplicated.
    EditRequestCommentFragment fragment = (EditRequestCommentFragment) getSupportFragmentManager()
        .findFragmentByTag(EditRequestCommentFragment.class.getSimpleName());
    if (fragment == null) {
      postFragment(EditRequestCommentFragment.newInstance(comment));
    }
  }
}
