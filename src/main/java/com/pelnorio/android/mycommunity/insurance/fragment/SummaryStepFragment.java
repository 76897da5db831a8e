/*
 * Last wizard step: it sets the step to "summary" and shows the summary text from the view model.
 * Every new value is bound into the layout at once.
 */
package com.pelnorio.android.mycommunity.insurance.fragment;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.databinding.FragmentSummaryStepBinding;

public class SummaryStepFragment extends RaiseClaimStepFragment {

    public static SummaryStepFragment newInstance() {
        return new SummaryStepFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getWizardViewModel().setStep("summary");

        // The owner is the fragment itself, not its view lifecycle, so the observer stays
        // registered until the fragment is destroyed.
        getWizardViewModel().getSummary(getContext()).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String summary) {
                showSummary(summary);
            }

            public void showSummary(String summary) {
                getSummaryBinding().setSummary(summary);
                // Applies the new text to the views right away instead of waiting for the next
                // frame.
                getSummaryBinding().executePendingBindings();
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_summary_step;
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
    }

    private FragmentSummaryStepBinding getSummaryBinding() {
        return ((FragmentSummaryStepBinding) binding);
    }
}
