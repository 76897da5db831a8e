/*
 * Supplies a shorter repair-details step that needs only an event date, a discovered date and a
 * damage size band, then always continues to "repair_description". Its damage size options use the
 * same four r1 to r4 codes as the other details step, with labels formatted using the property
 * currency taken from the application session. The list is built on the first request and kept in
 * a static field shared by every instance.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;

import java.lang.annotation.Annotation;
import java.util.Calendar;

final class GeyserLeakRepairDetailsStepDelegate implements RaiseClaimWizardViewModel.StepDelegate {

    private static RaiseClaimOption[] options;

    @Override
    public boolean isValid(ClaimDescription claimDescription) {
        // No incident category is required here, unlike the other details step.
        return claimDescription.getEventDate() != null && claimDescription.getDiscoveredDate() != null && claimDescription.getDamageSize() != null;
    }

    @Override
    public String getNextStep(ClaimDescription claimDescription) {
        return "repair_description";
    }

    @Override
    public RaiseClaimOption[] getOptions(Context context, Class<? extends Annotation> optionType) {
        // DamageSize is the only option type served, and any other throws.
        if (!ClaimDescription.DamageSize.class.equals(optionType)) {
            throw new IllegalArgumentException("Invalid option type requested: " + optionType);
        }

        if (options == null) {
            options = createDamageSizeOptions(context);
        }

        return options;
    }

    @Override
    public void clearStep(ClaimDescription claimDescription) {
        claimDescription.setEventDate((Calendar) null);
        claimDescription.setDiscoveredDate((Calendar) null);
        // Clears exactly the three values isValid checks.
        claimDescription.setDamageSize(null);
    }

    private RaiseClaimOption[] createDamageSizeOptions(Context context) {
        // Requires the application context to be MyCommunityApp, and the currency is read only
        // once, when the cache is first filled.
        String currency = ((MyCommunityApp)context.getApplicationContext()).getSession().getPropertyCurrency();
        return new RaiseClaimOption[]{
                new RaiseClaimOption(context.getString(R.string.insurance_claim_damage_size_r1_label, currency), "r1", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_damage_size_r2_label, currency), "r2", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_damage_size_r3_label, currency), "r3", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_damage_size_r4_label, currency), "r4", null)
        };
    }
}
