/*
 * Supplies the first wizard step, where the user picks a unit and says whether the claim is an
 * emergency. The step is valid only when both values are set. "emergencyYes" leads to
 * "choose_problem_type" and every other value leads to "choose_repair_type". Only the emergency
 * choice has options here, built once into a static array.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimUnit;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;

import java.lang.annotation.Annotation;

final class ChooseUnitStepDelegate implements RaiseClaimWizardViewModel.StepDelegate {
    private static RaiseClaimOption[] options;

    /**
     * Checks whether all the information required to move to the next step is provided by the user.
     */
    @Override
    public boolean isValid(ClaimDescription claimDescription) {
        return claimDescription.getUnit() != null && claimDescription.getEmergency() != null;
    }

    @Override
    public String getNextStep(ClaimDescription claimDescription) {
        // Putting the constant first tolerates a null emergency value, which routes to
        // "choose_repair_type".
        if ("emergencyYes".equals(claimDescription.getEmergency())) {
            return "choose_problem_type";
        } else {
            return "choose_repair_type";
        }
    }

    @Override
    public RaiseClaimOption[] getOptions(Context context, Class<? extends Annotation> optionType) {
        // Units are not offered through this method: only the Emergency type is accepted and
        // anything else throws.
        if (!ClaimDescription.Emergency.class.equals(optionType)) {
            throw new IllegalArgumentException("Invalid option type requested: " + optionType);
        }

        if (options == null) {
            createUnitOptions(context);
        }

        return options;
    }

    /**
     * Clears all data retrieved on this step.
     */
    @Override
    public void clearStep(ClaimDescription claimDescription) {
        // Resets both values isValid checks, so the step is invalid again after clearing.
        claimDescription.setUnit((InsuranceClaimUnit) null);
        claimDescription.setEmergency((String) null);
    }

    /**
     * Writes the static field directly instead of returning the array, so getOptions depends on
     * this side effect.
     */
    private static void createUnitOptions(Context context) {
        options = new RaiseClaimOption[2];
        options[0] = new RaiseClaimOption(context.getString(R.string.insurance_claim_raise_claim_emergency_yes_label), "emergencyYes", null);
        options[1] = new RaiseClaimOption(context.getString(R.string.insurance_claim_raise_claim_emergency_no_label), "emergencyNo", null);
    }
}
