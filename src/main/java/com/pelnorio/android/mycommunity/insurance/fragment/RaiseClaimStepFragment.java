package com.pelnorio.android.mycommunity.insurance.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel;

/**
 * Base for raise-claim wizard steps; all steps share one wizard view model.
 */
public abstract class RaiseClaimStepFragment extends BaseFragment {
    private RaiseClaimWizardViewModel wizardViewModel;

    @Override
    protected SupervisingController createController() {
        return createLegacyController();
    }
    @Override
    protected ViewModel createModel() {
        return createLegacyViewModel();
    }

    /**
     * Null until onActivityCreated has run, so subclasses must only use it after calling
     * super.onActivityCreated.
     */
    protected RaiseClaimWizardViewModel getWizardViewModel() {
        return wizardViewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Uses the same "Insurance" factory as the list screen, so both get their view models from
        // one source.
        MyCommunityApp app = (MyCommunityApp) getContext().getApplicationContext();
        ViewModelProvider.Factory factory = app.getViewModelFactory("Insurance");
        // The wizard view model is shared by all steps through the hosting activity
        wizardViewModel = ViewModelProviders.of(getActivity(), factory)
                .get(RaiseClaimWizardViewModel.class);
    }

    /*
     * Creates a legacy Controller for your Fragment.
     */
    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    /*
     * Creates a ViewModel for your Fragment.
     */
    protected LegacyContract.ViewModel createLegacyViewModel() {
        return new LegacyContract.ViewModel();
    }
}
