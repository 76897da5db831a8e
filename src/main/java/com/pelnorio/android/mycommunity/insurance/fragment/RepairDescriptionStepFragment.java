/*
 * Wizard step where the user types a free-text repair description and can add attachments. Each
 * edit is written to the shared wizard view model, and the current claim description from that
 * view model is rendered into the layout whenever it changes.
 */
package com.pelnorio.android.mycommunity.insurance.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.widget.TextWatcherAdapter;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.databinding.FragmentRepairDescriptionStepBinding;

public class RepairDescriptionStepFragment extends RaiseClaimStepFragment {
    private final AttachmentStepBehavior attachmentBehavior = new AttachmentStepBehavior();

    public static RepairDescriptionStepFragment newInstance() {
        return new RepairDescriptionStepFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled in onCreate so the attachment menu exists by the time onCreateOptionsMenu
        // delegates to the behavior.
        attachmentBehavior.enableOptionsMenu(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super.onActivityCreated because the wizard view model is only available from
        // that point on.
        attachmentBehavior.bind(this, getBinding(), getWizardViewModel());

        // Update the view model once the description has been changed
        getWizardViewModel().setStep("repair_description");
        getBinding().descriptionInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Called after every edit, so the view model always holds the full current text
                // rather than only a final value.
                getWizardViewModel().setRepairDescription(editable.toString());
            }
        });

        // Once a description got selected, update the UI
        getWizardViewModel().getDescription().observe(getViewLifecycleOwner(), new Observer<ClaimDescription>() {
            @Override
            public void onChanged(ClaimDescription description) {
                showDescription(description);
            }

            private void showDescription(ClaimDescription description) {
                // Null descriptions are skipped, leaving the last rendered description in place.
                if (description != null) {
                    getBinding().setClaimDescription(description);
                    getBinding().executePendingBindings();
                }
            }
        });
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) { }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        attachmentBehavior.inflateMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items that the attachment behavior does not consume fall through to the base
        // handling.
        return attachmentBehavior.handleMenuItem(item, getContext(), getWizardViewModel()) || super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_repair_description_step;
    }

    private FragmentRepairDescriptionStepBinding getBinding() {
        return (FragmentRepairDescriptionStepBinding) binding;
    }
}
