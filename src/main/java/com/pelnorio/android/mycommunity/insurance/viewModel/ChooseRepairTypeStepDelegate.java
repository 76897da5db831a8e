/*
 * Supplies the wizard step that asks whether repairs are already done or still needed, and stores
 * the choice in the claim's callout type. It routes to "request_repair" when the value is
 * "repairsNeeded" and to "repair_details" for anything else, including "completedRepair". The two
 * options are built once and cached in a static field shared by all instances.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;

import java.lang.annotation.Annotation;

final class ChooseRepairTypeStepDelegate implements RaiseClaimWizardViewModel.StepDelegate {

    /**
     * Filled lazily by getOptions, so the labels come from the first Context used.
     */
    private static RaiseClaimOption[] options;

    @Override
    public boolean isValid(ClaimDescription claimDescription) {
        return claimDescription.getCalloutType() != null;
    }

    @Override
    public String getNextStep(ClaimDescription claimDescription) {
        // Putting the constant first keeps a null callout type from throwing, and null falls
        // through to "repair_details".
        if ("repairsNeeded".equals(claimDescription.getCalloutType())) {
            return "request_repair";
        } else {
            return "repair_details";
        }
    }

    @Override
    public RaiseClaimOption[] getOptions(Context context, Class<? extends Annotation> optionType) {
        if (!ClaimDescription.CalloutType.class.equals(optionType)) {
            throw new IllegalArgumentException("Invalid option type requested: " + optionType);
        }

        if (options == null) {
            options = createRepairOptions(context);
        }

        return options;
    }

    @Override
    public void clearStep(ClaimDescription claimDescription) {
        claimDescription.setCalloutType((String) null);
    }

    private RaiseClaimOption[] createRepairOptions(Context context) {
        // Descriptions are null here, unlike the problem-type step.
        return new RaiseClaimOption[]{
                new RaiseClaimOption(context.getString(R.string.insurance_claim_choose_repair_type_completed_label), "completedRepair", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_choose_repair_type_needed_label), "repairsNeeded", null)
        };
    }
}
