/*
 * Response envelope whose result deserializes to a list of InsuranceClaim.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;

import java.util.List;

public class InsuranceClaimsResponse extends PlazaResponse<List<InsuranceClaim>> {
}
