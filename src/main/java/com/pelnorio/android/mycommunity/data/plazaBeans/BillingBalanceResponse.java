package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.pelnorio.android.mycommunity.data.entity.BillingBalance;

/**
 * A response from Plaza carrying a billing balance
 */
public class BillingBalanceResponse extends PlazaResponse<BillingBalance> {
}
