package com.pelnorio.android.mycommunity.wall.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.wall.fragment.CreateDiscussionFragment;

/**
 * Hosts the form to start a discussion. The IS_COMMITTEE_DISCUSSION extra chooses between the
 * committee wall and the community wall.
 */
public class CreateDiscussionActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.create_discussion_title);

        // A missing extra starts a community wall discussion.
        boolean committeeDiscussion = getIntent().getBooleanExtra(
                "com.pelnorio.android.mycommunity.IS_COMMITTEE_DISCUSSION", false);
        showCreateDiscussionFragment(committeeDiscussion);
    }

    /**
     * The flag only reaches a newly created fragment; a restored one keeps its own arguments.
     */
    private void showCreateDiscussionFragment(boolean committeeDiscussion) {
        CreateDiscussionFragment fragment = (CreateDiscussionFragment)
                getSupportFragmentManager().findFragmentByTag(CreateDiscussionFragment.class.getSimpleName());
        // On recreation the restored fragment is kept.
        if (fragment == null) {
            postFragment(CreateDiscussionFragment.newInstance(committeeDiscussion));
        }
    }
}
