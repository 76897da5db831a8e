/*
 * Holds a financial year's start and end as epoch-millisecond longs, filled from JSON by Gson
 * under the serialized names. It turns them into ISO date strings through DateUtils, or into UTC
 * Calendars. The formatted getters supply the date strings that FinancialsService calls take.
 * Equality and hashing compare both longs.
 */
package com.pelnorio.android.mycommunity.financials.payload;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.core.util.DateUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Financial year start and end dates payload.
 */
public class FinancialYearPayload {

    @SerializedName("financialYearStartDate")
    private long startDate;

    @SerializedName("financialYearEndDate")
    private long endDate;

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getFormattedStartDate() {
        return DateUtils.formatIsoDate(startDate);
    }

    public String getFormattedEndDate() {
        return DateUtils.formatIsoDate(endDate);
    }

    public Calendar getStartCalendar() {
        return toUtcCalendar(startDate);
    }

    public Calendar getEndCalendar() {
        return toUtcCalendar(endDate);
    }

    /**
     * Setting the zone after the millis keeps the same instant and only recomputes the calendar
     * fields in UTC, so reading fields does not depend on the device's default zone.
     */
    private static Calendar toUtcCalendar(long millis) {
        Calendar result = Calendar.getInstance();
        result.setTimeInMillis(millis);
        result.setTimeZone(TimeZone.getTimeZone("UTC"));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FinancialYearPayload that = (FinancialYearPayload) o;

        if (startDate != that.startDate) return false;
        return endDate == that.endDate;

    }

    @Override
    public int hashCode() {
        // Folds each 64-bit long into 32 bits by XOR of its high and low halves; with start 1 and
        // end 2 the result is 31 * 1 + 2 = 33.
        int result = (int) (startDate ^ (startDate >>> 32));
        result = 31 * result + (int) (endDate ^ (endDate >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "FinancialYearPayload{" +
                "mStart=" + startDate +
                ", mEnd=" + endDate +
                '}';
    }
}
