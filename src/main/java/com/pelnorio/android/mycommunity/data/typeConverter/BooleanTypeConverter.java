package com.pelnorio.android.mycommunity.data.typeConverter;

/**
 * Type converter to store a {@code boolean} as an {@code int}: 1 for true, 0 for false.
 */
public final class BooleanTypeConverter {

    /**
     * Writes only 1 or 0, so both map back unchanged through toBoolean.
     */
    public static int toInt(final boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Any non-zero value reads back as true.
     */
    public static boolean toBoolean(final int value) {
        return value != 0;
    }
}
