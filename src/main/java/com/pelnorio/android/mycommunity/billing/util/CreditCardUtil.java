/*
 * Masks a card number by formatting its last four characters into the credit_card_number_mask
 * string, and returns null for a null number.
 */
package com.pelnorio.android.mycommunity.billing.util;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;

public final class CreditCardUtil {

    public static String maskCardNumber(Context context, String cardNumber) {
        if (cardNumber == null) {
            return null;
        }

        return context.getString(R.string.credit_card_number_mask,
                cardNumber.substring(cardNumber.length() - 4));
    }
}
