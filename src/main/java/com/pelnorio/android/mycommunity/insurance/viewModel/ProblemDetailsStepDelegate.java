/*
 * Validates and clears the problem-description step of the raise-claim wizard and supplies its
 * localized choice lists. Validation always needs the description text and both dates, then adds
 * the fields required by the callout type. getNextStep always leads to "user_details". Option
 * arrays are built from string resources on first request and cached in static fields. Every
 * instance shares these arrays, and they keep the labels of the first context used.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;

import java.lang.annotation.Annotation;

final class ProblemDetailsStepDelegate implements RaiseClaimWizardViewModel.StepDelegate {
    /**
     * Each cache is null until getOptions is first called for its type, then the same array is
     * returned on every later call.
     */
    private static RaiseClaimOption[] waterCauses;
    private static RaiseClaimOption[] waterActions;
    private static RaiseClaimOption[] glassTypes;
    private static RaiseClaimOption[] locksmithOptions;
    private static RaiseClaimOption[] incidentCategories;

    @Override
    public boolean isValid(ClaimDescription description) {
        boolean valid = ValidationUtils.isNotEmpty(description.getDescriptionText()) &&
                description.getEventDate() != null &&
                description.getDiscoveredDate() != null;

        if (!valid) {
            return false;
        }

        String type = description.getCalloutType();
        if ("water".equals(type)) {
            // Water needs both a cause and a called answer; calledText is not checked here.
            return !(description.getCause() == null ||
                    description.getCalled() == null);
        } else if ("glass".equals(type)) {
            return !(description.getGlassType() == null);

        } else if ("security".equals(type)) {
            // Security needs a non-empty guards number and a locksmith answer; either one missing
            // makes the step invalid.
            return !(!ValidationUtils.isNotEmpty(description.getGuardsNumber()) ||
                    description.getNeedLocksmith() == null);
        } else if ("structuralDamage".equals(type)) {
            return !(description.getCategory() == null);
        } else if ("power".equals(type)) {
            // Power has no extra fields, so the common fields are enough.
            return true;
        }

        // Reached for a null callout type or any type not listed above, which is never valid.
        return false;
    }

    @Override
    public RaiseClaimOption[] getOptions(Context context, Class<? extends Annotation> type) {
        if (ClaimDescription.WaterProblemCause.class.equals(type)) {
            if (waterCauses == null) {
                waterCauses = loadWaterCauses(context);
            }

            return waterCauses;
        } else if (ClaimDescription.WaterProblemAction.class.equals(type)) {
            if (waterActions == null) {
                waterActions = loadWaterActions(context);
            }

            return waterActions;
        } else if (ClaimDescription.GlassType.class.equals(type)) {
            if (glassTypes == null) {
                glassTypes = loadGlassTypes(context);
            }

            return glassTypes;
        } else if (ClaimDescription.Locksmith.class.equals(type)) {
            if (locksmithOptions == null) {
                locksmithOptions = loadLocksmithOptions(context);
            }

            return locksmithOptions;
        } else if (ClaimDescription.IncidentCategory.class.equals(type)) {
            if (incidentCategories == null) {
                incidentCategories = loadIncidentCategories(context);
            }

            return incidentCategories;
        }


        throw new IllegalArgumentException("Invalid option type: " + type);
    }

    @Override
    public String getNextStep(ClaimDescription description) {
        // The next step does not depend on the callout type or on the entered data.
        return "user_details";
    }

    @Override
    public void clearStep(ClaimDescription description) {
        // The common fields are always cleared. Only the fields for the current callout type are
        // reset below, and fields of other types stay as they are.
        description.setDescriptionText(null);
        description.setEventDate(null);
        description.setDiscoveredDate(null);

        String type = description.getCalloutType();
        if ("water".equals(type)) {
            description.setCause(null);
            description.setCalled(null);
            // The free-text answer is cleared together with the water fields even though isValid
            // does not require it.
            description.setCalledText(null);
        }
        if ("glass".equals(type)) {
            description.setGlassType(null);

        }
        if ("security".equals(type)) {
            description.setGuardsNumber(null);
            description.setNeedLocksmith(null);
        }
        if ("structuralDamage".equals(type)) {
            description.setCategory(null);
        }
    }

    /**
     * Each option pairs a localized label with the string value kept in the description; the third
     * argument is null for every option in this class.
     */
    private static RaiseClaimOption[] loadWaterCauses(Context context) {
        return new RaiseClaimOption[] {
                new RaiseClaimOption(context.getString(R.string.insurance_claim_water_problem_cause_geyser_label),
                        "geyser", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_water_problem_cause_pipe_label),
                        "pipe", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_water_problem_cause_toilet_label),
                        "toilet", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_water_problem_cause_shower_label),
                        "shower", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_water_problem_cause_sink_label),
                        "sink", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_water_problem_cause_drain_label),
                        "drain", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_water_problem_cause_storm_water_label),
                        "stormWater", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_water_problem_cause_neighbour_label),
                        "neighbour", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_water_problem_cause_other_label),
                        "other", null)
        };
    }

    /**
     * The three actions offered for the water called question.
     */
    private static RaiseClaimOption[] loadWaterActions(Context context) {
        return new RaiseClaimOption[] {
                new RaiseClaimOption(context.getString(R.string.insurance_claim_water_problem_action_stop_water_label),
                        "stopWater", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_water_problem_action_carry_out_label),
                        "carryOut", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_water_problem_action_no_call_label),
                        "noCall", null)
        };
    }

    /**
     * The four glass types, including "other".
     */
    private static RaiseClaimOption[] loadGlassTypes(Context context) {
        return new RaiseClaimOption[] {
                new RaiseClaimOption(context.getString(R.string.insurance_claim_glass_problem_glass_type_window_label),
                        "window", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_glass_problem_glass_type_glass_door_label),
                        "glassDoor", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_glass_problem_glass_type_sliding_door_label),
                        "slidingDoor", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_glass_problem_glass_type_other_label),
                        "other", null)
        };
    }

    /**
     * Yes and no answers for the security step's locksmith question.
     */
    private static RaiseClaimOption[] loadLocksmithOptions(Context context) {
        return new RaiseClaimOption[] {
                new RaiseClaimOption(context.getString(R.string.insurance_claim_security_problem_locksmith_yes_label),
                        "yes", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_security_problem_locksmith_no_label),
                        "no", null)
        };
    }

    /**
     * The nine categories offered for structural damage; every value ends with "Cat".
     */
    private static RaiseClaimOption[] loadIncidentCategories(Context context) {
        return new RaiseClaimOption[] {
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_accident_label),
                        "accidentCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_fire_label),
                        "fireCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_impact_label),
                        "impactCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_nature_label),
                        "natureCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_theft_label),
                        "theftCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_water_label),
                        "waterCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_riot_label),
                        "riotCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_pipe_label),
                        "pipeCat", null),
                new RaiseClaimOption(context.getString(R.string.insurance_claim_incident_category_other_label),
                        "otherCat", null)
        };
    }
}
