/*
 * Turns millisecond timestamps and Dates into display strings, and builds Calendar values for the
 * start and end of the current and previous year, quarter and month. Most formatters create a new
 * SimpleDateFormat on each call in the device locale, using either the device zone or UTC; only
 * the ISO formatter is shared. The range getters first work out a day in the device's current
 * calendar. They then pass it through normalizeToUtcDay, which copies the year, month and day into
 * a fresh midnight calendar set to UTC.
 */
package com.pelnorio.android.mycommunity.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    private static final SimpleDateFormat isoDateFormat;

    static {
        // Locale.US keeps the digits ASCII on every device locale, and UTC maps a timestamp to its
        // UTC calendar day, e.g. 0 millis gives "1970-01-01".
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static String formatDateInZone(long millis, int zoneType) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy, hh:mm a", Locale.getDefault());

        // 0 selects the device zone and 1 selects UTC; any other value leaves the formatter's
        // default, which is also the device zone.
        switch (zoneType) {
            case 0:
                dateFormat.setTimeZone(TimeZone.getDefault());
                break;
            case 1:
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                break;
        }
        return dateFormat.format(new Date(millis));
    }

    public static String formatUtcDate(Date date) {
        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        dateFormat.setTimeZone(utcTimeZone);
        return dateFormat.format(date);
    }

    public static String formatUtcMillis(long millis) {
        Date date = new Date(millis);
        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        dateFormat.setTimeZone(utcTimeZone);
        return dateFormat.format(date);
    }

    public static String formatLocalDate(long millis) {
        Date date = new Date(millis);
        TimeZone localTimeZone = TimeZone.getDefault();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        dateFormat.setTimeZone(localTimeZone);
        return dateFormat.format(date);
    }

    public static String formatDateWithPattern(long millis, String pattern) {
        Date date = new Date(millis);
        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(utcTimeZone);
        return dateFormat.format(date);
    }

    /**
     * Uses the device zone, unlike formatUtcMillis; formatMonthDayPlain gives the same output.
     */
    public static String formatMonthDay(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String formatDateRange(long startTime, long endTime) {
        // Both ends are formatted as UTC days, e.g. "Jan 1, 2020 - Mar 31, 2020" in an English
        // locale.
        return String.format(Locale.getDefault(), "%s - %s",
                formatUtcMillis(startTime), formatUtcMillis(endTime));
    }

    public static String formatIsoDate(long millis) {
        Date date = new Date(millis);
        return isoDateFormat.format(date);
    }

    public static String formatYear(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        return dateFormat.format(new Date(millis));
    }

    public static String formatMonth(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        return dateFormat.format(new Date(millis));
    }

    public static String formatDayOfMonth(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        return dateFormat.format(new Date(millis));
    }

    public static String formatMonthDayPlain(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
        return dateFormat.format(new Date(millis));
    }

    /**
     * The month is 0-based as in Calendar, so pass constants such as Calendar.JANUARY; the time of
     * day is cleared to exactly midnight, milliseconds included.
     */
    private static Calendar createUtcCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        return calendar;
    }

    /**
     * The fields are read in cal's own zone, so its time of day is dropped and only the date
     * carries over.
     */
    private static Calendar normalizeToUtcDay(Calendar cal) {
        int day = cal.get(Calendar.DATE);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        return createUtcCalendar(year, month, day);
    }

    public static Calendar getStartOfThisYear() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        return normalizeToUtcDay(createUtcCalendar(year, Calendar.JANUARY, 1));
    }

    public static Calendar getEndOfThisYear() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        return normalizeToUtcDay(createUtcCalendar(year, Calendar.DECEMBER, 31));
    }

    public static Calendar getStartOfLastYear() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        return normalizeToUtcDay(createUtcCalendar(year - 1, Calendar.JANUARY, 1));
    }

    public static Calendar getEndOfLastYear() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        return normalizeToUtcDay(createUtcCalendar(year - 1, Calendar.DECEMBER, 31));
    }

    public static Calendar getStartOfQuarter() {
        Calendar cal = Calendar.getInstance();
        // Calendar months are 0-based, so quarter runs from 0 to 3, e.g. May (4) gives 1, and the
        // start month is 3, which is April.
        int quarter = cal.get(Calendar.MONTH) / 3;
        cal.set(Calendar.MONTH, quarter * 3);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return normalizeToUtcDay(cal);
    }

    public static Calendar getEndOfQuarter() {
        Calendar cal = Calendar.getInstance();
        int quarter = cal.get(Calendar.MONTH) / 3;
        // The day is set to 1 before the month changes, so a day the target month lacks cannot
        // roll over: on May 31, setting June directly would give June 31, which the lenient
        // calendar turns into July 1.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, quarter * 3 + 2);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return normalizeToUtcDay(cal);
    }

    public static Calendar getStartOfPreviousQuarter() {
        Calendar cal = Calendar.getInstance();
        int quarter = cal.get(Calendar.MONTH) / 3;
        // In the first quarter this sets month -3, which the lenient calendar rolls to October of
        // the previous year.
        cal.set(Calendar.MONTH, quarter * 3 - 3);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return normalizeToUtcDay(cal);
    }

    public static Calendar getEndOfPreviousQuarter() {
        Calendar cal = Calendar.getInstance();
        int quarter = cal.get(Calendar.MONTH) / 3;
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // In the first quarter the month becomes -1, which rolls to December of the previous year;
        // setting day 1 first avoids overflow, as in getEndOfQuarter.
        cal.set(Calendar.MONTH, quarter * 3 + 2 - 3);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return normalizeToUtcDay(cal);
    }

    public static Calendar getStartOfMonth() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return normalizeToUtcDay(cal);
    }

    public static Calendar getEndOfMonth() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return normalizeToUtcDay(cal);
    }

    public static Calendar getStartOfPreviousMonth() {
        Calendar cal = Calendar.getInstance();
        // add, unlike set, clamps the day to the shorter month, e.g. March 31 becomes the last day
        // of February, and it steps back a year from January.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return normalizeToUtcDay(cal);
    }

    public static Calendar getEndOfPreviousMonth() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        // getActualMaximum is read after moving back, so it gives the previous month's length,
        // e.g. 29 for February in a leap year.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return normalizeToUtcDay(cal);
    }

}
