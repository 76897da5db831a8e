/*
 * Committee wall screen: it marks the list as the committee wall. After the base class sets the
 * generic committee title, it replaces it with the title for the session's property region.
 */
package com.pelnorio.android.mycommunity.wall.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.RegionalisationUtils;

public class CommitteeWallActivity extends BasePostListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(RegionalisationUtils.getCommitteeWallTitle(this, getSession().getPropertyRegionId()));
    }

    @Override
    protected int refreshNavigation() {
        return R.string.committee_wall_title;
    }

    @Override
    protected boolean loadProperties() {
        return true;
    }
}
