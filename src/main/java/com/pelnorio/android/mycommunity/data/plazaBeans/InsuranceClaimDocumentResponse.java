/*
 * Response envelope whose result deserializes to a single InsuranceClaimDocument.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimDocument;

public class InsuranceClaimDocumentResponse extends PlazaResponse<InsuranceClaimDocument> {
}
