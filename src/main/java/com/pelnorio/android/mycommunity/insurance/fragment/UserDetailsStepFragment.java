/*
 * Wizard step that shows the user's contact details. It gives the wizard view model to the layout
 * binding, sets the step to "user_details", and binds each new ClaimDescription into the layout.
 * The view model must be bound before the observer first fires so the layout can use both.
 */
package com.pelnorio.android.mycommunity.insurance.fragment;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.databinding.FragmentUserDetailsStepBinding;

public class UserDetailsStepFragment extends RaiseClaimStepFragment {

    public static UserDetailsStepFragment newInstance() {
        return new UserDetailsStepFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_details_step;
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Layout expressions reach the view model through this variable.
        getUserDetailsBinding().setViewModel(getWizardViewModel());
        getWizardViewModel().setStep("user_details");

        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume when a
        // new view is created.
        getWizardViewModel().getDescription().observe(getViewLifecycleOwner(), new Observer<ClaimDescription>() {
            @Override
            public void onChanged(ClaimDescription description) {
                onDescriptionChanged(description);
            }

            public void onDescriptionChanged(ClaimDescription description) {
                getUserDetailsBinding().setClaimDescription(description);
                getUserDetailsBinding().executePendingBindings();
            }
        });
    }

    /**
     * The cast holds only because getLayoutResId returns fragment_user_details_step.
     */
    private FragmentUserDetailsStepBinding getUserDetailsBinding() {
        return ((FragmentUserDetailsStepBinding) binding);
    }
}
