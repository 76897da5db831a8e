/*
 * Supplies the wizard step where the user picks the kind of problem. It offers five callout-type
 * choices, accepts the step once a callout type is set, and always hands control to the
 * "problem_details" step. The option array is built lazily on the first getOptions call and kept
 * in a static field, so every instance shares it and its labels come from whichever Context was
 * passed first.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;

import java.lang.annotation.Annotation;

final class ChooseProblemTypeStepDelegate implements RaiseClaimWizardViewModel.StepDelegate {

    /**
     * Shared across all instances and null until the first getOptions call fills it.
     */
    private static RaiseClaimOption[] options;

    @Override
    public boolean isValid(ClaimDescription claimDescription) {
        return claimDescription.getCalloutType() != null;
    }

    @Override
    public RaiseClaimOption[] getOptions(Context context, Class<? extends Annotation> optionType) {
        // Only CalloutType options exist here, so asking for any other annotation type, including
        // null, throws instead of returning an empty array.
        if (!ClaimDescription.CalloutType.class.equals(optionType)) {
            throw new IllegalArgumentException("Invalid option type requested: " + optionType);
        }

        if (options == null) {
            createProblemOptions(context);
        }

        return options;
    }

    @Override
    public void clearStep(ClaimDescription claimDescription) {
        // The cast binds the call to the String-typed setter.
        claimDescription.setCalloutType((String) null);
    }

    @Override
    public String getNextStep(ClaimDescription claimDescription) {
        return "problem_details";
    }

    private void createProblemOptions(Context context) {
        // Each entry pairs a localized label, the code value stored on the claim (for example
        // "water") and a localized description, and this order is the order returned to the
        // caller.
        options = new RaiseClaimOption[5];
        options[0] = new RaiseClaimOption(context.getString(R.string.insurance_claim_choose_problem_water_label), "water", context.getString(R.string.insurance_claim_choose_problem_water_description));
        options[1] = new RaiseClaimOption(context.getString(R.string.insurance_claim_choose_problem_power_label), "power", context.getString(R.string.insurance_claim_choose_problem_power_description));
        options[2] = new RaiseClaimOption(context.getString(R.string.insurance_claim_choose_problem_glass_label), "glass", context.getString(R.string.insurance_claim_choose_problem_glass_description));
        options[3] = new RaiseClaimOption(context.getString(R.string.insurance_claim_choose_problem_security_label), "security", context.getString(R.string.insurance_claim_choose_problem_security_description));
        options[4] = new RaiseClaimOption(context.getString(R.string.insurance_claim_choose_problem_structural_damage_label), "structuralDamage", context.getString(R.string.insurance_claim_choose_problem_structural_damage_description));
    }


}
