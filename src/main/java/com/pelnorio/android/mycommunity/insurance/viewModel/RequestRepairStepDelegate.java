/*
 * Wizard step where the user picks a repair request category: geyser, leak or different. The step
 * is valid once any category is stored, and the category decides the next step. Option labels are
 * read from string resources once and cached for all instances.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;

import java.lang.annotation.Annotation;

final class RequestRepairStepDelegate implements RaiseClaimWizardViewModel.StepDelegate  {

    /**
     * Shared by every instance and filled on the first options request, so the labels come from
     * the first Context passed in.
     */
    private static RaiseClaimOption[] categoryOptions;

    @Override
    public boolean isValid(ClaimDescription description) {
        return description.getClaimCategory() != null;
    }

    @Override
    public String getNextStep(ClaimDescription description) {
        // Only different leads to its own details step. Geyser, leak or any other value goes to
        // geyser_pipe_repair_details.
        if ("different".equals(description.getClaimCategory())) {
            return "different_repair_details";
        } else {
            return "geyser_pipe_repair_details";
        }
    }

    @Override
    public RaiseClaimOption[] getOptions(Context context, Class<? extends Annotation> type) {
        // Only the Category annotation is supported, and any other type throws
        // IllegalArgumentException.
        if (ClaimDescription.Category.class.equals(type)) {
            if (categoryOptions == null) {
                categoryOptions = createCategoryOptions(context);
            }
            return categoryOptions;
        } else {
            throw new IllegalArgumentException("Invalid option type requested: " + type);
        }
    }

    /**
     * Clears the request category this step sets.
     */
    @Override
    public void clearStep(ClaimDescription description) {
        description.setClaimCategory(null);
    }

    /**
     * The values stored in the description are the literal strings geyser, leak and different, and
     * only leak carries an extra description.
     */
    private RaiseClaimOption[] createCategoryOptions(Context context) {
        return new RaiseClaimOption[] {
                new RaiseClaimOption(
                        context.getString(R.string.insurance_claim_request_category_geyser_label),
                        "geyser", null),
                new RaiseClaimOption(
                        context.getString(R.string.insurance_claim_request_category_leak_label),
                        "leak",
                        context.getString(R.string.insurance_claim_request_category_leak_description)),
                new RaiseClaimOption(
                        context.getString(R.string.insurance_claim_request_category_different_label),
                        "different", null)
        };
    }
}
