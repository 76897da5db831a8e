package com.pelnorio.android.mycommunity.data.typeConverter;

import java.util.Calendar;

/**
 * Type converter to store a {@link Calendar} as a {@link Long} on its milliseconds value.
 */
public final class CalendarTypeConverter {

    /**
     * The null value 0 cannot be told apart from the epoch itself.
     */
    public static long toMillis(final Calendar calendar) {
        // A missing calendar is stored as 0.
        if (calendar == null) return 0;
        return calendar.getTimeInMillis();
    }

    /**
     * A stored 0 comes back as the epoch, not null. The instance takes the default time zone and
     * locale.
     */
    public static Calendar fromMillis(final long millis) {
        final Calendar timestamp = Calendar.getInstance();
        timestamp.setTimeInMillis(millis);

        return timestamp;
    }
}
