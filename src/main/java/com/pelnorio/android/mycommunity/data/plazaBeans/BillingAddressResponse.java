package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.pelnorio.android.mycommunity.data.entity.BillingAddress;

/**
 * A response from Plaza carrying a billing address
 */
public class BillingAddressResponse extends PlazaResponse<BillingAddress> {
}
