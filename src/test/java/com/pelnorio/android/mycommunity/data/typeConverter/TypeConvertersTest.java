package com.pelnorio.android.mycommunity.data.typeConverter;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypeConvertersTest {

    @Test
    public void valuesSurviveTheRoundTrip() {
        assertTrue(BooleanTypeConverter.toBoolean(BooleanTypeConverter.toInt(true)));
        assertFalse(BooleanTypeConverter.toBoolean(BooleanTypeConverter.toInt(false)));

        assertEquals(Arrays.asList("LOT_OWNER", "BOARD"),
                StringListTypeConverter.stringToList(StringListTypeConverter.listToString(Arrays.asList("LOT_OWNER", "BOARD"))));
        // A null list comes back as null, not as an empty list.
        assertNull(StringListTypeConverter.stringToList(StringListTypeConverter.listToString(null)));

        // The half cent rounds up: 12.345 is 1234.5 cents, stored as 1235.
        assertEquals(1235, BigDecimalTypeConverter.toCents(new BigDecimal("12.345")));
        // BigDecimal.equals also compares scale, so fromCents must give back two decimals:
        // "-0.050" would not equal "-0.05".
        assertEquals(new BigDecimal("-0.05"), BigDecimalTypeConverter.fromCents(BigDecimalTypeConverter.toCents(new BigDecimal("-0.05"))));
        // A null amount is stored as 0 cents, not as null.
        assertEquals(0, BigDecimalTypeConverter.toCents(null));

        assertEquals(1234L, CalendarTypeConverter.toMillis(CalendarTypeConverter.fromMillis(1234L)));
    }
}
