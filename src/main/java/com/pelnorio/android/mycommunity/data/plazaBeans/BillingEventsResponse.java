/*
 * A Plaza response whose payload is a list of billing events.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.pelnorio.android.mycommunity.data.entity.BillingEvent;

import java.util.List;

public class BillingEventsResponse extends PlazaResponse<List<BillingEvent>> {
}
