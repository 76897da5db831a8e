/*
 * Final wizard step: always valid so the submit button is enabled, with no options and nothing to
 * clear.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.content.Context;

import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;

import java.lang.annotation.Annotation;

final class SummaryStepDelegate implements RaiseClaimWizardViewModel.StepDelegate {

    @Override
    public RaiseClaimOption[] getOptions(Context context, Class<? extends Annotation> type) {
        return new RaiseClaimOption[0];
    }

    @Override
    public boolean isValid(ClaimDescription description) {
        return true;
    }

    @Override
    public String getNextStep(ClaimDescription description) {
        // Null is never used for navigation, because next() submits on the summary step instead of
        // asking this delegate.
        return null;
    }

    @Override
    public void clearStep(ClaimDescription description) {

    }
}
