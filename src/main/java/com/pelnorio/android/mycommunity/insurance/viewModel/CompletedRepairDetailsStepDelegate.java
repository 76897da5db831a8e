/*
 * Supplies the details step for a repair that has already been done. A non-empty description, an
 * event date, a discovered date and who pays must all be present before it is valid, after which
 * it always moves to "user_details". The pay-who choices are built once into a static array shared
 * by all instances.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;

import java.lang.annotation.Annotation;
import java.util.Calendar;

final class CompletedRepairDetailsStepDelegate implements RaiseClaimWizardViewModel.StepDelegate {

    private static RaiseClaimOption[] options;

    @Override
    public boolean isValid(ClaimDescription claimDescription) {
        // ValidationUtils.isNotEmpty decides what counts as a description, while the other three
        // checks only reject null.
        return ValidationUtils.isNotEmpty(claimDescription.getDescriptionText()) && claimDescription.getEventDate() != null && claimDescription.getDiscoveredDate() != null && claimDescription.getPayWho() != null;
    }

    @Override
    public RaiseClaimOption[] getOptions(Context context, Class<? extends Annotation> optionType) {
        // Only PayWho options are served, and any other type throws.
        if (!ClaimDescription.PayWho.class.equals(optionType)) {
            throw new IllegalArgumentException("Invalid option type requested: " + optionType);
        }

        if (options == null) {
            options = createPayWhoOptions(context);
        }

        return options;
    }

    @Override
    public void clearStep(ClaimDescription claimDescription) {
        // Resets exactly the four fields isValid checks, so after clearing the step is invalid
        // again.
        claimDescription.setDescriptionText(null);
        claimDescription.setEventDate((Calendar) null);
        claimDescription.setDiscoveredDate((Calendar) null);
        claimDescription.setPayWho(null);
    }

    @Override
    public String getNextStep(ClaimDescription claimDescription) {
        return "user_details";
    }

    private static RaiseClaimOption[] createPayWhoOptions(Context context) {
        // The stored codes are "tenant", "owner", "contractor", "bc" and "agent", in display
        // order, and none of them has a description.
        return new RaiseClaimOption[]{
                new RaiseClaimOption(context.getString(R.string.insurance_claim_pay_who_tenant_label), "tenant", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_pay_who_owner_label), "owner", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_pay_who_contractor_label), "contractor", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_pay_who_body_corporate_label), "bc", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_pay_who_agent_label), "agent", null)
        };
    }


}
