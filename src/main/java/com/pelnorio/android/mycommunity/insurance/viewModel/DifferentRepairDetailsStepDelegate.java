/*
 * Supplies the repair-details step that collects an event date, a discovered date, a damage size
 * band and an incident category, and always continues to "repair_description". Unlike the
 * single-list steps, getOptions serves two lists keyed by the requested annotation type, each
 * built lazily into its own static array. Damage size labels embed the property's currency, read
 * from the application session when that list is built, so the session must be available at the
 * first request for it.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;

import java.lang.annotation.Annotation;
import java.util.Calendar;

final class DifferentRepairDetailsStepDelegate implements RaiseClaimWizardViewModel.StepDelegate {

    /**
     * Both caches are static: once filled, later calls reuse the same arrays whatever Context or
     * session they run with.
     */
    private static RaiseClaimOption[] damageSizeOptions;
    private static RaiseClaimOption[] incidentCategoryOptions;

    @Override
    public boolean isValid(ClaimDescription claimDescription) {
        // All four values must be non-null, and no order between the two dates is checked.
        return claimDescription.getEventDate() != null && claimDescription.getDiscoveredDate() != null && claimDescription.getDamageSize() != null && claimDescription.getCategory() != null;
    }

    @Override
    public String getNextStep(ClaimDescription claimDescription) {
        return "repair_description";
    }

    @Override
    public RaiseClaimOption[] getOptions(Context context, Class<? extends Annotation> optionType) {
        // Rejects every type except the two supported ones, so the branch below only needs to test
        // one of them.
        if (!ClaimDescription.IncidentCategory.class.equals(optionType) && !ClaimDescription.DamageSize.class.equals(optionType)) {
            throw new IllegalArgumentException("Invalid option type requested: " + optionType);
        }

        if (ClaimDescription.IncidentCategory.class.equals(optionType)) {
            if (incidentCategoryOptions == null) {
                incidentCategoryOptions = createIncidentCategoryOptions(context);
            }
            return incidentCategoryOptions;
        } else {
            if (damageSizeOptions == null) {
                damageSizeOptions = createDamageSizeOptions(context);
            }
            return damageSizeOptions;
        }
    }

    @Override
    public void clearStep(ClaimDescription claimDescription) {
        claimDescription.setEventDate((Calendar) null);
        claimDescription.setDiscoveredDate((Calendar) null);
        // Clears exactly what isValid checks, leaving the step invalid afterwards.
        claimDescription.setDamageSize(null);
        claimDescription.setCategory(null);
    }

    private static RaiseClaimOption[] createDamageSizeOptions(Context context) {
        // The cast requires the application context to be MyCommunityApp, and the currency string
        // is passed as the format argument of each r1 to r4 label.
        String currency = ((MyCommunityApp)context.getApplicationContext()).getSession().getPropertyCurrency();
        return new RaiseClaimOption[]{
                new RaiseClaimOption(context.getString(R.string.insurance_claim_damage_size_r1_label, currency), "r1", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_damage_size_r2_label, currency), "r2", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_damage_size_r3_label, currency), "r3", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_damage_size_r4_label, currency), "r4", null)
        };
    }

    private static RaiseClaimOption[] createIncidentCategoryOptions(Context context) {
        // Nine categories, stored with codes ending in "Cat", from "accidentCat" to "otherCat" in
        // display order.
        return new RaiseClaimOption[]{
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_accident_label), "accidentCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_fire_label), "fireCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_impact_label), "impactCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_nature_label), "natureCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_theft_label), "theftCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_water_label), "waterCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_riot_label), "riotCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_pipe_label), "pipeCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_other_label), "otherCat", null)
        };
    }
}
