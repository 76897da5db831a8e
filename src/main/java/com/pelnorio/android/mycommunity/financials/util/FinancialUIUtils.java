/*
 * Turns a unit collection's status string into a background drawable or a color, and sets the
 * action bar title for a financial time period code. Both status methods test the same five
 * literals in the same order, calling equals on the literal so a null status simply matches
 * nothing. They differ on an unknown or null status: getStatusBackground throws
 * IllegalArgumentException, while getStatusColor returns transparent.
 */
package com.pelnorio.android.mycommunity.financials.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.UnitCollection;

public final class FinancialUIUtils {

    /**
     * Matching is exact and case-sensitive, so a status of "paid" falls through to the exception.
     */
    public static Drawable getStatusBackground(Context context, UnitCollection unitCollection) {

        // The combined status is its own literal; equals compares whole strings, so it never
        // matches the "Owing" or "Arrears" branches.
        if ("Owing+Arrears".equals(unitCollection.getStatus())) {
            return ContextCompat.getDrawable(context, R.drawable.unit_collection_status_owing_arrears_background);
        }

        if ("Arrears".equals(unitCollection.getStatus())) {
            return ContextCompat.getDrawable(context, R.drawable.unit_collection_status_arrears_background);
        }

        if ("Credit".equals(unitCollection.getStatus())) {
            return ContextCompat.getDrawable(context, R.drawable.unit_collection_status_credit_background);
        }

        if ("Paid".equals(unitCollection.getStatus())) {
            return ContextCompat.getDrawable(context, R.drawable.unit_collection_status_paid_background);
        }

        if ("Owing".equals(unitCollection.getStatus())) {
            return ContextCompat.getDrawable(context, R.drawable.unit_collection_status_owing_background);
        }

        // Reached for null, empty or any unlisted status.
        throw new IllegalArgumentException("Invalid unit collection status");
    }

    public static int getStatusColor(UnitCollection unitCollection) {

        if ("Owing+Arrears".equals(unitCollection.getStatus())) {
            return Color.rgb(186, 0, 232);
        }

        if ("Arrears".equals(unitCollection.getStatus())) {
            return Color.rgb(247, 77, 98);
        }

        if ("Credit".equals(unitCollection.getStatus())) {
            return Color.rgb(97, 216, 80);
        }

        if ("Paid".equals(unitCollection.getStatus())) {
            return Color.rgb(6, 149, 208);
        }

        if ("Owing".equals(unitCollection.getStatus())) {
            return Color.rgb(255, 198, 0);
        }

        // Unknown statuses fall back to transparent rather than throwing.
        return Color.TRANSPARENT;
    }


    /**
     * Any code other than 0, 1 or 2 leaves titleId at 0.
     */
    public static void setTimePeriodTitle(final AppCompatActivity activity, int financialTimePeriod) {

        int titleId = 0;

        // 2 = custom range, 1 = previous year, 0 = current year
        if (2 == financialTimePeriod) {
            titleId = R.string.financial_time_period_custom;
        } else if (1 == financialTimePeriod) {
            titleId = R.string.financial_time_period_previous_year;
        } else if (0 == financialTimePeriod) {
            titleId = R.string.financial_time_period_current_year;
        }

        // Requires the activity to have a support action bar installed.
        activity.getSupportActionBar().setTitle(titleId);
    }
}
