/*
 * Community wall screen, using the community title and marking the list as not the committee wall.
 */
package com.pelnorio.android.mycommunity.wall.activity;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class CommunityWallActivity extends BasePostListActivity {

    @Override
    protected int refreshNavigation() {
        return R.string.community_wall_title;
    }

    @Override
    protected boolean loadProperties() {
        return false;
    }
}
