/*
 * Wizard step for repair details, reused for two variants that a boolean argument chooses,
 * recorded as step "different_repair_details" or "geyser_pipe_repair_details". onActivityCreated
 * sets the step and toggles the size options in the layout. It then binds the date pickers and
 * wires a spinner and a damage size list, so each pick is stored in the shared wizard view model.
 * The current claim description is re-rendered on every change, and option lists arrive through
 * view model observers: the damage size list in both variants, the spinner only in the "different"
 * one.
 */
package com.pelnorio.android.mycommunity.insurance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.NomenclatureAdapter;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;
import com.pelnorio.android.mycommunity.databinding.FragmentRepairDetailsStepBinding;
import com.pelnorio.android.mycommunity.insurance.adapter.RaiseClaimOptionAdapter;

import java.util.Arrays;

public class RepairDetailsStepFragment extends RaiseClaimStepFragment {
    /**
     * Arguments key for the variant flag, read back in onActivityCreated.
     */
    private final static String ARG_IS_DIFFERENT_REPAIR = "arg_is_different_repair";
    private final DatePickerStepBehavior datePickerBehavior = new DatePickerStepBehavior();

    /**
     * Create this fragment through this factory, because onActivityCreated reads getArguments()
     * directly and only this method sets them.
     */
    public static RepairDetailsStepFragment newInstance(boolean isDifferentRepair) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_DIFFERENT_REPAIR, isDifferentRepair);
        RepairDetailsStepFragment fragment = new RepairDetailsStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A missing key defaults to false, which selects the "geyser_pipe_repair_details" variant.
        boolean isDifferentRepair = getArguments().getBoolean(ARG_IS_DIFFERENT_REPAIR, false);
        getWizardViewModel().setStep(isDifferentRepair ?
                "different_repair_details" : "geyser_pipe_repair_details");
        // The layout shows the size options only for the different-repair variant; flushing
        // immediately applies that visibility before the lists are wired.
        getBinding().setSizeOptionsVisible(isDifferentRepair);
        getBinding().executePendingBindings();

        // Bind date pickers
        datePickerBehavior.bindDatePickers(getContext(), getBinding(), getWizardViewModel());
        // Bind incident category spinner
        final NomenclatureAdapter adapter = new NomenclatureAdapter<>(R.layout.spinner_item_nomenclature_drop_down);
        getBinding().damageSizeSpinner.setAdapter(adapter);
        getBinding().damageSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The damage size spinner stores its pick through setCategory, the same setter
                // ProblemDetailsStepFragment uses for the incident category.
                getWizardViewModel().setCategory((RaiseClaimOption) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Bind damage size options
        getBinding().damageSizeOptionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the list moves with its scrolling parent.
        getBinding().damageSizeOptionsList.setNestedScrollingEnabled(false);
        final RaiseClaimOptionAdapter optionAdapter = new RaiseClaimOptionAdapter(getContext());
        optionAdapter.setOnItemClickListener(new RaiseClaimOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RaiseClaimOption option) {
                // Each tapped row becomes the damage size in the wizard view model.
                getWizardViewModel().setDamageSize(option);
            }
        });
        getBinding().damageSizeOptionsList.setAdapter(optionAdapter);
        // Once a description got selected, update the UI
        getWizardViewModel().getDescription().observe(getViewLifecycleOwner(), new Observer<ClaimDescription>() {
            @Override
            public void onChanged(ClaimDescription description) {
                showDescription(description);
            }

            private void showDescription(ClaimDescription description) {
                if (description != null) {
                    updateDescription(description, optionAdapter);
                }
            }
        });

        // Spinner options are loaded only for the different-repair variant; in the other variant
        // the spinner adapter is never filled.
        if (isDifferentRepair) {
            getWizardViewModel().getOptions(ClaimDescription.IncidentCategory.class)
                    .observe(getViewLifecycleOwner(), new Observer<RaiseClaimOption[]>() {
                        @Override
                        public void onChanged(RaiseClaimOption[] options) {
                            showOptions(options);
                        }

                        private void showOptions(RaiseClaimOption[] options) {
                            adapter.setItems(options == null ? null : Arrays.asList(options));
                        }
                    });
        }
        // Damage size options are observed in both variants; unlike the problem details step, no
        // saved choice is re-selected when they arrive.
        getWizardViewModel().getOptions(ClaimDescription.DamageSize.class)
                .observe(getViewLifecycleOwner(), new Observer<RaiseClaimOption[]>() {
                    @Override
                    public void onChanged(RaiseClaimOption[] options) {
                        showOptions(options);
                    }

                    private void showOptions(RaiseClaimOption[] options) {
                        optionAdapter.setItems(options);
                    }
                });
    }

    /**
     * Renders the description through the binding and flushes it at once.
     */
    private void updateDescription(ClaimDescription description, RaiseClaimOptionAdapter adapter) {
        getBinding().setClaimDescription(description);
        getBinding().executePendingBindings();
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) { }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_repair_details_step;
    }

    /**
     * Casts the base class binding field, which is valid because getLayoutResId returns the layout
     * that generates this binding class.
     */
    private FragmentRepairDetailsStepBinding getBinding() {
        return (FragmentRepairDetailsStepBinding) binding;
    }
}
