/*
 * Lists the attachments of a single post passed as a parcelable intent extra. The post is checked
 * before use. A PostAttachmentsListFragment is built from it only if none is already registered
 * under that fragment's simple class name, so no duplicate is stacked after recreation.
 */
package com.pelnorio.android.mycommunity.wall.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.wall.fragment.PostAttachmentsListFragment;

public class PostAttachmentsListActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.community_wall_post_attachments_title);

        // The key must match the one the launcher uses; a different key yields null here and stops
        // at the check below.
        Post post = getIntent().getParcelableExtra("com.pelnorio.android.mycommunity.POST");
        Preconditions.checkNotNull(post, "Post can't be null");

        showAttachmentsFragment(post);
    }

    private void showAttachmentsFragment(Post post) {
        PostAttachmentsListFragment fragment = (PostAttachmentsListFragment)
                getSupportFragmentManager().findFragmentByTag(PostAttachmentsListFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = PostAttachmentsListFragment.newInstance(post);
            postFragment(fragment);
        }
    }
}
