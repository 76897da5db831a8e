/*
 * Wizard step where the user picks the insured unit from a spinner and an emergency option from a
 * single-choice list, each written to the shared wizard view model as it is chosen. It records the
 * step and the policy number from its arguments, asks the view model to load units, then observes
 * the units and the emergency options. Whenever either list arrives, the description held when the
 * step was set up restores the earlier unit and option, so returning to this step shows them
 * selected again.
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
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimUnit;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;
import com.pelnorio.android.mycommunity.databinding.FragmentChooseUnitStepBinding;
import com.pelnorio.android.mycommunity.insurance.adapter.RaiseClaimOptionAdapter;

import java.util.List;

public class ChooseUnitStepFragment extends RaiseClaimStepFragment {

    /**
     * The policy number travels in the arguments, and onActivityCreated reads them without a null
     * check, so the fragment must be created through this method.
     */
    public static ChooseUnitStepFragment newInstance(String policyNumber) {

        Bundle args = new Bundle();
        args.putString("arg_policy_number", policyNumber);

        ChooseUnitStepFragment fragment = new ChooseUnitStepFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getWizardViewModel().setStep("choose_unit_and_emergency");

        getWizardViewModel().setPolicyNumber(getArguments().getString("arg_policy_number"));
        getWizardViewModel().loadUnits();

        final NomenclatureAdapter unitAdapter = new NomenclatureAdapter<>(R.layout.spinner_item_nomenclature_drop_down);
        getBinding().spinner.setAdapter(unitAdapter);

        // The spinner can also report a selection when items arrive or when selectUnit calls
        // setSelection, which writes the restored unit back to the view model.
        getBinding().spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getWizardViewModel().selectUnit((InsuranceClaimUnit) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setNestedScrollingEnabled(false);
        final RaiseClaimOptionAdapter optionAdapter = new RaiseClaimOptionAdapter(getContext());
        // Row clicks set the problem type; the adapter moves the check itself.
        optionAdapter.setOnItemClickListener(new RaiseClaimOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RaiseClaimOption option) {
                getWizardViewModel().setProblemType(option);
            }
        });
        getBinding().recyclerView.setAdapter(optionAdapter);

        // Read once rather than observed, so later changes to the description don't re-run the
        // restoring below; null means there is nothing to restore.
        final ClaimDescription currentDescription = getWizardViewModel().getDescription().getValue();

        getWizardViewModel().getUnits().observe(getViewLifecycleOwner(), new Observer<List<InsuranceClaimUnit>>() {
            @Override
            public void onChanged(List<InsuranceClaimUnit> units) {
                applyUnits(units);
            }

            public void applyUnits(List<InsuranceClaimUnit> units) {

                // Restoring follows setItems because positions only exist once the new items are
                // in the adapter, and it runs again on every emission of units.
                unitAdapter.setItems(units);

                if (currentDescription!=null)
                    selectUnit(currentDescription, unitAdapter);
            }
        });

        getWizardViewModel().getOptions(ClaimDescription.Emergency.class).observe(getViewLifecycleOwner(), new Observer<RaiseClaimOption[]>() {
            @Override
            public void onChanged(RaiseClaimOption[] options) {
                applyOptions(options);
            }

            public void applyOptions(RaiseClaimOption[] options) {

                optionAdapter.setItems(options);

                if (currentDescription!=null)
                    selectOption(currentDescription, optionAdapter);
            }
        });
    }

    /**
     * Checks the row whose value equals the saved emergency value; a null saved value never
     * matches because equals(null) is false, and a miss gives -1, so no row is checked.
     */
    private void selectOption(ClaimDescription claimDescription, final RaiseClaimOptionAdapter optionAdapter) {
        final String emergencyValue = claimDescription.getEmergency();
        optionAdapter.setSelectedPosition(optionAdapter.indexOf(new RaiseClaimOptionAdapter.Predicate() {
            @Override
            public boolean matches(RaiseClaimOption option) {
                return option != null && option.value.equals(emergencyValue);
            }
        }));
    }

    /**
     * With no saved unit the spinner shows its first entry; otherwise it moves to the position the
     * adapter's indexOf finds for an entry equal to the saved unit.
     */
    private void selectUnit(ClaimDescription claimDescription, final NomenclatureAdapter<InsuranceClaimUnit> unitAdapter) {
        final InsuranceClaimUnit unit = claimDescription.getUnit();
        if(unit == null) {
            getBinding().spinner.setSelection(0);
        } else {
            int position = unitAdapter.indexOf(new NomenclatureAdapter.Predicate<InsuranceClaimUnit>() {
                @Override
                public boolean test(InsuranceClaimUnit item) {
                    return item.equals(unit);
                }
            });

            getBinding().spinner.setSelection(position);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_choose_unit_step;
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
    }

    private FragmentChooseUnitStepBinding getBinding() {
        return (FragmentChooseUnitStepBinding) binding;
    }
}
