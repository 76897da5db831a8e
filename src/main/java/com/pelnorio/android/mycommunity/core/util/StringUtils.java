package com.pelnorio.android.mycommunity.core.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Helpers for amounts the server sends as text, e.g. "1,234.50" or "-12.00".
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return true when the text is null, blank, or an amount equal to zero.
     */
    public static boolean isBlankOrZero(String value) {
        final BigDecimal amount = parseAmount(value);
        // Text that holds no readable number counts as blank.
        return amount == null || amount.signum() == 0;
    }

    /**
     * @return true when the text is an amount below zero.
     */
    public static boolean isNegative(String value) {
        final BigDecimal amount = parseAmount(value);
        return amount != null && amount.signum() < 0;
    }

    /**
     * Reads the number in the text, ignoring grouping separators and any currency text around it.
     *
     * @return the amount, or null when the text holds no number.
     */
    private static BigDecimal parseAmount(String value) {
        if (value == null) {
            return null;
        }
        // Keeps digits, dots and minus signs: "1,234.50" becomes "1234.50". Text such as "1.2.3"
        // then fails to parse and counts as no number.
        final String number = value.replaceAll("[^0-9.\\-]", "");
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        try {
            // Comparing by signum treats "0.00" and "0" alike, whatever their scale.
            return new BigDecimal(number);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
