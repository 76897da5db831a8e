/*
 * Shows one claim wizard step as a tappable list of options and records the picked option.
 * newInstance puts the header string id and step key into the arguments and keeps the listener in
 * a field. onActivityCreated sets the step on the shared wizard view model, finds a listener again
 * if it was lost, then fills the list from the view model's options. The listener supplies three
 * things: the annotation type that picks the option set, how a tapped option is written through
 * the view model, and the stored key used to preselect an option.
 */
package com.pelnorio.android.mycommunity.insurance.fragment;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;
import com.pelnorio.android.mycommunity.databinding.FragmentSingleChoiceStepBinding;
import com.pelnorio.android.mycommunity.insurance.activity.RaiseClaimWizardActivity;
import com.pelnorio.android.mycommunity.insurance.adapter.RaiseClaimOptionAdapter;
import com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel;

import java.lang.annotation.Annotation;

public class SingleChoiceStepFragment extends RaiseClaimStepFragment {

    /**
     * Null after the system recreates the fragment, because only newInstance sets it;
     * onActivityCreated fills it again before any use.
     */
    private OnOptionSelectedListener listener;

    /**
     * The listener is kept only in a field, not in the arguments bundle; a fragment recreated by
     * the system without this factory takes it from a fresh step that the wizard builds.
     */
    public static SingleChoiceStepFragment newInstance(int titleId,
                                                       String step,
                                                       OnOptionSelectedListener listener) {
        Bundle args = new Bundle();
        args.putInt("arg_header", titleId);
        args.putString("arg_step", step);

        SingleChoiceStepFragment fragment = new SingleChoiceStepFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_single_choice_step;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final String step = getArguments().getString("arg_step");
        Preconditions.checkNotNull(step, "Required parameter step missing");
        getWizardViewModel().setStep(step);
        // The activity builds a fresh fragment for the same step, and its listener is borrowed;
        // the casts throw ClassCastException unless the host is RaiseClaimWizardActivity and that
        // step yields a SingleChoiceStepFragment.
        if (listener == null) {
            listener = ((SingleChoiceStepFragment) ((RaiseClaimWizardActivity) getActivity())
                    .createStepFragment(new NavigationEvent(step, null))).listener;
        }

        getSingleChoiceBinding().titleView.setText(getArguments().getInt("arg_header"));

        getSingleChoiceBinding().choicesRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext()));
        // The list hands scroll gestures to its parent instead of scrolling on its own.
        getSingleChoiceBinding().choicesRecyclerView.setNestedScrollingEnabled(false);
        final RaiseClaimOptionAdapter adapter = new RaiseClaimOptionAdapter(getContext());
        adapter.setOnItemClickListener(new RaiseClaimOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RaiseClaimOption option) {
                // The listener, not this fragment, decides how the chosen option is written into
                // the view model.
                listener.onOptionSelected(getWizardViewModel(), option);
            }
        });
        getSingleChoiceBinding().choicesRecyclerView.setAdapter(adapter);

        // This is a one-time snapshot taken when the view is set up; later description updates do
        // not change which option is preselected, and a null snapshot skips preselection.
        final ClaimDescription description = getWizardViewModel().getDescription().getValue();

        // The listener's annotation type picks which option set the view model returns; the
        // observer is tied to this fragment's view lifecycle.
        getWizardViewModel().getOptions(listener.getAnnotationType()).observe(getViewLifecycleOwner(), new Observer<RaiseClaimOption[]>() {
            @Override
            public void onChanged(RaiseClaimOption[] options) {
                adapter.setItems(options);
                // Preselect the option that matches the value already stored in the claim description
                if (description != null) {
                    int position = adapter.indexOf(new RaiseClaimOptionAdapter.Predicate() {
                        @Override
                        public boolean matches(RaiseClaimOption item) {
                            // Each option's value is compared with the key the listener reads from
                            // the stored description.
                            return item != null && item.value.equals(listener.getSelectedOptionKey(description));
                        }
                    });
                    adapter.setSelectedPosition(position);
                }
            }
        });
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
    }

    /**
     * The cast holds only because getLayoutResId returns fragment_single_choice_step, whose
     * generated binding is this type.
     */
    private FragmentSingleChoiceStepBinding getSingleChoiceBinding() {
        return ((FragmentSingleChoiceStepBinding) binding);
    }

    /**
     * Each implementation ties one step to one field of the claim: writing the pick, reading it
     * back as a key, and naming its option set.
     */
    public interface OnOptionSelectedListener {
        void onOptionSelected(RaiseClaimWizardViewModel viewModel, RaiseClaimOption selectedOption);

        String getSelectedOptionKey(ClaimDescription description);

        Class<? extends Annotation> getAnnotationType();
    }

}
