package com.pelnorio.android.mycommunity.data.typeConverter;

import java.math.BigDecimal;

/**
 * Type converter to store a {@link BigDecimal} as a {@link Long} on its cent value.
 *
 * We restrain to 2 decimals expected.
 */
public final class BigDecimalTypeConverter {

    /**
     * Scale factor between a cents value and a two-decimal amount.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * Example: 1234 cents becomes 12.34. The result always has scale 2.
     */
    public static BigDecimal fromCents(final long cents) {
        return new BigDecimal(cents).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * A null value is stored as 0. Extra decimals are rounded half up first, so 1.005 becomes 101
     * cents. longValue silently drops any digits past the long range.
     */
    public static long toCents(final BigDecimal value) {
        if (value == null) return 0;
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).multiply(HUNDRED).longValue();
    }
}
