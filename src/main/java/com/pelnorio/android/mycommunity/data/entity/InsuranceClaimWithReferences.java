/*
 * Extends a claim with the comment and document lists that Gson fills from the JSON keys comments
 * and documents. Equality adds only the comment list to the inherited claim comparison; the
 * document list takes no part in equals or hashCode.
 */
package com.pelnorio.android.mycommunity.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsuranceClaimWithReferences extends InsuranceClaim {
    @SerializedName("comments")
    private List<InsuranceClaimComment> mInsuranceClaimComments;
    @SerializedName("documents")
    private List<InsuranceClaimDocument> mInsuranceClaimDocuments;

    public List<InsuranceClaimComment> getInsuranceClaimComments() {
        return mInsuranceClaimComments;
    }

    public void setInsuranceClaimComments(List<InsuranceClaimComment> insuranceClaimComments) {
        mInsuranceClaimComments = insuranceClaimComments;
    }

    public List<InsuranceClaimDocument> getInsuranceClaimDocuments() {
        return mInsuranceClaimDocuments;
    }

    public void setInsuranceClaimDocuments(List<InsuranceClaimDocument> insuranceClaimDocuments) {
        mInsuranceClaimDocuments = insuranceClaimDocuments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        InsuranceClaimWithReferences that = (InsuranceClaimWithReferences) o;

        // List equality checks elements pairwise in order using InsuranceClaimComment.equals, so
        // the same comments in another order make two claims unequal; two null lists count as
        // equal.
        return mInsuranceClaimComments != null ? mInsuranceClaimComments.equals(that.mInsuranceClaimComments)
                : that.mInsuranceClaimComments == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null comment list adds 0, matching the null case in equals.
        result = 31 * result + (mInsuranceClaimComments != null ? mInsuranceClaimComments.hashCode() : 0);
        return result;
    }
}
