/*
 * Wizard step for a repair already carried out, where the user sets the event and discovery dates,
 * adds attachments and picks from pay-who options in a spinner. Two helper objects handle the
 * dates and the attachments and share the wizard view model with this step; the attachment helper
 * also supplies the options menu. The description LiveData feeds the layout's bound claim
 * description, and each change re-selects the spinner entry whose value equals the description's
 * pay-who value.
 */
package com.pelnorio.android.mycommunity.insurance.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.NomenclatureAdapter;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;
import com.pelnorio.android.mycommunity.databinding.FragmentCompletedRepairDetailsStepBinding;

import java.util.Arrays;

public class CompletedRepairDetailsStepFragment extends RaiseClaimStepFragment {

    /**
     * Neither helper holds state; each call wires the given views to the view model passed in.
     */
    private final DatePickerStepBehavior datePickerBehavior = new DatePickerStepBehavior();
    private final AttachmentStepBehavior attachmentBehavior = new AttachmentStepBehavior();

    public static CompletedRepairDetailsStepFragment newInstance() {
        return new CompletedRepairDetailsStepFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Menu callbacks only arrive once the options menu is enabled, so this has to happen
        // during creation.
        attachmentBehavior.enableOptionsMenu(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getWizardViewModel().setStep("repair_details");
        getBinding().setViewModel(getWizardViewModel());
        getBinding().executePendingBindings();

        datePickerBehavior.bindDatePickers(getContext(), getBinding(), getWizardViewModel());
        attachmentBehavior.bind(this, getBinding(), getWizardViewModel());

        final NomenclatureAdapter payWhoAdapter = new NomenclatureAdapter<>(R.layout.spinner_item_nomenclature_drop_down);
        getBinding().payWhoSpinner.setAdapter(payWhoAdapter);
        getBinding().payWhoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection, including one the spinner makes as items arrive or one restored
                // by setSelection below, goes to the view model's setLocation.
                getWizardViewModel().setLocation((RaiseClaimOption)parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        getWizardViewModel().getOptions(ClaimDescription.PayWho.class).observe(getViewLifecycleOwner(), new Observer<RaiseClaimOption[]>() {
            @Override
            public void onChanged(RaiseClaimOption[] options) {
                applyPayWhoOptions(options);
            }

            public void applyPayWhoOptions(RaiseClaimOption[] payWhoOptions) {
                // The spinner adapter takes a list, so the array is wrapped; a null array stays
                // null.
                payWhoAdapter.setItems(payWhoOptions == null ? null : Arrays.asList(payWhoOptions));
            }
        });

        getWizardViewModel().getDescription().observe(getViewLifecycleOwner(), new Observer<ClaimDescription>() {
            @Override
            public void onChanged(final ClaimDescription description) {
                applyDescription(description);
            }

            // Rebinds the description on each change and then re-selects the matching pay-who
            // entry, so the spinner follows the view model and not only the user.
            public void applyDescription(final ClaimDescription description) {

                getBinding().setClaimDescription(description);
                getBinding().executePendingBindings();

                if (description != null) {
                    getBinding().payWhoSpinner.setSelection(payWhoAdapter.indexOf(new NomenclatureAdapter.Predicate<RaiseClaimOption>() {
                        @Override
                        public boolean test(RaiseClaimOption item) {
                            return item != null && item.value.equals(description.getPayWho());
                        }
                    }));
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        attachmentBehavior.inflateMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The attachment helper handles the pick-image item; any other item goes to the default
        // handling.
        return attachmentBehavior.handleMenuItem(item, getContext(), getWizardViewModel()) || super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_completed_repair_details_step;
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {

    }

    private FragmentCompletedRepairDetailsStepBinding getBinding() {
        return (FragmentCompletedRepairDetailsStepBinding) binding;
    }
}
