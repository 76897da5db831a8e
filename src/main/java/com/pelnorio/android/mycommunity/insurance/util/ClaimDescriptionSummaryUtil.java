/*
 * Builds the plain-text claim summary, one "label: value" line per field, with labels from string
 * resources. buildSummary always writes the unit and emergency lines first. Next comes a block
 * chosen by the callout type, then an attachments line when there are any, and the contact details
 * last. The get*Label helpers turn stored option codes into readable strings and return null for a
 * code they do not list. Every helper writes into the same StringBuilder, so the call order in
 * buildSummary is the line order of the result.
 */
package com.pelnorio.android.mycommunity.insurance.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.FileMetaDataBean;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class ClaimDescriptionSummaryUtil {

    /**
     * The description and attachments must be non-null. For example, a "power" callout with no
     * attachments gives ten lines: unit, emergency, the power label, repair description, event
     * date, discovery date, then contact name, phone, cell and email.
     */
    public static String buildSummary(Context context, ClaimDescription description, Collection<FileMetaDataBean> attachments) {
        StringBuilder builder = new StringBuilder();

        appendUnit(context, builder, description);

        appendEmergency(context, builder, description);

        // A switch on a null String throws NullPointerException, and an unlisted callout type adds
        // no block at all.
        switch (description.getCalloutType()) {
            case "water":
                builder.append(context.getString(R.string.insurance_claim_choose_problem_water_label));
                builder.append('\n');
                appendProblemDetails(context, builder, description);
                appendWaterDetails(context, builder, description);
                break;
            case "power":
                builder.append(context.getString(R.string.insurance_claim_choose_problem_power_label));
                builder.append('\n');
                appendProblemDetails(context, builder, description);
                break;
            case "glass":
                builder.append(context.getString(R.string.insurance_claim_choose_problem_glass_label));
                builder.append('\n');
                appendProblemDetails(context, builder, description);
                // The glass type line is written directly here because only this case uses it.
                appendLine(builder,
                        context.getString(R.string.insurance_claim_glass_problem_glass_type_label),
                        getGlassTypeLabel(context, description));
                break;
            case "security":
                builder.append(context.getString(R.string.insurance_claim_choose_problem_security_label));
                builder.append('\n');
                appendProblemDetails(context, builder, description);
                appendSecurityDetails(context, builder, description);
                break;
            case "structuralDamage":
                builder.append(context.getString(R.string.insurance_claim_choose_problem_structural_damage_label));
                builder.append('\n');
                appendProblemDetails(context, builder, description);
                appendIncidentCategory(context, builder, description);
                break;
            case "completedRepair":
                builder.append(context.getString(R.string.insurance_claim_choose_repair_type_completed_label));
                builder.append('\n');
                appendRepairDescription(context, builder, description);
                // A completed repair writes its description before the payer, and its two dates
                // after.
                appendLine(builder,
                        context.getString(R.string.insurance_claim_pay_who_label),
                        getPayWhoLabel(context, description));
                appendEventDate(context, builder, description);
                appendDiscoveryDate(context, builder, description);
                break;
            case "repairsNeeded":
                builder.append(context.getString(R.string.insurance_claim_choose_repair_type_needed_label));
                builder.append('\n');
                // The request category is written bare on its own line, with no label prefix.
                builder.append(getRequestCategoryLabel(context, description));
                builder.append('\n');
                appendEventDate(context, builder, description);
                appendDiscoveryDate(context, builder, description);
                // The incident category appears only for the "different" request category;
                // "geyser" and "leak" skip it.
                if ("different".equals(description.getClaimCategory())) {
                    appendIncidentCategory(context, builder, description);
                }
                appendLine(builder,
                        context.getString(R.string.insurance_claim_damage_label),
                        getDamageSizeLabel(context, description));
                appendRepairDescription(context, builder, description);
                break;
            default:
                break;
        }

        // When the collection is empty, the whole attachments line is left out rather than written
        // with an empty value.
        if (!attachments.isEmpty()) {
            appendAttachments(context, builder, attachments);
        }

        appendContactDetails(context, builder, description);

        return builder.toString();
    }

    /**
     * getUnit() must be non-null, because its name is read directly.
     */
    private static void appendUnit(Context context, StringBuilder builder, ClaimDescription description) {
        appendLine(builder,
                context.getString(R.string.insurance_claim_raise_claim_choose_unit_unit_spinner_label),
                description.getUnit().getName());
    }

    private static void appendEmergency(Context context, StringBuilder builder, ClaimDescription description) {
        // Only the exact code "emergencyYes" gives the yes label; every other value, including
        // null, gives the no label. Putting the constant first avoids a NullPointerException on
        // null.
        if ("emergencyYes".equals(description.getEmergency())) {
            builder.append(context.getString(R.string.insurance_claim_raise_claim_emergency_yes_label));
        } else {
            builder.append(context.getString(R.string.insurance_claim_raise_claim_emergency_no_label));
        }
        builder.append('\n');
    }

    private static void appendRepairDescription(Context context, StringBuilder builder, ClaimDescription description) {
        appendLine(builder,
                context.getString(R.string.insurance_claim_repair_description_header),
                description.getDescriptionText());
    }

    /**
     * The event date must be non-null, because its millisecond time is passed straight to
     * DateUtils.formatUtcMillis.
     */
    private static void appendEventDate(Context context, StringBuilder builder, ClaimDescription description) {
        appendLine(builder,
                context.getString(R.string.insurance_claim_event_date_label),
                DateUtils.formatUtcMillis(description.getEventDate().getTimeInMillis()));
    }

    /**
     * Same as appendEventDate, but for the date the problem was discovered.
     */
    private static void appendDiscoveryDate(Context context, StringBuilder builder, ClaimDescription description) {
        appendLine(builder,
                context.getString(R.string.insurance_claim_discovery_date_label),
                DateUtils.formatUtcMillis(description.getDiscoveredDate().getTimeInMillis()));
    }

    /**
     * Shared by the water, power, glass, security and structuralDamage blocks, in this order:
     * description, event date, discovery date.
     */
    private static void appendProblemDetails(Context context, StringBuilder builder, ClaimDescription description) {
        appendRepairDescription(context, builder, description);
        appendEventDate(context, builder, description);
        appendDiscoveryDate(context, builder, description);
    }

    private static void appendWaterDetails(Context context, StringBuilder builder, ClaimDescription description) {
        appendLine(builder,
                context.getString(R.string.insurance_claim_water_problem_cause_label),
                getWaterCauseLabel(context, description));

        appendLine(builder,
                context.getString(R.string.insurance_claim_water_problem_action_label),
                getWaterActionLabel(context, description));

        // This line is skipped only when the value is null; an empty string still produces a line
        // with an empty value.
        String calledText = description.getCalledText();
        if (calledText != null) {
            appendLine(builder,
                    context.getString(R.string.insurance_claim_water_problem_action_contact_label),
                    calledText);
        }
    }

    /**
     * The guard count is written as the raw stored string, without mapping it to a label.
     */
    private static void appendSecurityDetails(Context context, StringBuilder builder, ClaimDescription description) {
        appendLine(builder,
                context.getString(R.string.insurance_claim_security_problem_guard_count_label),
                description.getGuardsNumber());

        // Only the exact value "yes" selects the yes label; null or any other value shows the no
        // label.
        appendLine(builder,
                context.getString(R.string.insurance_claim_security_problem_locksmith_label),
                context.getString("yes".equals(description.getNeedLocksmith()) ?
                        R.string.insurance_claim_security_problem_locksmith_yes_label :
                        R.string.insurance_claim_security_problem_locksmith_no_label));
    }

    private static void appendIncidentCategory(Context context, StringBuilder builder, ClaimDescription description) {
        appendLine(builder,
                context.getString(R.string.insurance_claim_incident_category_label),
                getIncidentCategoryLabel(context, description));
    }

    /**
     * These four lines are written for every claim, whatever the callout type.
     */
    private static void appendContactDetails(Context context, StringBuilder builder, ClaimDescription description) {
        appendLine(builder,
                context.getString(R.string.insurance_claim_summary_contact_name_label),
                description.getContactNameText());

        appendLine(builder,
                context.getString(R.string.insurance_claim_summary_phone_label),
                description.getPhoneText());

        appendLine(builder,
                context.getString(R.string.insurance_claim_summary_cell_label),
                description.getCellText());

        appendLine(builder,
                context.getString(R.string.insurance_claim_email_hint),
                description.getEmailText());
    }

    /**
     * Names keep the collection's iteration order and are joined by commas with no space; for
     * example, files a.jpg and b.pdf give "a.jpg,b.pdf".
     */
    private static void appendAttachments(Context context, StringBuilder builder, Collection<FileMetaDataBean> attachments) {
        List<String> names = new LinkedList<>();
        for (FileMetaDataBean attachment : attachments) {
            names.add(attachment.getFileName());
        }

        appendLine(builder,
                context.getString(R.string.insurance_claim_summary_attachments_label),
                TextUtils.join(",", names));
    }

    /**
     * Every summary line goes through here. For example, label "Unit" with value "A12" appends
     * "Unit: A12" and a newline; a null value is written by StringBuilder as the text null.
     */
    private static void appendLine(StringBuilder builder, String label, String value) {
        builder.append(label);
        builder.append(": ");
        builder.append(value);
        builder.append('\n');
    }

    /**
     * Like the other label helpers, this matches the code exactly and is case-sensitive. A null
     * code throws NullPointerException from the switch, and any other unlisted code returns null.
     */
    private static String getWaterCauseLabel(Context context, ClaimDescription description) {
        switch (description.getCause()) {
            case "pipe":
                return context.getString(R.string.insurance_claim_water_problem_cause_pipe_label);
            case "geyser":
                return context.getString(R.string.insurance_claim_water_problem_cause_geyser_label);
            case "toilet":
                return context.getString(R.string.insurance_claim_water_problem_cause_toilet_label);
            case "shower":
                return context.getString(R.string.insurance_claim_water_problem_cause_shower_label);
            case "sink":
                return context.getString(R.string.insurance_claim_water_problem_cause_sink_label);
            case "drain":
                return context.getString(R.string.insurance_claim_water_problem_cause_drain_label);
            case "stormWater":
                return context.getString(R.string.insurance_claim_water_problem_cause_storm_water_label);
            case "neighbour":
                return context.getString(R.string.insurance_claim_water_problem_cause_neighbour_label);
            case "other":
                return context.getString(R.string.insurance_claim_water_problem_cause_other_label);
            default:
                return null;
        }
    }

    /**
     * Maps what the user did about the water to a label.
     */
    private static String getWaterActionLabel(Context context, ClaimDescription description) {
        switch (description.getCalled()) {
            case "stopWater":
                return context.getString(R.string.insurance_claim_water_problem_action_stop_water_label);
            case "carryOut":
                return context.getString(R.string.insurance_claim_water_problem_action_carry_out_label);
            case "noCall":
                return context.getString(R.string.insurance_claim_water_problem_action_no_call_label);
            default:
                return null;
        }
    }

    private static String getGlassTypeLabel(Context context, ClaimDescription description) {
        switch (description.getGlassType()) {
            case "window":
                return context.getString(R.string.insurance_claim_glass_problem_glass_type_window_label);
            case "glassDoor":
                return context.getString(R.string.insurance_claim_glass_problem_glass_type_glass_door_label);
            case "slidingDoor":
                return context.getString(R.string.insurance_claim_glass_problem_glass_type_sliding_door_label);
            case "other":
                return context.getString(R.string.insurance_claim_glass_problem_glass_type_other_label);
            default:
                return null;
        }
    }

    /**
     * These category codes carry a "Cat" suffix, so a code like "water" without it falls to the
     * default and returns null.
     */
    private static String getIncidentCategoryLabel(Context context, ClaimDescription description) {
        switch (description.getCategory()) {
            case "accidentCat":
                return context.getString(R.string.insurance_claim_incident_category_accident_label);
            case "waterCat":
                return context.getString(R.string.insurance_claim_incident_category_water_label);
            case "impactCat":
                return context.getString(R.string.insurance_claim_incident_category_impact_label);
            case "natureCat":
                return context.getString(R.string.insurance_claim_incident_category_nature_label);
            case "pipeCat":
                return context.getString(R.string.insurance_claim_incident_category_pipe_label);
            case "fireCat":
                return context.getString(R.string.insurance_claim_incident_category_fire_label);
            case "theftCat":
                return context.getString(R.string.insurance_claim_incident_category_theft_label);
            case "riotCat":
                return context.getString(R.string.insurance_claim_incident_category_riot_label);
            case "otherCat":
                return context.getString(R.string.insurance_claim_incident_category_other_label);
            default:
                return null;
        }
    }

    /**
     * The "bc" code maps to the body corporate label.
     */
    private static String getPayWhoLabel(Context context, ClaimDescription description) {
        switch (description.getPayWho()) {
            case "tenant":
                return context.getString(R.string.insurance_claim_pay_who_tenant_label);
            case "owner":
                return context.getString(R.string.insurance_claim_pay_who_owner_label);
            case "bc":
                return context.getString(R.string.insurance_claim_pay_who_body_corporate_label);
            case "agent":
                return context.getString(R.string.insurance_claim_pay_who_agent_label);
            case "contractor":
                return context.getString(R.string.insurance_claim_pay_who_contractor_label);
            default:
                return null;
        }
    }

    /**
     * The "different" code returned here is the same one buildSummary checks to decide on the
     * incident category line.
     */
    private static String getRequestCategoryLabel(Context context, ClaimDescription description) {
        switch (description.getClaimCategory()) {
            case "geyser":
                return context.getString(R.string.insurance_claim_request_category_geyser_label);
            case "leak":
                return context.getString(R.string.insurance_claim_request_category_leak_label);
            case "different":
                return context.getString(R.string.insurance_claim_request_category_different_label);
            default:
                return null;
        }
    }

    private static String getDamageSizeLabel(Context context, ClaimDescription description) {
        // The damage labels take the session's property currency as a format argument, so the app
        // context must be MyCommunityApp with a session.
        String currency = ((MyCommunityApp) context.getApplicationContext()).getSession().getPropertyCurrency();
        // Each of the four size codes passes the currency into its format string; unlisted codes
        // return null.
        switch (description.getDamageSize()) {
            case "r1":
                return context.getString(R.string.insurance_claim_damage_size_r1_label, currency);
            case "r2":
                return context.getString(R.string.insurance_claim_damage_size_r2_label, currency);
            case "r3":
                return context.getString(R.string.insurance_claim_damage_size_r3_label, currency);
            case "r4":
                return context.getString(R.string.insurance_claim_damage_size_r4_label, currency);
            default:
                return null;
        }
    }
}
