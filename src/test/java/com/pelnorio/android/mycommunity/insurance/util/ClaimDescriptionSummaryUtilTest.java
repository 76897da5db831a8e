package com.pelnorio.android.mycommunity.insurance.util;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.FileMetaDataBean;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimUnit;
import com.pelnorio.android.mycommunity.insurance.widget.InsuranceClaimStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The summary shown before a claim is submitted, and the label a claim's work-order state gets.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimDescriptionSummaryUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void waterEmergencyListsCauseActionContactAndContactDetails() {
        ClaimDescription description = base("emergencyYes", "water");
        description.setCause("geyser");
        description.setCalled("carryOut");
        description.setCalledText("Plumber Bob");

        String summary = ClaimDescriptionSummaryUtil.buildSummary(context, description,
                Collections.<FileMetaDataBean>emptyList());

        // This is a whole-string match. Every labelled field is "label: value\n", the emergency
        // and problem lines are bare labels, and the order is fixed, so a moved, extra or missing
        // line fails.
        assertEquals(
                line(R.string.insurance_claim_raise_claim_choose_unit_unit_spinner_label, "Unit 12")
                        + context.getString(R.string.insurance_claim_raise_claim_emergency_yes_label) + "\n"
                        + context.getString(R.string.insurance_claim_choose_problem_water_label) + "\n"
                        + line(R.string.insurance_claim_repair_description_header, "Water everywhere")
                        + line(R.string.insurance_claim_event_date_label, "Mar 1, 2024")
                        + line(R.string.insurance_claim_discovery_date_label, "Mar 2, 2024")
                        + line(R.string.insurance_claim_water_problem_cause_label,
                        context.getString(R.string.insurance_claim_water_problem_cause_geyser_label))
                        + line(R.string.insurance_claim_water_problem_action_label,
                        context.getString(R.string.insurance_claim_water_problem_action_carry_out_label))
                        + line(R.string.insurance_claim_water_problem_action_contact_label, "Plumber Bob")
                        + line(R.string.insurance_claim_summary_contact_name_label, "Jane Doe")
                        + line(R.string.insurance_claim_summary_phone_label, "0215550100")
                        + line(R.string.insurance_claim_summary_cell_label, "0825550100")
                        + line(R.string.insurance_claim_email_hint, "jane@example.com"),
                summary);
    }

    @Test
    public void incidentCategoryIsOnlyListedForADifferentRepair() {
        ClaimDescription description = base("emergencyNo", "repairsNeeded");
        // Only claim category "different" adds its own label, the incident category line and the
        // damage size line.
        description.setClaimCategory("different");
        description.setCategory("fireCat");
        description.setDamageSize("r2");
        // The damage-size label takes the property currency from the session as its format
        // argument, so the expectation follows whatever the session holds.
        String currency = ((MyCommunityApp) context).getSession().getPropertyCurrency();

        String different = ClaimDescriptionSummaryUtil.buildSummary(context, description,
                Collections.<FileMetaDataBean>emptyList());
        assertTrue(different.contains(context.getString(R.string.insurance_claim_request_category_different_label) + "\n"));
        assertTrue(different.contains(line(R.string.insurance_claim_incident_category_label,
                context.getString(R.string.insurance_claim_incident_category_fire_label))));
        assertTrue(different.contains(line(R.string.insurance_claim_damage_label,
                context.getString(R.string.insurance_claim_damage_size_r2_label, currency))));

        // The same description with another category, where only the incident category line should
        // drop out.
        description.setClaimCategory("geyser");
        String geyser = ClaimDescriptionSummaryUtil.buildSummary(context, description,
                Collections.<FileMetaDataBean>emptyList());
        assertFalse(geyser.contains(context.getString(R.string.insurance_claim_incident_category_label)));
    }

    @Test
    public void claimStateShowsItsLabelAndProblemLooksLikeWaiting() {
        InsuranceClaimStatusView view = new InsuranceClaimStatusView(context, null);
        view.setStatus("IN_PROGRESS");
        assertEquals(context.getString(R.string.work_order_status_in_progress), view.getText().toString());

        // PROBLEM shows the same waiting label as the waiting state.
        view.setStatus("PROBLEM");
        assertEquals(context.getString(R.string.work_order_status_waiting), view.getText().toString());

        // An unknown state keeps the previous look.
        view.setStatus("ARCHIVED");
        assertEquals(context.getString(R.string.work_order_status_waiting), view.getText().toString());
    }

    /**
     * The shared fields of both summary tests. Only emergency and callout type vary, and each test
     * adds its branch's fields.
     */
    private ClaimDescription base(String emergency, String calloutType) {
        ClaimDescription description = new ClaimDescription();
        InsuranceClaimUnit unit = new InsuranceClaimUnit();
        unit.setUnitName("Unit 12");
        description.setUnit(unit);
        description.setEmergency(emergency);
        description.setCalloutType(calloutType);
        description.setDescriptionText("Water everywhere");
        description.setEventDate(utcDay(2024, Calendar.MARCH, 1));
        description.setDiscoveredDate(utcDay(2024, Calendar.MARCH, 2));
        description.setContactNameText("Jane Doe");
        description.setPhoneText("0215550100");
        description.setCellText("0825550100");
        description.setEmailText("jane@example.com");
        return description;
    }

    private static Calendar utcDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() drops the current time of day, so each date is midnight UTC. The month is the
        // zero-based Calendar constant, so MARCH is the third month, shown as "Mar".
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * Matches the summary's format for a labelled field: label, colon, space, value, newline.
     */
    private String line(int label, String value) {
        return context.getString(label) + ": " + value + "\n";
    }
}
