/*
 * Shows one wall post in full. onCreate postpones the enter transition, reads the post from the
 * intent and derives the toolbar title from the post's kind and the session's region. It then
 * attaches PostDetailsFragment unless one is already registered under its tag. Leaving by the home
 * button or back finishes after the transition, and up slides out to the bottom.
 */
package com.pelnorio.android.mycommunity.wall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.RegionalisationUtils;
import com.pelnorio.android.mycommunity.core.util.TransitionUtil;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.wall.fragment.PostDetailsFragment;

public class PostDetailsActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the activity's enter transition until startPostponedEnterTransition is called for
        // it.
        ActivityCompat.postponeEnterTransition(this);

        Post post = getIntent().getParcelableExtra("com.pelnorio.android.mycommunity.POST");

        String title = "";
        long propertyRegionId = getSession().getPropertyRegionId();
        // Committee discussions use the region-specific discussion string directly; every other
        // post gets its kind name inserted into the details header template.
        if (post.isCommitteeDiscussion()) {
            title = RegionalisationUtils.getRegionalisedString(
                    this, propertyRegionId, R.string.community_discussion_title);
        } else {
            int resId = R.string.community_discussion_title;
            // Checks run discussion, event, notice, then anything else as promotion. For example,
            // an event that is not a discussion gets community_event_title formatted into the
            // header.
            if (!post.isDiscussion()) {
                if (post.isEvent()) {
                    resId = R.string.community_event_title;
                } else if (post.isNotice()) {
                    resId = R.string.community_notice_title;
                } else {
                    // fall back for promotion
                    resId = R.string.community_promotion_title;
                }
            }
            title = String.format(getString(R.string.community_wall_details_header_title), getString(resId));
        }

        setTitle(title);

        Preconditions.checkNotNull(post, "Post missing.");
        showDetailsFragment(post);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {

            finishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finishAfterTransition();
    }

    private void showDetailsFragment(Post post) {
        PostDetailsFragment fragment = (PostDetailsFragment)
                getSupportFragmentManager().findFragmentByTag(PostDetailsFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = PostDetailsFragment.newInstance(post);
            postFragment(fragment);
        }
    }

    @Override
    protected void navigateUpToParent(Intent upIntent) {
        // Up navigation finishes with the same slide-out-to-bottom animation that
        // getExitAnimationRes supplies.
        TransitionUtil.finishWithTransition(this, R.anim.slide_out_bottom);
    }

    @Override
    protected int getExitAnimationRes() {
        return R.anim.slide_out_bottom;
    }
}
