/*
 * Fragment that plugs into the base navigation fragment with a layout resource and new legacy
 * contract controller and model objects. In onCreate it fetches an AccommodationRatingViewModel
 * from the factory the application supplies. Its binding, data-loading and refresh hooks do
 * nothing, and it reports 0 as its refresh layout id.
 */
package com.pelnorio.android.mycommunity.accommodationRating.fragment;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.accommodationRating.viewModel.AccommodationRatingViewModel;
import com.pelnorio.android.mycommunity.core.framework.BaseNavigationFragment;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;

public class AccommodationRatingFragment extends BaseNavigationFragment {
    private AccommodationRatingViewModel viewModel;

    @Override
    protected SupervisingController createController() {
        return createLegacyController();
    }

    @Override
    protected ViewModel createModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_accommodation_rating;
    }

    @Override
    protected int getRefreshLayoutId() {
        return 0;
    }

    public static AccommodationRatingFragment newInstance() {
        return new AccommodationRatingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity is read in onCreate after super, while the fragment is attached, and its
        // application is cast to the app class to reach the factory lookup.
        MyCommunityApp app = (MyCommunityApp) getActivity().getApplication();

        // The view model is scoped to this fragment, so the same instance is returned across
        // configuration changes. It is created through the factory the app returns for the
        // AccommodationRating key.
        viewModel = ViewModelProviders.of(this,
                app.getViewModelFactory("AccommodationRating"))
                .get(AccommodationRatingViewModel.class);
    }

    /**
     * Creates a fresh LegacyContract object on each call. createModel and createController simply
     * delegate to these two methods.
     */
    protected LegacyContract.ViewModel createViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {

    }

    @Override
    public void loadData() {
        //do nothing
    }

    @Override
    protected void onRefresh() {

    }
}
