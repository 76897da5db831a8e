/*
 * Contact details step. Its reset nulls all four contact fields, and its only successor is the
 * summary step, where Next submits the claim.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.content.Context;

import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;

import java.lang.annotation.Annotation;

/**
 * Contact step. The contact name, phone and cell number must be non-empty, and the email must pass
 * ValidationUtils.isValidEmail.
 */
final class UserDetailsStepDelegate implements RaiseClaimWizardViewModel.StepDelegate {

    @Override
    public boolean isValid(ClaimDescription description) {
        return ValidationUtils.isNotEmpty(description.getContactNameText())
                && ValidationUtils.isNotEmpty(description.getCellText())
                && ValidationUtils.isNotEmpty(description.getPhoneText())
                && ValidationUtils.isValidEmail(description.getEmailText());
    }

    @Override
    public RaiseClaimOption[] getOptions(Context context, Class<? extends Annotation> type) {
        // This step has no choices, so an empty array is returned for any type.
        return new RaiseClaimOption[0];
    }

    @Override
    public void clearStep(ClaimDescription description) {
        // Clears the same four fields that isValid checks, which setUsername, setMobile, setPhone
        // and setEmail fill.
        description.setContactNameText(null);
        description.setCellText(null);
        description.setPhoneText(null);
        description.setEmailText(null);
    }

    @Override
    public String getNextStep(ClaimDescription description) {
        return "summary";
    }
}
