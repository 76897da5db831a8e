package com.pelnorio.android.mycommunity.propertyCharges.util;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.propertyCharges.dialog.FilterDialog;

/**
 * Holds static helpers only; the class is final and has no state.
 */
public final class PropertyChargesUIUtils {

    /**
     * Sets the time period title
     * @param appCompatActivity activity to set title on
     * @param timePeriodChoice user chosen time period
     * @param startDate start date of user chosen date range if applicable - unused otherwise
     * @param endDate end date of user chosen date range if applicable - unused otherwise
     */
    public static void setTimePeriodTitle(AppCompatActivity appCompatActivity,
                                          int timePeriodChoice, long startDate, long endDate) {
        // Stays empty for any choice outside 0 to 6, so the action bar title is cleared rather
        // than left unchanged.
        String title = "";
        // Choices 0 to 5 are fixed periods whose labels come from FilterDialog; startDate and
        // endDate are ignored for them.
        if (timePeriodChoice == 0) {
            title = appCompatActivity.getString(R.string.property_charges_time_period_this_year_title,
                   FilterDialog.thisYearLabel());
        }
        if (1 == timePeriodChoice) {
            title = appCompatActivity.getString(R.string.property_charges_time_period_last_year_title,
                    FilterDialog.lastYearLabel());
        }
        if (2 == timePeriodChoice) {
            title = appCompatActivity.getString(R.string.property_charges_time_period_this_quarter_title,
                    FilterDialog.thisQuarterLabel());
        }
        if (3 == timePeriodChoice) {
            title = appCompatActivity.getString(R.string.property_charges_time_period_last_quarter_title,
                    FilterDialog.lastQuarterLabel());
        }
        if (4 == timePeriodChoice) {
            title = appCompatActivity.getString(R.string.property_charges_time_period_this_month_title,
                    FilterDialog.thisMonthLabel());
        }
        if (5 == timePeriodChoice) {
            title = appCompatActivity.getString(R.string.property_charges_time_period_last_month_title,
                    FilterDialog.lastMonthLabel());
        }
        // Only the custom range reads startDate and endDate, both formatted with formatUtcMillis.
        // The two dates are joined with " - " inside the string resource's argument.
        if (6 == timePeriodChoice) {
            title = appCompatActivity.getString(R.string.property_charges_time_period_custom_title,
                    DateUtils.formatUtcMillis(startDate) + " - " + DateUtils.formatUtcMillis(endDate));
        }
        // Runs for every choice, so an unknown choice still overwrites the existing title.
        appCompatActivity.getSupportActionBar().setTitle(title);
    }

}
