/*
 * Screen that sets its title from a string resource and shows AccommodationRatingFragment inside
 * the toolbar base activity.
 */
package com.pelnorio.android.mycommunity.accommodationRating.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.accommodationRating.fragment.AccommodationRatingFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;

public class AccommodationRatingActivity extends BaseToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dashboard_rate_my_stay);
        initObservableCache();
    }

    private void initObservableCache() {
        AccommodationRatingFragment cacheFragment = (AccommodationRatingFragment) getSupportFragmentManager().findFragmentByTag("AccommodationRatingFragment");
        // A fresh fragment is posted only when none is found under this tag. This way, a fragment
        // the manager already holds under that tag, for example after recreation, is not added a
        // second time.
        if (cacheFragment == null) {
            postFragment(AccommodationRatingFragment.newInstance());
        }
    }
}
