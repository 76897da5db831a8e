/*
 * Response envelope whose result deserializes to a single InsuranceClaimComment.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimComment;

public class InsuranceClaimCommentResponse extends PlazaResponse<InsuranceClaimComment> {
}
