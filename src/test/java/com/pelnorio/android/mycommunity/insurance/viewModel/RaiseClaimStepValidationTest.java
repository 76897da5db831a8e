package com.pelnorio.android.mycommunity.insurance.viewModel;

import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The raise-claim wizard steps: when "next" is allowed, where it leads and what going back clears.
 */
@RunWith(RobolectricTestRunner.class)
public class RaiseClaimStepValidationTest {

    /**
     * The first step needs a unit; the emergency answer alone is refused, and that answer picks
     * the step after it.
     */
    @Test
    public void firstStepNeedsUnitAndEmergencyAndBranchesOnEmergency() {
        ChooseUnitStepDelegate step = new ChooseUnitStepDelegate();
        ClaimDescription description = new ClaimDescription();
        description.setEmergency("emergencyYes");
        // Emergency is answered but no unit is chosen yet, so next is refused.
        assertFalse(step.isValid(description));

        description.setUnit(new InsuranceClaimUnit());
        assertTrue(step.isValid(description));
        assertEquals("choose_problem_type", step.getNextStep(description));

        // With "emergencyNo", the wizard skips the problem type and goes to the repair type.
        description.setEmergency("emergencyNo");
        assertEquals("choose_repair_type", step.getNextStep(description));
    }

    @Test
    public void problemDetailsNeedTheFieldsOfTheirCalloutType() {
        ProblemDetailsStepDelegate step = new ProblemDetailsStepDelegate();
        ClaimDescription description = new ClaimDescription();
        description.setDescriptionText("Burst geyser");
        description.setEventDate(Calendar.getInstance());
        description.setDiscoveredDate(Calendar.getInstance());

        // "power" needs only the common fields: text, event date and discovered date.
        description.setCalloutType("power");
        assertTrue(step.isValid(description));

        // "water" also needs what was called, so the cause alone is refused.
        description.setCalloutType("water");
        description.setCause("geyser");
        assertFalse(step.isValid(description));
        description.setCalled("stopWater");
        assertTrue(step.isValid(description));

        // "security" needs both the locksmith answer and the number of guards.
        description.setCalloutType("security");
        description.setNeedLocksmith("yes");
        assertFalse(step.isValid(description));
        description.setGuardsNumber("2");
        assertTrue(step.isValid(description));

        // An empty description fails whatever the callout type.
        description.setDescriptionText("");
        assertFalse(step.isValid(description));

        // Going back clears only the fields of the current callout type.
        step.clearStep(description);
        assertNull(description.getGuardsNumber());
        // The common event date is cleared too, but "stopWater" stays because the current type is
        // now "security".
        assertNull(description.getEventDate());
        assertEquals("stopWater", description.getCalled());
    }

    @Test
    public void requestCategoryDecidesTheRepairDetailsStep() {
        RequestRepairStepDelegate step = new RequestRepairStepDelegate();
        ClaimDescription description = new ClaimDescription();
        description.setCategory("waterCat");
        // A category alone is refused; the claim category makes the step valid and picks the
        // details screen.
        assertFalse(step.isValid(description));

        description.setClaimCategory("different");
        assertTrue(step.isValid(description));
        assertEquals("different_repair_details", step.getNextStep(description));

        description.setClaimCategory("leak");
        assertEquals("geyser_pipe_repair_details", step.getNextStep(description));

        // Only this step's claim category is cleared; the category set before it is kept.
        step.clearStep(description);
        assertNull(description.getClaimCategory());
        assertEquals("waterCat", description.getCategory());
    }

    @Test
    public void contactDetailsNeedNamePhoneCellAndAValidEmail() {
        UserDetailsStepDelegate step = new UserDetailsStepDelegate();
        ClaimDescription description = new ClaimDescription();
        description.setContactNameText("Jane Doe");
        description.setPhoneText("0215550100");
        description.setCellText("0825550100");
        description.setEmailText("jane.doe");
        // "jane.doe" is refused even though every other field is filled.
        assertFalse(step.isValid(description));

        description.setEmailText("jane.doe@example.com");
        assertTrue(step.isValid(description));
        assertEquals("summary", step.getNextStep(description));

        // The cell number stays required after a valid form; null makes it invalid again.
        description.setCellText(null);
        assertFalse(step.isValid(description));
    }
}
