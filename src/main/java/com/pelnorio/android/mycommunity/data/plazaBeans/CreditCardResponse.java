/*
 * Fixes the shared response envelope's result type to a single CreditCard.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.pelnorio.android.mycommunity.data.entity.CreditCard;

public class CreditCardResponse extends PlazaResponse<CreditCard> {
}
