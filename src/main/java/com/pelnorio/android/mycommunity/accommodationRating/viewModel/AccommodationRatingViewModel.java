package com.pelnorio.android.mycommunity.accommodationRating.viewModel;

import android.app.Application;

import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;

/**
 * View model of the rate-my-stay screen, which loads no data yet.
 */
public class AccommodationRatingViewModel extends BaseViewModel {

    /**
     * Built with the application alone; it takes no service or repository.
     */
    public AccommodationRatingViewModel(Application application) {
        super(application);
    }
}
