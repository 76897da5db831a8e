/*
 * Wizard step for the free-text repair description. It is valid only when the description text is
 * non-empty, offers no options, and always leads to user_details.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.content.Context;

import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;

import java.lang.annotation.Annotation;

final class RepairDescriptionStepDelegate implements RaiseClaimWizardViewModel.StepDelegate {

    @Override
    public boolean isValid(ClaimDescription description) {
        return ValidationUtils.isNotEmpty(description.getDescriptionText());
    }

    @Override
    public RaiseClaimOption[] getOptions(Context context, Class<? extends Annotation> type) {
        return new RaiseClaimOption[0];
    }

    @Override
    public void clearStep(ClaimDescription description) {
        // A reset removes only the description text, the one field this step checks.
        description.setDescriptionText(null);
    }

    @Override
    public String getNextStep(ClaimDescription description) {
        return "user_details";
    }
}
