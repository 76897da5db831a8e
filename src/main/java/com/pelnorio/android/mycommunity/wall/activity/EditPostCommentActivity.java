/*
 * Shows the edit screen for one post comment, which travels in the launching intent as a
 * parcelable and is handed to EditPostCommentFragment. The fragment is created only when none
 * exists under its simple class name, so a recreated activity keeps the one already attached.
 */
package com.pelnorio.android.mycommunity.wall.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.data.entity.PostComment;
import com.pelnorio.android.mycommunity.wall.fragment.EditPostCommentFragment;

public class EditPostCommentActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.edit_post_comment_title);

        PostComment comment = getIntent().getParcelableExtra("com.pelnorio.android.mycommunity.COMMENT");
        showEditCommentFragment(comment);
    }

    private void showEditCommentFragment(PostComment comment) {
        EditPostCommentFragment fragment = (EditPostCommentFragment)
                getSupportFragmentManager().findFragmentByTag(EditPostCommentFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = EditPostCommentFragment.newInstance(comment);
            postFragment(fragment);
        }
    }
}
