/*
 * Converts between BigDecimal amounts and whole-cent long values read from or written to cursor
 * columns, rounding half up to two decimals.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.database.Cursor;

import java.math.BigDecimal;

// Money amounts are stored in the database as whole cents.
final class MoneyUtil {

    private static final BigDecimal CENTS_PER_UNIT = new BigDecimal(100);

    static BigDecimal readAmount(Cursor cursor, String columnName) {
        long cents = cursor.getLong(cursor.getColumnIndex(columnName));
        // Example: a stored value of 12345 becomes 123.45 with scale 2.
        return new BigDecimal(cents).divide(CENTS_PER_UNIT, 2, BigDecimal.ROUND_HALF_UP);
    }

    static long toCents(BigDecimal amount) {
        // Example: 1.005 rounds to 1.01 and is stored as 101.
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).multiply(CENTS_PER_UNIT).longValue();
    }

}
