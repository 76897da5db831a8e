/*
 * Formats amounts with exactly two decimals and fixed separators, and picks a display color from
 * an amount's sign.
 */
package com.pelnorio.android.mycommunity.core.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Collection of static methods to allow formatting numbers
 */
public final class NumberUtils {

    private static final DecimalFormat decimalFormat;

    static {
        decimalFormat = new DecimalFormat();
        decimalFormat.setMinimumFractionDigits(2);
        decimalFormat.setMaximumFractionDigits(2);
        // The separators are set explicitly so they do not depend on device locale, e.g. 1234.5
        // gives "1,234.50"; two fraction digits are always shown, rounded with DecimalFormat's
        // default HALF_EVEN.
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setGroupingSeparator(',');
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
    }

    public static String formatCurrency(BigDecimal amount) {
        if (amount == null) {
            // A null amount gives null instead of a formatted string.
            return null;
        }
        return decimalFormat.format(amount);
    }

    public static int getAmountColor(Context context, BigDecimal amount) {
        if (amount == null) {
            // A null amount gets the same color as zero.
            return ContextCompat.getColor(context, R.color.c8);
        }
        // signum gives -1, 0 or 1, mapped to c7, c8 and c9.
        switch (amount.signum()) {
            case -1:
                return ContextCompat.getColor(context, R.color.c7);
            case 0:
                return ContextCompat.getColor(context, R.color.c8);
            case 1:
                return ContextCompat.getColor(context, R.color.c9);
        }
        throw new IllegalArgumentException("Invalid value");
    }
    
    public static String formatAmount(double amount) {
        return decimalFormat.format(amount);
    }
}
