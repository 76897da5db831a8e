/*
 * Response envelope whose result deserializes to one claim together with its references.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimWithReferences;

public class InsuranceClaimResponse extends PlazaResponse<InsuranceClaimWithReferences> {

}
